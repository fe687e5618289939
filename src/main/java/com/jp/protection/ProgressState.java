package com.jp.protection;

/**
 * Holds a flag that steers no branch while it is 0.
 */
class ProgressState
{
	static int noop = 0;
}
