/*
 * Carries the name of the integration that gave an answer; it is serializable so answers built on
 * it can travel.
 */
package com.jp.protection.pub.pro.integration;

import java.io.Serializable;

/**
 * Names the integration that gave an answer.
 */
public class IntegrationInfo implements Serializable
{
  public static final long serialVersionUID = 1L;
  protected String name;

  public IntegrationInfo(String name)
  {
    this.name = name;
  }

  public String getName()
  {
    return this.name;
  }
}
