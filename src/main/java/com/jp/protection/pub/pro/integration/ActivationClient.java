package com.jp.protection.pub.pro.integration;

import java.util.HashMap;

import dev.ConnectionConfig;

/**
 * The client of an activation server. Each call sends one request to the
 * server described by <code>config</code> and returns its answer; a status
 * of 1 means the licence was granted.
 */
public interface ActivationClient
{
  ActivationResponse activate(ActivationRequest request, ConnectionConfig config, String user, String productCode, HashMap params) throws Exception;

  ActivationResponse activateWithKey(String key, ConnectionConfig config, String user, String productCode, HashMap params) throws Exception;

  ActivationResponse reactivate(byte[] licenseSettings, ConnectionConfig config, String licenseId, String user, String productCode, HashMap params) throws Exception;
}
