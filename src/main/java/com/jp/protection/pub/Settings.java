package com.jp.protection.pub;

import java.io.File;

/**
 * The settings of a protected product.
 */
public interface Settings
{
  /**
   * Returns the file where the license data of the product is stored.
   */
  public File getTargetFile();
}
