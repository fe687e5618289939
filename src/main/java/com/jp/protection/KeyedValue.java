package com.jp.protection;

/**
 * A value kept in a keyed list under its key (see KeyedValueKeyExtractor).
 */
public interface KeyedValue
{
  Object getKey();
}
