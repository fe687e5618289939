package com.jp.protection;

/**
 * String helpers for item parameters.
 */
public class StringUtil
{
  /**
   * Returns whether the key names an internal parameter, one whose name
   * starts with a dot; such parameters are not shown.
   */
  public static boolean isHidden(String key)
  {
    return key.startsWith(".");
  }
}
