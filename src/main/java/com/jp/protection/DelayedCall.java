package com.jp.protection;

class DelayedCall implements Runnable
{
	private final ContextOwner owner;
	private final ActivationFrame task;
	
	DelayedCall(ContextOwner owner, ActivationFrame task)
	{
		this.owner = owner;
		this.task = task;
	}
	
	public void run()
	{
		this.task.updateButtons();
	}
}
