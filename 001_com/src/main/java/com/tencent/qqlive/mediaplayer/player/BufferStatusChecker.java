/*
 * Watchdog run on the main handler 12 s after a seek or a detected stall. If the position has
 * moved from mBufferCheckPosition, buffering is simply marked over; otherwise the player's state
 * decides between clearing the flag and ending playback.
 */
package com.tencent.qqlive.mediaplayer.player;

import android.os.Message;

import pi.Log;

class BufferStatusChecker implements Runnable
{
	final SystemMediaPlayer player;

	BufferStatusChecker(SystemMediaPlayer player)
	{
		this.player = player;
	}

	@Override
	public void run()
	{
		if (player.mBufferCheckPosition != player.getCurrentPosition())
		{
			Log.printTag("SystemMediaPlayer.java", 0, 40, "MediaPlayerMgr", "mCheckBufferStatus, position not equal");
			//位置已变化,认为buffering已结束
			player.mBuffering = false;
		} 
		else
		{
			// A stuck position outside PAUSED and PREPARED counts as a failed stall: playback is
			// torn down, 1009 carries the stuck position and the state ordinal, and the handler is
			// dropped.
			if ((IPlayerBase.PlayerState.PAUSED != player.mState) && (IPlayerBase.PlayerState.PREPARED != player.mState))
			{
				Log.printTag("SystemMediaPlayer.java", 0, 40, "MediaPlayerMgr", "mCheckBufferStatus post error");
				player.endOfPlay();
				if (player.mEventHandler != null)
				{
					Message msg = new Message();
					msg.what = 1009;
					msg.arg1 = (int) player.mBufferCheckPosition;
					msg.arg2 = player.mState.ordinal();
					player.mEventHandler.sendMessage(msg);
				}
				player.mEventHandler = null;
				player.mBuffering = false;
			} else
			{
				Log.printTag("SystemMediaPlayer.java", 0, 40, "MediaPlayerMgr", "mCheckBufferStatus, paused state");
				player.mBuffering = false;
			}
		}
	}
}
