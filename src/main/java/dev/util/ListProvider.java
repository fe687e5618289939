/*
 * Serializable supplier of the List that DelegatingList reads on every query.
 */
package dev.util;

import java.io.Serializable;
import java.util.List;

public interface ListProvider extends Serializable {
    List getList();
}
