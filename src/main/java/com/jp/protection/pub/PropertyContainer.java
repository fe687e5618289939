package com.jp.protection.pub;

/**
 * A row of named properties, read by the column accessors.
 */
public interface PropertyContainer
{
  /**
   * Returns the value of the named property, or <code>dflt</code> when
   * there is none.
   */
  Object getProperty(String name, Object dflt);
}
