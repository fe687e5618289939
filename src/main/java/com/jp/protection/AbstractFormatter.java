package com.jp.protection;

/**
 * Converts a row object into the value shown for it.
 */
public abstract class AbstractFormatter
{
  public static int breakFlag = 0;

  public abstract Object getValue(Object value);
}
