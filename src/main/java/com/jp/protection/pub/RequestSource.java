package com.jp.protection.pub;

/**
 * Something that sends open, save, close and error requests to
 * {@link RequestListener}s; each request names its source.
 */
public interface RequestSource
{
}
