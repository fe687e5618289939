/*
 * Serializable key extractor that casts each element to EncryptedFile and returns its getKey
 * result; any other element type throws ClassCastException.
 */
package com.jp.protection;

import java.io.Serializable;

class EntityTransformerB implements dev.util.KeyExtractor, Serializable
{
	public static final long serialVersionUID = 1L;

	public Object keyOf(Object e)
	{
	  return ((EncryptedFile)e).getKey();
	}
}
