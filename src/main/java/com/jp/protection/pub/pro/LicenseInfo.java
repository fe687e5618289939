package com.jp.protection.pub.pro;

import com.jp.protection.pub.ProtectionSettings;

/**
 * The installed license of the protected product, as handed in by the host
 * program.
 */
public interface LicenseInfo
{
  /**
   * Returns the identifier of the license.
   */
  public String getLicenseId();

  /**
   * Returns the settings document of the license.
   */
  public ProtectionSettings getSettings();

  /**
   * Returns the entered key encoded for an activation request.
   */
  public String encodeKey(String key);

  /**
   * Returns the signature of the entered key for an activation request.
   */
  public String signKey(String key);
}
