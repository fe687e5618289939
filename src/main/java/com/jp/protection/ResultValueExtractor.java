/*
 * Extracts the key of a KeyedItem; any other object fails the cast.
 */
package com.jp.protection;

import java.io.Serializable;

class ResultValueExtractor implements dev.util.KeyExtractor, Serializable {

    public static final long serialVersionUID = 1;

    public Object keyOf(Object object) {

        return ((KeyedItem) object).getKey();

    }
}
