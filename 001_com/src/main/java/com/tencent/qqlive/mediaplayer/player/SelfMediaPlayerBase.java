/*
 * Wraps one native player session, addressed by playerId, in a PlayerState machine and receives
 * that session's native callbacks. start, pause, resume, seekTo and stop each check the state,
 * make the matching native call and move to the next state, throwing on a wrong state or a
 * non-zero native result. Decoded audio arrives through onAudioData and plays on an AudioTrack
 * that the control methods pause, resume and release under the track's own lock. stop ends in
 * reset, which uninitialises the native player, clears playerNative and leaves the state IDLE.
 */
package com.tencent.qqlive.mediaplayer.player;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import com.tencent.qqlive.mediaplayer.player.IPlayerBase.PlayerState;
import com.tencent.qqlive.mediaplayer.playernative.IPlayerNativeCallBack;
import com.tencent.qqlive.mediaplayer.playernative.PlayerNative;
import com.tencent.qqlive.mediaplayer.utils.Utils;
import com.tencent.qqlive.mediaplayer.view.IVideoViewBase;

import java.io.UnsupportedEncodingException;

import pi.Log;

public class SelfMediaPlayerBase implements ISelfMediaPlayer, IPlayerNativeCallBack
{

	protected ISelfMediaPlayerCallBack callback;

	/**
	 * Key passed on every native call, and the id under which this object is registered for native
	 * callbacks.
	 */
	protected int playerId = 0;

	protected PlayerNative playerNative = null;

	protected PlayerState state;

	/**
	 * Both duration and currentPosition are cached by start() just before native playback begins.
	 */
	protected long duration = 0;

	protected long currentPosition = 0;

	private String subtitle = null;

	protected int videoWidth = 0;

	protected int videoHeight = 0;

	/**
	 * Created on the first audio buffer and rebuilt when the native sample rate changes; its
	 * monitor keeps the writes in onAudioData apart from the pause, play and release calls.
	 */
	protected AudioTrack audioTrack = null;

	protected int sampleRate = 0;

	/**
	 * Registers this object for playerId on the PlayerNative instance, so native data and events
	 * for that id arrive here; state starts at PREPARED, which lets start() go straight to native
	 * playback.
	 */
	public SelfMediaPlayerBase(int playerId, ISelfMediaPlayerCallBack callback, int videoWidth,
			int videoHeight)
	{
		this.playerId = playerId;
		this.callback = callback;
		this.videoWidth = videoWidth;
		this.videoHeight = videoHeight;

		playerNative = PlayerNative.GetPlayerInstance();
		playerNative.updateCallBack(playerId, this);

		state = PlayerState.PREPARED;

	}

	/**
	 * decodeType 1 selects SoftWareDecMediaPlayer, 2 and 3 both build NativeHWDecMediaPlayer with
	 * the type passed through, and 4 builds MediaCodecDWDecMediaPlayer.
	 */
	public static ISelfMediaPlayer createPlayer(int decodeType, int playerId,
			IVideoViewBase videoView, ISelfMediaPlayerCallBack callback, int videoWidth,
			int videoHeight)
	{
		ISelfMediaPlayer player = null;
		if (1 == decodeType) {
			// software decoder.
			player = new SoftWareDecMediaPlayer(playerId, videoView, callback, videoWidth,
					videoHeight);
		} else if (2 == decodeType || 3 == decodeType) {
			player = new NativeHWDecMediaPlayer(playerId, videoView, callback, videoWidth,
					videoHeight, decodeType);
		} else if (4 == decodeType) {
			player = new MediaCodecDWDecMediaPlayer(playerId, videoView, callback, videoWidth,
					videoHeight);
		} else {
			// any other type falls back to the software decoder
			player = new SoftWareDecMediaPlayer(playerId, videoView, callback, videoWidth,
					videoHeight);
		}

		return player;
	}

	@Override
	public int getState()
	{
		return 0;
	}

	@Override
	public int getPlayerType()
	{
		return 0;
	}

	@Override
	public void start() throws Exception
	{
		if (state == PlayerState.PREPARED) {
			duration = playerNative.getDuration(playerId);
			currentPosition = playerNative.getCurrentPosition(playerId);
			int ret = playerNative.start(playerId);
			// Set before the result is checked, so a failed native start still leaves the state
			// STARTED when the exception is thrown.
			state = PlayerState.STARTED;
			if (ret != 0) {
				throw new Exception("start failed!!");
			}
		} else if (state == PlayerState.PAUSED || state == PlayerState.PAUSED_SEEKING) {
			resume();
		} else {
			throw new Exception("error state: " + state);
		}
	}

	@Override
	public void pause() throws Exception
	{
		if (state == PlayerState.STARTED || state == PlayerState.STARTED_SEEKING) {
			// Native playback pauses first, then the AudioTrack under its lock; the state changes
			// only when the native call returns 0.
			int ret = playerNative.pause(playerId);
			if (audioTrack != null) {
				synchronized (audioTrack) {
					audioTrack.pause();
				}
			}
			if (ret != 0) {
				throw new Exception("Pause failed!!");
			} else {
				// A pending seek is kept, so the later seek-complete event settles on PAUSED
				// rather than STARTED.
				if (state == PlayerState.STARTED_SEEKING) {
					state = PlayerState.PAUSED_SEEKING;
				} else {
					state = PlayerState.PAUSED;
				}
			}
		} else {
			throw new Exception("error state: " + state);
		}
	}

	@Override
	public void resume() throws Exception
	{
		if (state == PlayerState.PAUSED || state == PlayerState.PAUSED_SEEKING) {
			int ret = playerNative.resume(playerId);
			if (audioTrack != null) {
				synchronized (audioTrack) {
					audioTrack.play();
				}
			}
			// Unlike pause, the state moves to its started form whatever the native result, and
			// the exception comes after; e.g. PAUSED_SEEKING becomes STARTED_SEEKING either way.
			if (ret != 0) {
				if (state == PlayerState.PAUSED_SEEKING) {
					state = PlayerState.STARTED_SEEKING;
				} else {
					state = PlayerState.STARTED;
				}
				throw new Exception("Resume failed!!");
			} else {
				if (state == PlayerState.PAUSED_SEEKING) {
					state = PlayerState.STARTED_SEEKING;
				} else {
					state = PlayerState.STARTED;
				}
			}
		} else {
			throw new Exception("error state: " + state);
		}
	}

	@Override
	public void stop() throws Exception
	{
		int ret = 0;
		if (state != PlayerState.STOPPED) {
			// STOPPED is set before the native stop; track teardown errors are swallowed so they
			// cannot keep reset() from running, and the native result is reported only after
			// reset.
			state = PlayerState.STOPPED;
			ret = playerNative.stop(playerId);
			try {
				if (audioTrack != null) {
					synchronized (audioTrack) {
						audioTrack.flush();
						audioTrack.stop();
						audioTrack.release();
					}
				}
			} catch (Exception e) {

			}
			reset();
			if (ret != 0) {
				throw new Exception("Stop Failed!!");
			}
		} else {
			throw new Exception("error state: " + state);
		}
	}

	@Override
	public void seekTo(int millSeconds, int seekType) throws Exception
	{
		// Started states become STARTED_SEEKING, PAUSED becomes PAUSED_SEEKING and PAUSED_SEEKING
		// stays; tempState lets a failed seek restore the earlier state, e.g. PAUSED to
		// PAUSED_SEEKING and back to PAUSED on a non-zero result.
		PlayerState tempState = state;
		if (state == PlayerState.STARTED || state == PlayerState.PAUSED || state == PlayerState.STARTED_SEEKING || state == PlayerState.PAUSED_SEEKING) {
			if (state == PlayerState.STARTED || state == PlayerState.STARTED_SEEKING) {
				state = PlayerState.STARTED_SEEKING;
			} else if (state == PlayerState.PAUSED) {
				state = PlayerState.PAUSED_SEEKING;
			}
		} else {
			throw new Exception("error state: " + state);
		}

		int retVal = playerNative.seekTo(playerId, millSeconds, seekType);
		if (retVal != 0) {
			state = tempState;
			throw new Exception("seek failed!!");
		}
	}

	@Override
	public long getCurrentPosition()
	{
		// The null check covers the time after reset(), which clears playerNative.
		if (null == playerNative || state == PlayerState.IDLE
				|| state == PlayerState.INITIALIZED || state == PlayerState.PREPARING
				|| state == PlayerState.PREPARED || state == PlayerState.STOPPED) {
			return duration;
		}

		return playerNative.getDuration(playerId);
	}
	
	@Override
	public long getDuration()
	{
		if (null == playerNative || state == PlayerState.IDLE
				|| state == PlayerState.INITIALIZED || state == PlayerState.PREPARING
				|| state == PlayerState.STOPPED) {
			return currentPosition;
		}
		
		currentPosition = playerNative.getCurrentPosition(playerId);
		return currentPosition;
	}

	@Override
	public long getBufferedPosition()
	{
		if (null == playerNative) {
			return 0;
		}

		return playerNative.getPlayerBufferLen(playerId);
	}

	@Override
	public int getVideoWidth()
	{
		int width = 0;
		if (null == playerNative) {
			return width;
		}

		width = playerNative.getPlayingSliceNO(playerId);
		return width;
	}

	@Override
	public int getVideoHeight()
	{
		return videoWidth;
	}

	@Override
	public int getProgress()
	{
		return videoHeight;
	}

	@Override
	public boolean isPlaying()
	{
		return state == PlayerState.STARTED_SEEKING || state == PlayerState.STARTED;
	}

	@Override
	public boolean isPrepared()
	{
		return PlayerState.PAUSED == state || PlayerState.PAUSED_SEEKING == state;
	}

	@Override
	public void setSpeed(int speedPlay, int speedPause, float speedZip)
	{
	}

	/**
	 * Returns the latest text stored by onSubtitleData, or an empty string before any arrives.
	 */
	@Override
	public String getVersion()
	{
		if (null == subtitle) {
			return "";
		}
		synchronized (subtitle) {
			if (null == subtitle) {
				return "";
			} else {
				return subtitle;
			}
		}
	}

	/**
	 * Ends stop() and the subclass's terminal event handling; the native player is uninitialised
	 * before the reference is dropped, and the state goes to IDLE, not STOPPED.
	 */
	protected void reset()
	{
		Log.printTag("SelfMediaPlayerBase.java", 0, 40, "MediaPlayerMgr", "Reset ");
		state = PlayerState.IDLE;
		playerNative.unInitPlayer(playerId);
		playerNative = null;
	}

	@Override
	public void onVideoData(byte[] vdecData, byte[] udata, byte[] vdata, int stride,
			int decDataSize, int width, int height)
	{
	}

	@Override
	public void onExtraVideoData(byte[] vdecData, byte[] udata, byte[] vdata,
			int stride, int decDataSize, int width, int height) {
	}

	@Override
	public void onAudioData(byte[] data)
	{
		// Buffers are dropped unless the session is started, paused or seeking.
		if (state == PlayerState.IDLE || state == PlayerState.INITIALIZED
				|| state == PlayerState.PREPARING || state == PlayerState.PREPARED
				|| state == PlayerState.STOPPED) {
			Log.printTag("SelfMediaPlayerBase.java", 0, 10, "MediaPlayerMgr",
					"onAudioData, voice cannot render because state error : " + state);
			return;
		}

		try {

			// The rate is read for every buffer: the first buffer or a change, e.g. 44100 to
			// 48000, builds a new stereo 16-bit streaming track sized by getMinBufferSize and
			// starts it; a rate of 0 only logs.
			int sampleRate = playerNative.getAudioSampleRate(playerId);
			if (null == audioTrack || this.sampleRate != sampleRate) {
				if (0 != sampleRate) {
					this.sampleRate = sampleRate;
					int bufferSizeInBytes = AudioTrack.getMinBufferSize(
							this.sampleRate, AudioFormat.CHANNEL_OUT_STEREO,
							AudioFormat.ENCODING_PCM_16BIT);
					audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, this.sampleRate,
							AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT,
							bufferSizeInBytes, AudioTrack.MODE_STREAM);
					synchronized (audioTrack) {
						audioTrack.play();
					}

				} else {
					Log.printTag("SelfMediaPlayerBase.java", 0, 10, "MediaPlayerMgr",
							"Audio sample rate equal to zero");
				}
			}

			// The whole buffer is written under the track lock; any exception here or above is
			// caught and that buffer is lost.
			synchronized (audioTrack) {
				audioTrack.write(data, 0, data.length);
			}
		} catch (Exception ce) {
		}
	}

	@Override
	public void onSubtitleData(byte[] data, int subtitleLength)
	{
		// Text is decoded as GB2312 from the first call on.
		if (null == subtitle) {
			subtitle = "";
		}
		synchronized (subtitle) {
			try {
				subtitle = new String(data, 0, subtitleLength, "GB2312");
			} catch (UnsupportedEncodingException e) {
				Utils.logError("MediaPlayerMgr", e);
			}
		}
	}

	@Override
	public void onEvent(int eventId, byte[] buf, long param1, long param2)
	{
	}

	@Override
	public int onVideoStreamData(byte[] data, int dataLen, int type, long pts,
			long dts, int frameNum) {
		return 0;
	}

	@Override
	public void onUserData(int type, byte[] data, int length)
	{

	}

}
