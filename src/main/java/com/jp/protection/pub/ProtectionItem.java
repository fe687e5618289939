package com.jp.protection.pub;

import java.util.Collection;
import java.util.Map;
import java.util.TreeSet;

/**
 * A loaded item: its name and its parameters (key to value).
 */
public class ProtectionItem implements PropertyContainer
{
  protected String name;
  protected Map values;

  public ProtectionItem(String name, Map values)
  {
    this.name = name;
    this.values = values;
  }

  public String getName()
  {
    return this.name;
  }

  /**
   * Returns the parameter keys in their natural order.
   */
  public Collection getKeys()
  {
    return new TreeSet(this.values.keySet());
  }

  /**
   * Returns the value of the given parameter, or <code>dflt</code> when
   * the item has none.
   */
  public Object getValue(String key, String dflt)
  {
    return this.getProperty(key, dflt);
  }

  public Object getProperty(String name, Object dflt)
  {
    Object value = this.values.get(name);
    return value != null ? value : dflt;
  }
}
