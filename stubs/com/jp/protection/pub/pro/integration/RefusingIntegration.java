/*
 * STAND-IN for the licence server: the activation server behind the
 * Integration interface is a licence server and is not rebuilt here. This
 * stand-in refuses every request: each call answers with status 0 (not 1,
 * which would mean success), no licence data and a message saying so. Nothing
 * in it can make an activation succeed.
 */
package com.jp.protection.pub.pro.integration;

import java.util.HashMap;

import dev.ConnectionConfig;

public class RefusingIntegration implements Integration
{
  public ActivationResponse activate(ActivationRequest request, ConnectionConfig config, String user, String productCode, HashMap params)
  {
    return refuse();
  }

  public ActivationResponse activateWithKey(String key, ConnectionConfig config, String user, String productCode, HashMap params)
  {
    return refuse();
  }

  public ActivationResponse reactivate(byte[] licenseSettings, ConnectionConfig config, String licenseId, String user, String productCode, HashMap params)
  {
    return refuse();
  }

  protected ActivationResponse refuse()
  {
    return new ActivationResponse(getClass().getSimpleName(), 0, null,
        "No licence server is available: the request was refused.");
  }
}
