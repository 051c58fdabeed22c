/*
 * Drives a native player in hardware-decode mode, rendering to the SurfaceView supplied by the
 * wrapped video view. getState does the decoder setup: it takes the views from the video view and
 * asks the native layer for a hardware decoder. It then shows the system surface, negotiates a
 * decoder mode and returns that mode, or -1 on failure. onEvent takes event ids from the native
 * side and moves the shared state field through the playback life cycle. It forwards each handled
 * event to the callback under the same id, and on completion and on most errors it also releases
 * the audio track and calls reset.
 */
package com.tencent.qqlive.mediaplayer.player;

import android.os.Build;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import com.tencent.qqlive.mediaplayer.opengl.TCGLSurface;
import com.tencent.qqlive.mediaplayer.playernative.PlayerNative;
import com.tencent.qqlive.mediaplayer.utils.VcSystemInfo;
import com.tencent.qqlive.mediaplayer.view.IVideoViewBase;
import com.tencent.qqlive.mediaplayer.view.QQLiveVideoViewer;
import com.tencent.qqlive.mediaplayer.view.TVK_PlayerVideoView;
import com.tencent.qqlive.mediaplayer.view.TVK_PlayerVideoView_Scroll;

import pi.Log;

public class NativeHWDecMediaPlayer extends SelfMediaPlayerBase{
	private IVideoViewBase videoView;
	private TCGLSurface selfPlayerView = null;
	private SurfaceView sysPlayerView = null;
	private TextureView textureView = null;
	/**
	 * Before getState this holds the mode requested through the constructor; afterwards it holds
	 * the mode the native layer accepted, 2 or 3.
	 */
	private int decoderMode;

	/**
	 * The ptsOffset argument is stored as the decoder mode, not used as an offset.
	 */
	public NativeHWDecMediaPlayer(int playerId, IVideoViewBase viewBase, ISelfMediaPlayer.ISelfMediaPlayerCallBack cb, int openMode, int videoGeneratedPts, int ptsOffset) {
		super(playerId, cb, openMode, videoGeneratedPts);
		videoView = viewBase;
		decoderMode = ptsOffset;
	}

	/**
	 * Sets up the decoder rather than reading a state, and returns the negotiated decoder mode (2
	 * or 3) or -1.
	 */
	@Override
	public int getState() {
		Log.printTag("NativeHWDecMediaPlayer.java", 
				0,
				40,
				"MediaPlayerMgr",
				"initDecoder ");
		
		// Only these two view classes fill the view fields; for any other view type the three
		// fields keep the values they already held.
		if (videoView instanceof TVK_PlayerVideoView) {
            selfPlayerView = videoView.getSelfPlayerView();
            sysPlayerView = videoView.getSysPlayerView();
            textureView = null;
        } else if(videoView instanceof TVK_PlayerVideoView_Scroll) {
            selfPlayerView = videoView.getSelfPlayerView();
            sysPlayerView = videoView.getSysPlayerView();
            textureView = null;
            // TextureView exists from API level 14, so on older releases textureView stays null
            // and the hide step below skips it.
            if(Build.VERSION.SDK_INT >= 14){
                textureView = videoView.getTextureView();
            }
        }
		int ret = -1;
		ret = playerNative.setHWDecoder(playerId);
		
		// A nonzero result from setHWDecoder returns -1 before any view visibility is changed.
		if(ret != 0){
			Log.printTag("NativeHWDecMediaPlayer.java", 
					0,
					40,
					"MediaPlayerMgr",
					"initDecoder(), setHWDecoder failed,ret: " + ret);

			return -1;
		}else{
			// The decoder draws into this SurfaceView's surface, so it is shown while the GL view
			// and texture view are hidden.
			sysPlayerView.setVisibility(View.VISIBLE);
			selfPlayerView.setVisibility(View.GONE);
			if(textureView != null){
				textureView.setVisibility(View.GONE);
			}		
			// The views are already switched here even when hardware decoding is refused and -1 is
			// returned.
			if (PlayerNative.isCanTryHwDec() != true) {
	            Log.printTag("NativeHWDecMediaPlayer.java", 
	                    0, 
	                    10,
	                    "MediaPlayerMgr",
	                    "PlayerNative.isCanTryHwDec() is false!!");
			    return -1;
	        } 
			// Mapping into privData[0]: mode 3 sends 3, mode 2 sends 1, anything else sends -1.
			// For example, a requested mode 2 goes to the native side as 1. privData[1] is -1 and
			// the last two slots stay 0.
			int[] privData = new int[4];
			if(3 == decoderMode){
				privData[0] = 3;
			}else if(2 == decoderMode){
				privData[0] = 1;			// 此处做个转换
			}else{
				privData[0] = -1;
			}
			privData[1] = -1;
			// The surface is passed along with the view's width and height, given twice, a 0 flag
			// and the system decode parameters.
			int ret2 = playerNative.setDecoderMode
					(playerId, 
							sysPlayerView.getHolder().getSurface(), 
							privData, 
							sysPlayerView.getWidth(), 
							sysPlayerView.getHeight(), 
							sysPlayerView.getWidth(), 
							sysPlayerView.getHeight(), 
							0,
							VcSystemInfo.getSystemDecodeParam());
			// The result is mapped back the other way: 3 stays 3 and 1 becomes 2. A -1 or any
			// other value returns -1, so getState only ever returns 2, 3 or -1.
			if (-1 == ret2) {
				return -1;
			} else {
				if (3 == ret2) {
					decoderMode = 3;
				}else if(1 == ret2){
					decoderMode = 2;
				}else{
					Log.printTag("NativeHWDecMediaPlayer.java", 
							0, 
							10,
							"MediaPlayerMgr",
							"setDecoderMode() unexpected return=" + ret2);
					return -1;
				}
				// The size is applied only when a video size is known, both values nonzero, and
				// the surface is a QQLiveVideoViewer. The viewer gets the size and the surface
				// buffer is fixed to it.
				if (0 != videoWidth && 0 != videoHeight
						&& sysPlayerView instanceof QQLiveVideoViewer) {
					((QQLiveVideoViewer) sysPlayerView).setVideoWidthAndHeight(
							videoWidth, videoHeight);
					sysPlayerView.getHolder().setFixedSize(videoWidth,
							videoHeight);
				}
			}
			return decoderMode;
		}
	}

	@Override
	public int getPlayerType() {
		// Constant type code that callers read to identify this player.
		return 1;
	}

	@Override
	public void onEvent(int eventId, byte[] data, long p1, long p2) {
		// Each handled id is forwarded to the callback under the same number; only event 9 passes
		// the data bytes on.
		switch(eventId){
		case 0:
		{
			Log.printTag("NativeHWDecMediaPlayer.java", 
					0,
					40,
					"MediaPlayerMgr",
					"handle EV_PLAYER_PREPARED");
			// Prepared is accepted only in PREPARING; otherwise it is logged and dropped without a
			// callback. p1 and p2 become the video width and height, cast to int.
			if(IPlayerBase.PlayerState.PREPARING != state){
				Log.printTag("NativeHWDecMediaPlayer.java", 
						0,
						40,
						"MediaPlayerMgr",
						"handle EV_PLAYER_PREPARED state error : " + state);				
			}else{
				state = IPlayerBase.PlayerState.PREPARED;
				this.videoWidth = (int)p1;
				this.videoHeight = (int)p2;
				if(callback != null){
					callback.onEvent(0, null, p1, p2);
				}
			}
		}
			break;
		case 1:
		{
			Log.printTag("NativeHWDecMediaPlayer.java", 
					0,
					40,
					"MediaPlayerMgr",
					"handle EV_PLAYER_COMPLETED");
			// The guard means a second completion after STOPPED does nothing. The order is state
			// change, callback, audio release, then reset.
			if(state != IPlayerBase.PlayerState.STOPPED) {
				// 将状态置为停止或播放完成
				state = IPlayerBase.PlayerState.STOPPED;
				// 通知上层播放完毕
				if(callback != null){
					callback.onEvent(1, null, p1, p2);
				}
				try {
					if(audioTrack != null){
						// Locking the track makes flush, stop and release one step for any other
						// code that locks the same object.
						synchronized (audioTrack) {
							audioTrack.flush();
							audioTrack.stop();
							audioTrack.release();
						}
					}
				} catch (Exception e) {
				}				
				reset();
			}
		}
			break;
		case 2:
		{			
			Log.printTag("NativeHWDecMediaPlayer.java", 
					0,
					40,
					"MediaPlayerMgr",
					"handle EV_PLAYER_SEEK_COMPLETED");
			// Seek completion is accepted only from a seeking state and returns to its base state,
			// for example PAUSED_SEEKING to PAUSED.
			if((state == IPlayerBase.PlayerState.STARTED_SEEKING)
					|| (state == IPlayerBase.PlayerState.PAUSED_SEEKING)){
				if(state == IPlayerBase.PlayerState.STARTED_SEEKING){
					state = IPlayerBase.PlayerState.STARTED;
				}else if(state == IPlayerBase.PlayerState.PAUSED_SEEKING){
					state = IPlayerBase.PlayerState.PAUSED;
				}
				if(callback != null){
					callback.onEvent(2, null, p1, p2);
				}
			}else{
				Log.printTag("NativeHWDecMediaPlayer.java", 
						0,
						40,
						"MediaPlayerMgr",
						"handle EV_PLAYER_SEEK_COMPLETED state error : " + state);
			}
		}
			break;
		case 3:
		{
			// Forwarded with no logging or state change.
			if(callback != null){
				callback.onEvent(3, null, p1, p2);
			}
		}
			break;
		case 6:
		{
			Log.printTag("NativeHWDecMediaPlayer.java", 
					0,
					40,
					"MediaPlayerMgr",
					"handle EV_PLAYER_START_BUFFERING ");
			// The buffering and no-more-data events only log and forward; the state stays as it
			// is.
			if(callback != null){
				callback.onEvent(6, null, p1, p2);
			}
		}
			break;
		case 7:
		{
			Log.printTag("NativeHWDecMediaPlayer.java", 
					0,
					40,
					"MediaPlayerMgr",
					"handle EV_PLAYER_ENDOF_BUFFERING ");
			if(callback != null){
				callback.onEvent(7, null, p1, p2);
			}
		}
			break;
		case 8:
		{
			Log.printTag("NativeHWDecMediaPlayer.java", 
					0,
					40,
					"MediaPlayerMgr",
					"handle EV_PLAYER_NOMORE_DATA ");
			if(callback != null){
				callback.onEvent(8, null, p1, p2);
			}
		}
			break;
		case 9:
		{			
			Log.printTag("NativeHWDecMediaPlayer.java", 
					0,
					10,
					"MediaPlayerMgr",
					"handle EV_PLAYER_REDIRECT_ADDR ");
			if(callback != null){
				// The data bytes from the native side are passed on unchanged.
				callback.onEvent(9, data, p1, p2);
			}
		}
			break;
		case 50:
		{
			Log.printTag("NativeHWDecMediaPlayer.java",
					0,
					10,
					"MediaPlayerMgr",
					"handle EV_PLAYER_ERR_UNKNOW ");
			// 将状态置为out of playback

			state = IPlayerBase.PlayerState.STOPPED;
			// Unlike the URL and open failures, this error stops the player from any state. The
			// callback fires before the audio release and reset.
			if(callback != null){
				callback.onEvent(50, null,
						p1, p2);
			}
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
		}
			break;		
		case 51:
		{
			Log.printTag("NativeHWDecMediaPlayer.java", 
					0,
					10,
					"MediaPlayerMgr",
					"handle EV_PLAYER_URL_ERROR ");
			// A URL error is acted on only while PREPARING; in any other state it is logged and
			// the state is left unchanged.
			if(state != IPlayerBase.PlayerState.PREPARING){
				Log.printTag("NativeHWDecMediaPlayer.java", 
						0,
						10,
						"MediaPlayerMgr",
						"handle EV_PLAYER_URL_ERROR state error : " + state);
			}else{
				// 将状态置为out of playback
				state = IPlayerBase.PlayerState.STOPPED;
				if(callback != null){
					callback.onEvent(51, null,
							p1, p2);
				}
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
			}
		}
			break;
		case 52:
		{
			Log.printTag("NativeHWDecMediaPlayer.java", 
					0,
					10,
					"MediaPlayerMgr",
					"handle EV_PLAYER_NET_ERROR ");
			// 将状态置为out of playback
			state = IPlayerBase.PlayerState.STOPPED;
			if(callback != null){
				callback.onEvent(52, null,p1, p2);
			}
			try {
				if (audioTrack != null) {
					synchronized (audioTrack) {
						audioTrack.flush();
						audioTrack.stop();
						audioTrack.release();
					}
				}
			} catch (IllegalStateException e) {
				e.printStackTrace();
			}
			reset();
		}
			break;
		case 53:
		{
			Log.printTag("NativeHWDecMediaPlayer.java", 
					0,
					10,
					"MediaPlayerMgr",
					"handle EV_PLAYER_OPEN_FAILED ");
			// This has the same prepare-only guard as the URL error, but the audio track is not
			// released, only reset.
			if(state != IPlayerBase.PlayerState.PREPARING){
				Log.printTag("NativeHWDecMediaPlayer.java", 
						0,
						10,
						"MediaPlayerMgr",
						"handle EV_PLAYER_OPEN_FAILED state error : " + state);				
			}else {
				// 将状态置为out of playback
				state = IPlayerBase.PlayerState.STOPPED;
				if(callback != null){
					callback.onEvent(53, null,p1, p2);
				}
				reset();
			}
		}
			break;
		case 54:
		{
			Log.printTag("NativeHWDecMediaPlayer.java", 
					0,
					10,
					"MediaPlayerMgr",
					"handle EV_PLAYER_ERR_TIMEOUT ");
			// 将状态置为out of playback
			state = IPlayerBase.PlayerState.STOPPED;
			if(callback != null){
				callback.onEvent(54, null, p1, p2);
			}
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
		}
			break;
		case 55:
		{
			Log.printTag("NativeHWDecMediaPlayer.java", 
					0,
					10,
					"MediaPlayerMgr",
					"handle EV_PLAYER_HW_DEC_FAIL ");
			// A hardware decode failure is only reported; the state and the audio track are left
			// as they are.
			if(callback != null){
				callback.onEvent(55, null, p1, p2);
			}
		}
		break;
		case 56:
		{
			Log.printTag("NativeHWDecMediaPlayer.java", 
					0,
					10,
					"MediaPlayerMgr",
					"handle EV_PLAYER_STREAM_ERR ");
			// 将状态置为out of playback
			state = IPlayerBase.PlayerState.STOPPED;
			// A stream error is handled like a timeout: stop, notify, release the audio track,
			// then reset.
			if(callback != null){
				callback.onEvent(56, null, p1, p2);
			}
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
		}
		break;
		// Event ids not listed above are ignored.
		default:
			break;
		}
	}
}
