package com.jp.protection;

/**
 * An item kept in a keyed list under its key (see ResultValueExtractor).
 */
public interface KeyedItem
{
  Object getKey();
}
