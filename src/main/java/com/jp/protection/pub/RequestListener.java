package com.jp.protection.pub;

/**
 * Receives the requests of a {@link RequestSource} about the file or item
 * with the given name.
 */
public interface RequestListener
{
  void onOpenRequest(RequestSource source, String name);

  void onSaveRequest(RequestSource source, String name);

  void onCloseRequest(RequestSource source, String name);

  void onErrorRequest(RequestSource source, String name);
}
