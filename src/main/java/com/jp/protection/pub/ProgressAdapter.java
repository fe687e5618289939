/*
 * Every method here ignores its arguments, so a listener for a DocumentState or for a task's
 * progress overrides only what it uses.
 */
package com.jp.protection.pub;

/**
 * An empty listener for requests and for the progress of a protection
 * task; subclasses override the callbacks they need.
 */
public abstract class ProgressAdapter implements RequestListener
{
  /**
   * DocumentState calls this after reading the parameters and before the item becomes its result.
   */
  public void onOpenRequest(RequestSource source, String name)
  {
  }

  public void onSaveRequest(RequestSource source, String name)
  {
  }

  public void onCloseRequest(RequestSource source, String name)
  {
  }

  /**
   * DocumentState calls this when reading or opening an item fails, just before rethrowing the
   * exception.
   */
  public void onErrorRequest(RequestSource source, String name)
  {
  }

  public void onStarted(ProtectionTask task, ProtectionItem item)
  {
  }

  public void onItemStarted(ProtectionTask task, ProtectionItem item)
  {
  }

  public void onItemCompleted(ProtectionTask task, ProtectionItem item)
  {
  }

  public void onFinished(ProtectionTask task, ProtectionItem item)
  {
  }

  public void reportNumber(ProtectionTask task, ProtectionItem item, int value)
  {
  }

  public void reportCount(ProtectionTask task, ProtectionItem item, int value)
  {
  }

  public void reportSize(ProtectionTask task, ProtectionItem item, int value)
  {
  }

  public void reportDate(ProtectionTask task, ProtectionItem item, int value)
  {
  }
}
