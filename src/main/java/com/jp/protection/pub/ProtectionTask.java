package com.jp.protection.pub;

/**
 * A running protection job; the progress callbacks of a
 * {@link ProgressAdapter} name the task they report on.
 */
public interface ProtectionTask
{
}
