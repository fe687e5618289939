/*
 * Key extractor that uses an ElementNode's value as its key; any other argument type fails with
 * ClassCastException.
 */
package com.jp.protection;

import java.io.Serializable;

class ElementNodeValueExtractor
	  implements dev.util.KeyExtractor,
	      Serializable
{
public static final long serialVersionUID = 1L;

ElementNodeValueExtractor()
{
}

public Object keyOf(Object value)
{
	ElementNode node = (ElementNode) value;
	return node.getValue();
}

}
