package com.jp.protection;

/**
 * An entry kept in a keyed list under its key (see EntityTransformerA).
 */
public interface KeyedEntry
{
  Object getKey();
}
