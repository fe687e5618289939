package com.jp.protection.pub.pro.integration;

import java.util.Iterator;
import java.util.ServiceLoader;

/**
 * Finds an installed {@link Integration} by its class name (fully
 * qualified or simple) among the <code>java.util.ServiceLoader</code>
 * providers of <code>Integration</code>.
 */
public class IntegrationFactory
{
  protected String integrationName;

  protected IntegrationFactory(String integrationName)
  {
    this.integrationName = integrationName;
  }

  public static IntegrationFactory create(String integrationName)
  {
    return new IntegrationFactory(integrationName);
  }

  /**
   * Returns the integration named so.
   *
   * @throws ClassNotFoundException if no such integration is installed
   */
  public Integration build() throws Exception
  {
    for (Iterator it = ServiceLoader.load(Integration.class).iterator(); it.hasNext();)
    {
      Integration integration = (Integration)it.next();
      Class type = integration.getClass();
      if (type.getName().equals(this.integrationName) || type.getSimpleName().equals(this.integrationName))
      {
        return integration;
      }
    }

    throw new ClassNotFoundException("No integration named " + this.integrationName);
  }
}
