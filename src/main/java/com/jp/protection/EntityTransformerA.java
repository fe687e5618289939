/*
 * Serializable key extractor that casts each element to KeyedEntry and returns its getKey result;
 * any other element type throws ClassCastException.
 */
package com.jp.protection;

import java.io.Serializable;

class EntityTransformerA implements dev.util.KeyExtractor, Serializable
{
	public static final long serialVersionUID = 1L;

	public Object keyOf(Object e)
	{
      return ((KeyedEntry)e).getKey();
	}
}
