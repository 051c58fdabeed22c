/*
 * Completes the asynchronous prepare that open() starts. It cancels the prepare timeout, records
 * the duration, sizes the active video view to the decoded frame and seeks to any start offset,
 * then sends message 2 to the event handler.
 */
package com.tencent.qqlive.mediaplayer.player;

import android.media.MediaPlayer;

import com.tencent.qqlive.mediaplayer.view.QQLiveTextureView;
import com.tencent.qqlive.mediaplayer.view.QQLiveVideoViewer;

import pi.Log;

class PreparedListener implements MediaPlayer.OnPreparedListener
{
	final SystemMediaPlayer player;

	PreparedListener(SystemMediaPlayer player)
	{
		this.player = player;
	}

	@Override
	public void onPrepared(MediaPlayer mp)
	{
		// Callbacks outside PREPARING, such as after stop or a failed open, are ignored and change
		// nothing.
		if (IPlayerBase.PlayerState.PREPARING != player.mState)
		{
			Log.printTag("SystemMediaPlayer.java", 0, 40, "MediaPlayerMgr",
					"onPrepared() is called in a wrong situation, mState=" + String.valueOf(player.mState));
			return;
		}
		player.destroyPrepareTimer();
		player.mState = IPlayerBase.PlayerState.PREPARED;
		player.mDuration = mp.getDuration();

		// Only the view that open() rendered into is sized, chosen by mUseTextureView.
		if (!player.mUseTextureView && null != player.mSurfaceView && player.mSurfaceView instanceof QQLiveVideoViewer)
		{
			((QQLiveVideoViewer) player.mSurfaceView).setVideoWidthAndHeight(mp.getVideoWidth(), mp.getVideoHeight());
			player.mSurfaceView.getHolder().setFixedSize(mp.getVideoWidth(), mp.getVideoHeight());
		}

		if (player.mUseTextureView && null != player.mTextureView && player.mTextureView instanceof QQLiveTextureView)
		{
			((QQLiveTextureView) player.mTextureView).setVideoWidthAndHeight(mp.getVideoWidth(), mp.getVideoHeight());

			player.mTextureView.getSurfaceTexture().setDefaultBufferSize(mp.getVideoWidth(), mp.getVideoHeight());
		}
		// A start offset of 0 plays from the beginning with no seek; a positive one, e.g. 30000,
		// seeks there before start() and is recorded as the current position.
		if (player.mStartPosition > 0)
		{
			Log.printTag("SystemMediaPlayer.java", 0, 40, "MediaPlayerMgr",
					"onPrepared(), and " + "seekto:" + player.mStartPosition);
			mp.seekTo(player.mStartPosition);
			player.mCurrentPosition = player.mStartPosition;
		}
		if (player.mEventHandler != null)
			player.mEventHandler.sendEmptyMessage(2);
	}
}
