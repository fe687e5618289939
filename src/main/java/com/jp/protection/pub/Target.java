package com.jp.protection.pub;

import java.util.Date;

/**
 * The license record of a document.
 */
public interface Target
{
  /**
   * Returns the license key, or <code>null</code> if none is installed.
   */
  public String getKey();

  /**
   * Returns the licensee.
   */
  public String getOwner();

  /**
   * Returns the expiry date, or <code>null</code> if the license does not
   * expire.
   */
  public Date getExpiryDate();

  public boolean isValid();

  public boolean isActivated();

  /**
   * Returns the status text of the license.
   */
  public String getStatus();

  /**
   * Returns the text of the license agreement.
   */
  public String getLicenseText();

  /**
   * Activates the license once the user has accepted its agreement.
   */
  public void activate();
}
