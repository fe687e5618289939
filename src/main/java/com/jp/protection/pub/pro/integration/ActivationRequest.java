package com.jp.protection.pub.pro.integration;

import java.io.Serializable;

/**
 * A request for online activation; it travels to the activation server in
 * its serialized form.
 */
public class ActivationRequest implements Serializable
{
  public static final long serialVersionUID = 1L;
  protected String productId;
  protected String productVersion;
  protected String vendorId;
  protected String features;
  protected int requestType;

  public void setProductId(String productId)
  {
    this.productId = productId;
  }

  public void setProductVersion(String productVersion)
  {
    this.productVersion = productVersion;
  }

  public void setVendorId(String vendorId)
  {
    this.vendorId = vendorId;
  }

  public void setFeatures(String features)
  {
    this.features = features;
  }

  /**
   * @param requestType 1 for a new licence, 2 for an upgrade
   */
  public void setRequestType(int requestType)
  {
    this.requestType = requestType;
  }
}
