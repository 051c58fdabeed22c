/*
 * Runnable that calls LocalSoftUpdateManager.runUpdateJob on whatever thread executes it.
 */
package com.tencent.gamejoy.business.game;

class SoftUpdateJobRunnable
  implements Runnable
{
	final LocalSoftUpdateManager manager;

	SoftUpdateJobRunnable(LocalSoftUpdateManager manager)
	{
		this.manager = manager;
	}

	public void run()
	{
		this.manager.runUpdateJob();
	}
}
