/*
 * Runs checkBuffering() on the timer's own thread every 1.5 s while playback is being polled.
 */
package com.tencent.qqlive.mediaplayer.player;

import java.util.TimerTask;

class BufferingEventTimerTask extends TimerTask
{
	final SystemMediaPlayer player;

	BufferingEventTimerTask(SystemMediaPlayer player)
	{
		super();
		this.player = player;
	}

	@Override
	public void run()
	{
		player.checkBuffering();
	}
}
