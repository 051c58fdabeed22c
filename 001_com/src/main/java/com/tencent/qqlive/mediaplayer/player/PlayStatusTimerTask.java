/*
 * Fires once, 10 s after start(), and posts the play-status check to the main handler unless
 * destroyPlayStatusTimer() has already nulled the timer.
 */
package com.tencent.qqlive.mediaplayer.player;

import java.util.TimerTask;

class PlayStatusTimerTask extends TimerTask
{
	final SystemMediaPlayer player;

	PlayStatusTimerTask(SystemMediaPlayer player)
	{
		super();
		this.player = player;
	}

	@Override
	public void run()
	{
		if (player.mPlayStatusTimer == null)
			return;
		player.mMainHandler.post(player.checkPlayStatusTask);
	}
}
