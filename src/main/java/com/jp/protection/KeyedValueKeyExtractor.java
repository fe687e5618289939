/*
 * Key extractor that returns a KeyedValue's key.
 */
package com.jp.protection;

class KeyedValueKeyExtractor
	  implements dev.util.KeyExtractor
{

KeyedValueKeyExtractor()
{
}

public Object keyOf(Object value)
{
	KeyedValue val = (KeyedValue) value;
	return val.getKey();
}

}
