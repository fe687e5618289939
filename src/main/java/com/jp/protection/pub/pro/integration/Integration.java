package com.jp.protection.pub.pro.integration;

/**
 * An installed activation client. Integrations are registered as
 * <code>java.util.ServiceLoader</code> providers of this interface and
 * are looked up by class name through {@link IntegrationFactory}.
 */
public interface Integration extends ActivationClient
{
}
