package com.jp.protection;

/**
 * The owner on whose behalf a {@link DelayedCall} runs.
 */
interface ContextOwner
{
}
