package com.jp.protection;

class DelayedCall implements Runnable
{
	private final ContextOwner owner;
	private final ProjectContext task;
	
	DelayedCall(ContextOwner owner, ProjectContext task)
	{
		this.owner = owner;
		this.task = task;
	}
	
	public void run()
	{
		this.task.refresh();
	}
}
