package com.jp.protection.pub;

/**
 * A binding that identifies the protected product in an activation request.
 */
public interface ProductInfo extends Binding
{
  public String getProductId();

  public String getProductVersion();

  public String getVendorId();

  /**
   * Returns the features requested with the activation.
   */
  public String getFeatures();
}
