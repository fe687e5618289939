package com.jp.protection.pub.pro.integration;

/**
 * The answer of an activation server: a status (1 = success), the licence
 * data it granted and a message for the user.
 */
public class ActivationResponse extends IntegrationInfo
{
  public static final long serialVersionUID = 1L;
  protected int status;
  protected byte[] licenseData;
  protected String message;

  public ActivationResponse(String name, int status, byte[] licenseData, String message)
  {
    super(name);
    this.status = status;
    this.licenseData = licenseData;
    this.message = message;
  }

  public int getStatus()
  {
    return this.status;
  }

  public byte[] getLicenseData()
  {
    return this.licenseData;
  }

  public String getMessage()
  {
    return this.message;
  }
}
