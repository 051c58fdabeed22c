/*
 * Extends the base player by choosing a render surface inside the given video view and drawing the
 * decoded frames that native callbacks deliver. getState performs the setup: it picks the GL
 * surface or, for the scroll view, possibly the TextureView, records renderType, and passes the
 * system surface and its size to the native decoder through setDecoderMode. Because glSurface and
 * renderType are set only there, getState has to run before start, stop, setSpeed or frame
 * delivery reach the GL surface. onEvent turns native event codes into state changes and callback
 * events, and turns terminal codes into a full teardown.
 */
package com.tencent.qqlive.mediaplayer.player;

import android.os.Build;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import com.tencent.qqlive.mediaplayer.opengl.TCGLSurface;
import com.tencent.qqlive.mediaplayer.player.IPlayerBase.PlayerState;
import com.tencent.qqlive.mediaplayer.utils.VcSystemInfo;
import com.tencent.qqlive.mediaplayer.view.IVideoViewBase;
import com.tencent.qqlive.mediaplayer.view.TVK_PlayerVideoView;
import com.tencent.qqlive.mediaplayer.view.TVK_PlayerVideoView_Scroll;

import pi.Log;

public class SoftWareDecMediaPlayer extends SelfMediaPlayerBase {
	// when true, TVK_PlayerVideoView_Scroll renders on its TextureView
	private static boolean useTextureView = false;

	/**
	 * frameCount gates the one-time event 101 on the first normal frame; extraFrameCount gates the
	 * one-time glSurface.a() on the first extra frame.
	 */
	private int frameCount = 0;
	private int extraFrameCount = 0;

	private IVideoViewBase videoView;

	// GLSurfaceView or TextureView
	private TextureView textureView = null;
	/**
	 * Assigned only in getState; until then glSurface is null, although renderType already
	 * defaults to 0, the value that uses it.
	 */
	private TCGLSurface glSurface = null;
	private SurfaceView sysSurfaceView = null;

	// renderType: 0 GLSurfaceView, 3 TextureView
	private int renderType = 0;

	/**
	 * Only stores the view; surfaces are looked up later in getState.
	 */
	public SoftWareDecMediaPlayer(int playerId, IVideoViewBase videoView,
			ISelfMediaPlayerCallBack callback, int videoWidth, int videoHeight) {
		super(playerId, callback, videoWidth, videoHeight);
		this.videoView = videoView;
	}

	@Override
	public int getState() {
		Log.printTag("SoftWareDecMediaPlayer.java", 0, 40,
				"MediaPlayerMgr", "initDecoder ");

		// TVK_PlayerVideoView
		if (videoView instanceof TVK_PlayerVideoView) {
			// Plain video view: GL rendering, with the system SurfaceView hidden although its
			// surface is still handed to the decoder below.
			glSurface = videoView.getSelfPlayerView();
			sysSurfaceView = videoView.getSysPlayerView();
			textureView = null;

			glSurface.setVisibility(View.VISIBLE);
			sysSurfaceView.setVisibility(View.GONE);

			// GLSurfaceView
			renderType = 0;
		}
		// TVK_PlayerVideoView_Scroll
		else if (videoView instanceof TVK_PlayerVideoView_Scroll) {
			((TVK_PlayerVideoView_Scroll) videoView).AddOtherSurfaceView();
			glSurface = videoView.getSelfPlayerView();
			sysSurfaceView = videoView.getSysPlayerView();
			textureView = null;
			// TextureView exists only from API level 14, so on older systems the scroll view
			// renders through GL.
			if (Build.VERSION.SDK_INT >= 14) {
				textureView = videoView.getTextureView();
			}

			// GLSurfaceView or TextureView
			if (useTextureView && null != textureView) {
				textureView.setVisibility(View.VISIBLE);
				glSurface.setVisibility(View.GONE);
				sysSurfaceView.setVisibility(View.GONE);

				// TextureView
				renderType = 3;
			} else {
				// GLSurfaceView
				glSurface.setVisibility(View.VISIBLE);
				sysSurfaceView.setVisibility(View.GONE);
				if (null != textureView) {
					textureView.setVisibility(View.GONE);
				}
				// only for GLSurfaceView.
				renderType = 0;
			}
		}

		int[] dstBfsize = new int[4];
		dstBfsize[0] = 0;
		dstBfsize[1] = -1;

		// sysSurfaceView is set only in the two view branches, so videoView must be one of those
		// types; its width and height are passed twice.
		int retVal = playerNative.setDecoderMode(playerId,
				sysSurfaceView.getHolder().getSurface(),
				dstBfsize,
				sysSurfaceView.getWidth(),
				sysSurfaceView.getHeight(),
				sysSurfaceView.getWidth(),
				sysSurfaceView.getHeight(),
				0,
				VcSystemInfo.k());
		// Any native result other than -1, such as 0, is reported as 1.
		if (-1 == retVal) {
			return -1;
		} else {
			return 1;
		}
	}

	@Override
	public void setSpeed(int speedPlay, int speedPause, float speedZip) {

		// Only GL rendering takes the three values; the TextureView ignores them and any other
		// renderType only logs.
		if (renderType == 0) {
			glSurface.a(speedPlay, speedPause, speedZip);
		} else if (renderType == 3) {
		} else {
			Log.printTag("SoftWareDecMediaPlayer.java", 0, 20,
					"MediaPlayerMgr",
					"setScaleParam(), can only use in render type "
							+ "GLSurface OpenGL");
		}
	}

	@Override
	public void start() throws Exception {
		if (state == PlayerState.PREPARED) {
			// With GL rendering glSurface.a() runs before the base start, the same call made
			// before the first extra frame; paused states skip it and resume.
			if (renderType == 0) {
				glSurface.a();
			}
			super.start();
		} else if (state == PlayerState.PAUSED || state == PlayerState.PAUSED_SEEKING) {
			resume();
		} else {
			throw new Exception("error state: " + state);
		}
	}

	@Override
	public void stop() throws Exception {
		if (state != PlayerState.STOPPED) {
			// The GL surface is stopped before the base stop releases audio and resets the native
			// player, the same order that the terminal events in onEvent use.
			if (renderType == 0) { // GLSurfaceView
				glSurface.b();
			}
			super.stop();
		} else {
			throw new Exception("error state: " + state);
		}
	}

	@Override
	public int getPlayerType() {
		// TextureView
		if (3 == renderType) {
			return 3;
		}
		// getState sets renderType only to 0 or 3, so this yields 2 for GL rendering and 3 for the
		// TextureView.
		return 1 == renderType ? 1 : 2;
	}

	@Override
	public void onVideoData(byte[] vdecData, byte[] udata, byte[] vdata,
			int stride, int decDataSize, int width, int height) {
		// Frames are dropped before playback or after stop; PREPARED is excluded too, so nothing
		// is drawn until start.
		if (state == PlayerState.IDLE || state == PlayerState.INITIALIZED
				|| state == PlayerState.PREPARING || state == PlayerState.PREPARED
				|| state == PlayerState.STOPPED) {
			Log.printTag("SoftWareDecMediaPlayer.java", 0, 10, "MediaPlayerMgr",
					"onVideoData, picture cannot render because state error : "
							+ state);
			return;
		}

		// first rendered frame
		if (0 == frameCount) {
			callback.onEvent(101,
					null, 0, 0);
		}

		frameCount++;
		// The cached size follows each frame, e.g. a switch to 1280x720 updates videoWidth and
		// videoHeight on the next frame; with the TextureView nothing is drawn here.
		videoWidth = width;
		videoHeight = height;

		if (renderType == 0) {
			glSurface.a(
					vdecData,
					udata,
					vdata,
					stride,
					decDataSize,
					width,
					height,
					0,
					false);
		}
	}

	@Override
	public void onExtraVideoData(byte[] vdecData, byte[] udata, byte[] vdata,
			int stride, int decDataSize, int width, int height) {

		// A looser gate than onVideoData: PREPARING and PREPARED also accept extra frames, so
		// these can be drawn before start.
		if (state == PlayerState.IDLE || state == PlayerState.INITIALIZED
				|| state == PlayerState.STOPPED) {
			Log.printTag("SoftWareDecMediaPlayer.java", 0, 10,
					"MediaPlayerMgr",
					"onExtraVideoData,picture cannot render because state error : "
							+ state);
			return;
		}

		Log.printTag("SoftWareDecMediaPlayer.java", 0, 40,
				"MediaPlayerMgr", "onExtraVideoData,  receive one frame");
		if (renderType == 0) {
			if (0 == extraFrameCount) {
				glSurface.a();
			}
		}

		extraFrameCount++;

		videoWidth = width;
		videoHeight = height;

		if (renderType == 0) {
			glSurface.a(
					vdecData,
					udata,
					vdata,
					stride,
					decDataSize,
					width,
					height,
					0,
					false);
		}
	}

	@Override
	public void onEvent(int eventType, byte[] buf, long param1, long param2) {
		// Codes not handled below, e.g. 4 or 5, are ignored without logging.
		switch (eventType) {
		case 0:
			Log.printTag("SoftWareDecMediaPlayer.java", 0, 40,
					"MediaPlayerMgr", "handle EV_PLAYER_PREPARED");
			// Honoured only from PREPARING; param1 and param2 become the cached width and height
			// and are passed on unchanged.
			if (PlayerState.PREPARING != state) {
				Log.printTag("SoftWareDecMediaPlayer.java", 0, 40,
						"MediaPlayerMgr",
						"handle EV_PLAYER_PREPARED state error : " + state);
				return;
			}
			state = PlayerState.PREPARED;
			videoWidth = (int) param1;
			videoHeight = (int) param2;
			if (null != callback) {
				callback.onEvent(0, null,
						param1, param2);
			}
			break;
		case 1:
			Log.printTag("SoftWareDecMediaPlayer.java", 0, 40,
					"MediaPlayerMgr", "handle EV_PLAYER_COMPLETED");
			// A completion that arrives while already STOPPED is ignored.
			if (PlayerState.STOPPED == state) {
				return;
			}
			// Terminal order: STOPPED is set first so the callback sees it, then the callback
			// fires, then the GL surface and AudioTrack are stopped and reset() leaves the state
			// IDLE.
			state = PlayerState.STOPPED;
			if (null != callback) {
				callback.onEvent(1, null,
						param1, param2);
			}
			if (renderType == 0) {
				glSurface.b(); // GLSurfaceView
			}
			try {
				if (null != audioTrack) {
					synchronized (audioTrack) {
						audioTrack.flush();
						audioTrack.stop();
						audioTrack.release();
					}
				}
			} catch (Exception e) {

			}
			reset();

			break;
		case 2:
			Log.printTag("SoftWareDecMediaPlayer.java", 0, 40,
					"MediaPlayerMgr", "handle EV_PLAYER_SEEK_COMPLETED");
			// Only a pending seek is settled: STARTED_SEEKING returns to STARTED and
			// PAUSED_SEEKING to PAUSED before the callback, and other states drop the event.
			if (state != PlayerState.STARTED_SEEKING && state != PlayerState.PAUSED_SEEKING) {
				Log.printTag("SoftWareDecMediaPlayer.java", 0, 40,
						"MediaPlayerMgr",
						"handle EV_PLAYER_SEEK_COMPLETED state error : " + state);
				return;
			}
			if (state == PlayerState.STARTED_SEEKING) {
				state = PlayerState.STARTED;
			} else if (state == PlayerState.PAUSED_SEEKING) {
				state = PlayerState.PAUSED;
			}

			if (null != callback) {
				callback.onEvent(2, null,
						param1, param2);
			}
			break;
		// Codes 3, 6, 7 and 8 are forwarded with no state change.
		case 3:
			if (null != callback) {
				callback.onEvent(3, null,
						param1, param2);
			}
			break;
		case 6:
			Log.printTag("SoftWareDecMediaPlayer.java", 0, 40,
					"MediaPlayerMgr", "handle EV_PLAYER_START_BUFFERING ");
			if (null != callback) {
				callback.onEvent(6,
						null, param1, param2);
			}
			break;
		case 7:
			Log.printTag("SoftWareDecMediaPlayer.java", 0, 40,
					"MediaPlayerMgr", "handle EV_PLAYER_ENDOF_BUFFERING ");
			if (null != callback) {
				callback.onEvent(7,
						null, param1, param2);
			}
			break;
		case 8:
			Log.printTag("SoftWareDecMediaPlayer.java", 0, 40,
					"MediaPlayerMgr", "handle EV_PLAYER_NOMORE_DATA ");
			if (null != callback) {
				callback.onEvent(8,
						null, param1, param2);
			}
			break;
		case 9:
			Log.printTag("SoftWareDecMediaPlayer.java", 0, 10,
					"MediaPlayerMgr", "handle EV_PLAYER_REDIRECT_ADDR ");
			if (null != callback) {
				// The only event forwarded with its byte buffer.
				callback.onEvent(9, buf,
						param1, param2);
			}
			break;
		case 50:
			Log.printTag("SoftWareDecMediaPlayer.java", 0, 10,
					"MediaPlayerMgr", "handle EV_PLAYER_ERR_UNKNOW ");
			// Codes 50, 52, 54 and 56 tear down from any state, unlike 51 and 53, which act only
			// while PREPARING.
			state = PlayerState.STOPPED;
			if (null != callback) {
				callback.onEvent(50, null,
						param1, param2);
			}
			if (renderType == 0) {
				glSurface.b(); // GLSurfaceView
			}
			try {
				if (null != audioTrack) {
					synchronized (audioTrack) {
						audioTrack.flush();
						audioTrack.stop();
						audioTrack.release();
					}
				}
			} catch (Exception e) {

			}
			reset();

			break;
		case 51:
			Log.printTag("SoftWareDecMediaPlayer.java", 0, 10,
					"MediaPlayerMgr", "handle EV_PLAYER_URL_ERROR ");
			// Outside PREPARING a URL error is logged and dropped.
			if (state != PlayerState.PREPARING) {
				Log.printTag("SoftWareDecMediaPlayer.java", 0, 10,
						"MediaPlayerMgr",
						"handle EV_PLAYER_URL_ERROR state error : " + state);
				return;
			}
			state = PlayerState.STOPPED;
			if (null != callback) {
				callback.onEvent(51, null,
						param1, param2);
			}
			if (renderType == 0) {
				glSurface.b(); // GLSurfaceView
			}
			try {
				if (null != audioTrack) {
					synchronized (audioTrack) {
						audioTrack.flush();
						audioTrack.stop();
						audioTrack.release();
					}
				}
			} catch (Exception e) {

			}
			reset();
			break;
		case 52:
			Log.printTag("SoftWareDecMediaPlayer.java", 0, 10,
					"MediaPlayerMgr", "handle EV_PLAYER_NET_ERROR ");
			state = PlayerState.STOPPED;
			if (null != callback) {
				callback.onEvent(52, null,
						param1, param2);
			}
			if (renderType == 0) {
				glSurface.b(); // GLSurfaceView
			}

			// Here only IllegalStateException from the track is caught, and its stack trace is
			// printed.
			try {
				if (null != audioTrack) {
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
			break;
		case 53:
			Log.printTag("SoftWareDecMediaPlayer.java", 0, 10,
					"MediaPlayerMgr", "handle EV_PLAYER_OPEN_FAILED ");
			if (state != PlayerState.PREPARING) {
				Log.printTag("SoftWareDecMediaPlayer.java", 0, 10,
						"MediaPlayerMgr",
						"handle EV_PLAYER_OPEN_FAILED state error : " + state);
				return;
			}
			state = PlayerState.STOPPED;
			if (null != callback) {
				callback.onEvent(53, null,
						param1, param2);
			}
			// An open failure skips the AudioTrack release and goes from the GL surface straight
			// to reset().
			if (renderType == 0) {
				glSurface.b(); // GLSurfaceView
			}
			reset();

			break;
		// Hardware decode failure is only logged, with no state change and no callback.
		case 55:
			Log.printTag("SoftWareDecMediaPlayer.java", 0, 10,
					"MediaPlayerMgr", "handle EV_PLAYER_HW_DEC_FAIL ");
			break;
		case 54:
			Log.printTag("SoftWareDecMediaPlayer.java", 0, 10,
					"MediaPlayerMgr", "handle EV_PLAYER_ERR_TIMEOUT ");
			state = PlayerState.STOPPED;
			if (null != callback) {
				callback.onEvent(54, null,
						param1, param2);
			}
			if (renderType == 0) {
				glSurface.b(); // GLSurfaceView
			}
			try {
				if (null != audioTrack) {
					synchronized (audioTrack) {
						audioTrack.flush();
						audioTrack.stop();
						audioTrack.release();
					}
				}
			} catch (Exception e) {

			}
			reset();
			break;
		case 56://文件流错误
			Log.printTag("SoftWareDecMediaPlayer.java", 0, 10,
					"MediaPlayerMgr", "handle EV_PLAYER_STREAM_ERR ");
			state = PlayerState.STOPPED;
			if (null != callback) {
				callback.onEvent(56, null,
						param1, param2);
			}
			if (renderType == 0) {
				glSurface.b(); // GLSurfaceView
			}
			try {
				if (null != audioTrack) {
					synchronized (audioTrack) {
						audioTrack.flush();
						audioTrack.stop();
						audioTrack.release();
					}
				}
			} catch (Exception e) {

			}
			reset();
			break;
		}
	}

}
