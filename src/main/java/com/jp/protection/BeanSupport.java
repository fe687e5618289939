package com.jp.protection;

/**
 * Constants for reflective bean access.
 */
public class BeanSupport
{
  /** The arguments of a call to a getter. */
  public static final Object[] NO_ARGS = new Object[0];
}
