/*
 * Key extractor that returns an Item's key; a non-Item argument throws ClassCastException.
 */
package com.jp.protection;

import java.io.Serializable;

public class ItemKeyExtractor
	  implements dev.util.KeyExtractor,
	      Serializable
{
public static final long serialVersionUID = 1L;

public ItemKeyExtractor()
{
}

public Object keyOf(Object value)
{
	Item item = (Item) value;
	return item.getKey();
}

}
