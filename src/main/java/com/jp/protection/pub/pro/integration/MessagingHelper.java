package com.jp.protection.pub.pro.integration;

import java.awt.GraphicsEnvironment;

/**
 * Tells whether the host can show windows to the user.
 */
public class MessagingHelper
{
  /**
   * Returns whether a display, keyboard and mouse are available.
   */
  public static boolean supports()
  {
    return !GraphicsEnvironment.isHeadless();
  }
}
