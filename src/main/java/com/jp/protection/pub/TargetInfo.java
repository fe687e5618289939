package com.jp.protection.pub;

/**
 * The entity an option page works on; the host program hands it in and
 * reads it back.
 */
public interface TargetInfo
{
}
