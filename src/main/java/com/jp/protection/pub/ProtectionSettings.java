package com.jp.protection.pub;

/**
 * The settings document of an installed license.
 */
public interface ProtectionSettings extends Settings
{
  /**
   * Returns the encoded settings, as sent for a renewed activation.
   */
  public byte[] getEncoded();

  /**
   * Returns the option bits of the license.
   */
  public int getFlags();
}
