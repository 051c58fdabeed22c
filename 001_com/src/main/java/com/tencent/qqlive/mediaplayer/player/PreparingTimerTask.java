/*
 * Fires once at the prepare timeout and posts the preparing check to the main handler, unless
 * destroyPrepareTimer() has already nulled the timer.
 */
package com.tencent.qqlive.mediaplayer.player;

import java.util.TimerTask;

class PreparingTimerTask extends TimerTask
{
	final SystemMediaPlayer player;

	PreparingTimerTask(SystemMediaPlayer player)
	{
		super();
		this.player = player;
	}

	@Override
	public void run()
	{
		if (player.mPreparingTimer == null)
			return;
		player.mMainHandler.post(player.checkPreparingTask);
	}
}
