package com.jp.protection.pub.pro.integration;

import java.util.ServiceLoader;

/**
 * Tells whether online activation can be offered on this host.
 */
public class Main
{
  /**
   * Returns whether at least one {@link Integration} is installed.
   */
  public static boolean isEnabled()
  {
    return ServiceLoader.load(Integration.class).iterator().hasNext();
  }
}
