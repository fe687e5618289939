/*
 * Deferred task that, when run, calls updateButtons on the ActivationFrame given at construction.
 */
package com.jp.protection;

class DelayedCall implements Runnable
{
	private final ContextOwner owner;
	private final ActivationFrame frame;
	
	DelayedCall(ContextOwner owner, ActivationFrame frame)
	{
		this.owner = owner;
		this.frame = frame;
	}
	
	public void run()
	{
		this.frame.updateButtons();
	}
}
