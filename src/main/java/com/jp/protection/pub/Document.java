package com.jp.protection.pub;

/**
 * A protected document of the host program.
 */
public interface Document
{
  /**
   * Returns the name of the document, used to format the dialog texts.
   */
  public String getName();

  /**
   * Returns the license record of the document, or <code>null</code> if it
   * has none.
   */
  public Target getTarget();
}
