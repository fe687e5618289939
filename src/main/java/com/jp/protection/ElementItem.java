package com.jp.protection;

import java.io.Serializable;

/**
 * A named child of an {@link ElementNode}.
 */
public class ElementItem implements Serializable
{
  public static final long serialVersionUID = 1L;
  protected String name;

  public ElementItem(String name)
  {
    this.name = name;
  }

  public String getName()
  {
    return this.name;
  }

  /**
   * Returns a copy of this item for the given file.
   */
  public ElementItem copyWith(ProtectedFile file)
  {
    return new ElementItem(this.name);
  }
}
