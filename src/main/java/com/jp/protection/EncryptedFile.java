package com.jp.protection;

/**
 * A protected file kept in a keyed list under its key, its name (see EntityTransformerB).
 */
public interface EncryptedFile
{
  Object getKey();
}
