/*
 * Runnable that calls requestInputFocus on its FileImportPanel when run.
 */
package com.jp.protection;

class RefreshTask
	  implements Runnable
{
private final FileImportPanel target;

RefreshTask(FileImportPanel target)
{
	this.target = target;
}

public void run()
{
	target.requestInputFocus();
}

}
