/*
 * Drives Android's MediaPlayer behind IPlayerBase, keeping its own PlayerState and reporting
 * events to an event Handler as integer messages. reset() picks TextureView or SurfaceView output;
 * open() attaches it, calls prepareAsync and arms a prepare timeout; the prepared listener moves
 * the state to PREPARED, after which start() plays. While STARTED, a 1.5 s timer compares
 * positions: an unchanged one starts buffering (message 21), a moved one ends it (message 22), and
 * a main-thread watchdog posted 12 s later catches stalls. endOfPlay() releases the player and
 * timers; stop(), near-end seeks and open() failures also drop the handler.
 */
package com.tencent.qqlive.mediaplayer.player;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import com.tencent.qqlive.mediaplayer.logic.Util;
import com.tencent.qqlive.mediaplayer.opengl.TCGLSurface;
import com.tencent.qqlive.mediaplayer.view.IVideoViewBase;
import com.tencent.qqlive.mediaplayer.view.TVK_PlayerVideoView;
import com.tencent.qqlive.mediaplayer.view.TVK_PlayerVideoView_Scroll;

import java.io.IOException;
import java.util.Timer;

import pi.Log;

/**
 * 
 * 创建系统播放核心播放器
 */
public class SystemMediaPlayer implements IPlayerBase
{
	private final String		logTag		   = "MediaPlayerMgr";
	private final String logFileName = "SystemMediaPlayer.java";

	//底层播放
	MediaPlayer					mMediaPlayer;

	//事件回调
	Handler						mEventHandler  = null;

	private Context				mContext = null;

	//错误代码
	int							errorCode;

	//播放地址
	private String				mUrl;

	/**
	 * open, start, pause, resume, seekTo and stop check this first and throw on a state they don't
	 * accept; the getters use it to avoid querying MediaPlayer when it can't answer.
	 */
	PlayerState			mState;

	//播放参数设置
	int							mStartPosition	  = 0;
	boolean						mVideoOptimization = false;
	/**
	 * Duration in ms cached from MediaPlayer; 0 means not yet known, and seekTo, getDuration and
	 * checkBuffering then fetch it again.
	 */
	int							mDuration		   = 0;
	/**
	 * Last position read from MediaPlayer, returned while the player can't be queried, such as
	 * after stop.
	 */
	int							mCurrentPosition   = 0;

	//视频窗口
	private IVideoViewBase		mVideoView;
	private TCGLSurface			mOpenGLTriangle;
	SurfaceView					mSurfaceView;

	TextureView					mTextureView;
	/**
	 * Set by reset(); when true, open() renders through a Surface on the TextureView's
	 * SurfaceTexture, otherwise through the SurfaceView's holder, and getPlayMode() reports 3 or 1
	 * to match.
	 */
	boolean							mUseTextureView = false;
	static private boolean	preferTextureView=true;

	/**
	 * Each instance has its own. They are written by start() and by the buffering timer thread.
	 */
	long						lastCheckedPosition = 0;
	/**
	 * When true, checkBuffering() ignores one unchanged-position sample and clears the flag.
	 */
	boolean 				skipBufferCheck = false;

	//监听播放器事件
	MediaPlayer.OnPreparedListener			onPreparedListener = new PreparedListener(this);
	MediaPlayer.OnCompletionListener		onCompletionListener = new CompletionListener(this);
	private MediaPlayer.OnErrorListener		onErrorListener = new ErrorListener(this);
	private MediaPlayer.OnInfoListener		onInfoListener = new InfoListener(this);
	private MediaPlayer.OnSeekCompleteListener	onSeekCompleteListener = new SeekCompleteListener(this);
	private MediaPlayer.OnBufferingUpdateListener	onBufferingUpdateListener = new BufferingUpdateListener(this);
	private MediaPlayer.OnVideoSizeChangedListener	onVideoSizeChangedListener = new VideoSizeListener(this);

	/**
	 * Created in open() only for TextureView output and released in reset3().
	 */
	private Surface				mSurface = null;

	/**
	 * Only TVK_PlayerVideoView and TVK_PlayerVideoView_Scroll are wired up; any other view leaves
	 * all view fields null. The scroll view also supplies a TextureView from API 14, the level
	 * that introduced TextureView.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public SystemMediaPlayer(Context context, Handler eventHandler, IVideoViewBase videoView)
	{
		if (eventHandler == null)
		{
			Log.printTag(logFileName, 0, 10, logTag, "SystemMediaPlayer handler is null");
		}
		mState = PlayerState.IDLE;
		mVideoView = videoView;
		mEventHandler = eventHandler;
		mContext = context;

		//初始视频窗口
		if (mVideoView instanceof TVK_PlayerVideoView)
		{
			mOpenGLTriangle   = mVideoView.getSelfPlayerView();
			mSurfaceView	  = mVideoView.getSysPlayerView();
			mTextureView	  = null;
		}
		else if (mVideoView instanceof TVK_PlayerVideoView_Scroll)
		{
			mOpenGLTriangle   = mVideoView.getSelfPlayerView();
			mSurfaceView	  = mVideoView.getSysPlayerView();
			mTextureView	  = null;
			if (Build.VERSION.SDK_INT >= 14)
				mTextureView = mVideoView.getTextureView();
		}
	}

	/**
	 * Chooses the output that open() attaches. With a TextureView on API 14+ and preferTextureView
	 * set, it shows the texture and cuts the prepare timeout from 25 s to 5 s; otherwise it shows
	 * the SurfaceView, first adding it for the scroll view, and the no-TextureView path also hides
	 * the OpenGL view.
	 */
	@Override
	@TargetApi(14)
	public void reset()
	{
		if (Build.VERSION.SDK_INT >= 14 && null != mTextureView)
		{
			if (preferTextureView)
			{
				mUseTextureView = true;
				mTextureView.setVisibility(View.VISIBLE);
				mPreparingTimeout=5000;
			}
			else
			{
				mUseTextureView = false;
				if (mVideoView instanceof TVK_PlayerVideoView_Scroll)
					((TVK_PlayerVideoView_Scroll) mVideoView).AddOtherSurfaceView();
				mSurfaceView.setVisibility(View.VISIBLE);
			}
		}
		else
		{
			mUseTextureView = false;
			if (mVideoView instanceof TVK_PlayerVideoView_Scroll)
				((TVK_PlayerVideoView_Scroll) mVideoView).AddOtherSurfaceView();
			mSurfaceView.setVisibility(View.VISIBLE);
			mOpenGLTriangle.setVisibility(View.GONE);
		}
	}

	/**
	 * Accepts only IDLE or STOPPED with a non-empty URL, and builds a fresh MediaPlayer on each
	 * call with all listeners registered before the data source is set. Runtime failures during
	 * setup do not throw: they release the player, set STOPPED, send 1003, 1004 or 1005 with the
	 * start offset and the PREPARING ordinal, and drop the handler.
	 */
	@Override
	@TargetApi(14)
	public void open(String url, int nMediaType, int nMediaFormat,
					 long position, String optUrl, boolean localVid) throws Exception
	{
		if ((mState != PlayerState.IDLE) && (mState != PlayerState.STOPPED))
		{
			Log.printTag(logFileName, 0, 20, logTag, "OpenPlayerByURL errPlayerState:" + mState);
			throw new Exception("OpenPlayerByURL:player error state: "
								+ mState);
		}
		if (TextUtils.isEmpty(url))
		{
			Log.printTag(logFileName, 0, 20, logTag, "OpenPlayerByURL url is null");
			throw new Exception("OpenPlayerByURL:emptyURL: " + url);
		}
		mState = PlayerState.INITIALIZED;
		errorCode = 0;
		mUrl = url;

		// The start offset is kept as int milliseconds; open() itself does not seek,
		// PreparedListener does once preparation ends.
		mStartPosition = (int) position;
		mVideoOptimization = (mStartPosition <= 0) ? false : true;
		mDuration		   = 0;
		mCurrentPosition   = 0;
		
		mMediaPlayer = new MediaPlayer();
		mMediaPlayer.reset();
		mMediaPlayer.setOnPreparedListener(onPreparedListener);
		mMediaPlayer.setOnCompletionListener(onCompletionListener);
		mMediaPlayer.setOnErrorListener(onErrorListener);
		mMediaPlayer.setOnInfoListener(onInfoListener);
		mMediaPlayer.setOnBufferingUpdateListener(onBufferingUpdateListener);
		mMediaPlayer.setOnSeekCompleteListener(onSeekCompleteListener);
		mMediaPlayer.setOnVideoSizeChangedListener(onVideoSizeChangedListener);
		
		try
		{
			mMediaPlayer.setDataSource(this.mContext, Uri.parse(url));
			if (mUseTextureView && null != mTextureView)
			{
				SurfaceTexture st = this.mTextureView.getSurfaceTexture();
				mSurface = new Surface(st);
				mMediaPlayer.setSurface(mSurface);
			}
			else
			{
				mMediaPlayer.setDisplay(this.mSurfaceView.getHolder());
			}
			mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mMediaPlayer.setScreenOnWhilePlaying(true);
			// prepareAsync returns at once; PreparedListener receives the result later and only
			// accepts it while the state is PREPARING, which the next line sets.
			mMediaPlayer.prepareAsync();

			mState = PlayerState.PREPARING;

			//针对prepare时间比较长的情况开启定时器
			startPrepareTimer();
		} 
		catch (IllegalStateException e)
		{
			destroyPrepareTimer();
			Util.logError(logTag, e);
			Log.printTag(logFileName, 0, 40, logTag, "OpenPlayerByURL() IllegalStateException: " + e.toString());
			mState = PlayerState.STOPPED;
			// Releasing the player and leaving the state STOPPED lets a later open() start over.
			reset3();
			if (mEventHandler != null)
			{
				Message msg = new Message();
				msg.what = 1003;
				msg.arg1 = mStartPosition;
				msg.arg2 = PlayerState.PREPARING.ordinal();
				mEventHandler.sendMessage(msg);
			}
			// Once the handler is null, every send here is guarded by a null check and skipped, so
			// the caller gets no more messages from this session.
			mEventHandler = null;
		} 
		catch (IllegalArgumentException e)
		{
			Util.logError(logTag, e);
			Log.printTag(logFileName, 0, 40, logTag, "OpenPlayerByURL() IllegalArgumentException: " + e.toString());
			mState = PlayerState.STOPPED;
			reset3();
			if (mEventHandler != null)
			{
				Message msg = new Message();
				msg.what = 1004;
				msg.arg1 = mStartPosition;
				msg.arg2 = PlayerState.PREPARING.ordinal();
				mEventHandler.sendMessage(msg);
			}
			mEventHandler = null;
		} 
		catch (SecurityException e)
		{
			Util.logError(logTag, e);
			Log.printTag(logFileName, 0, 40, logTag, "OpenPlayerByURL() SecurityException: " + e.toString());
			mState = PlayerState.STOPPED;
			reset3();
			if (mEventHandler != null)
			{
				Message msg = new Message();
				msg.what = 1005;
				msg.arg1 = mStartPosition;
				msg.arg2 = PlayerState.PREPARING.ordinal();
				mEventHandler.sendMessage(msg);
			}
			mEventHandler = null;
		} 
		catch (IOException e)
		{
			Util.logError(logTag, e);
			Log.printTag(logFileName, 0, 40, logTag, "OpenPlayerByURL() IOException: " + e.toString());
			
			// The state is INITIALIZED here, so stop() does not throw; it releases everything and
			// drops the handler before the IOException reaches the caller.
			stop();
			throw e;
		}
	}

	@Override
	public void start() throws Exception
	{
		// Only valid after PreparedListener has set PREPARED.
		if (mState != PlayerState.PREPARED)
		{
			throw new Exception("Start state: " + mState);
		}

		mMediaPlayer.start();
		mState = PlayerState.STARTED;
		mPositionMoved=false;
		startPlayStatusTimer();
		// The first buffering sample compares against the start offset: if playback started at
		// 60000 ms and the first tick, which runs at once, still reads 60000, checkBuffering sends
		// 21 and arms the watchdog.
		lastCheckedPosition = mStartPosition;
		startCheckBufferEventTimer();
	}

	@Override
	public void pause() throws Exception
	{
		// A pending seek survives the pause: STARTED_SEEKING becomes PAUSED_SEEKING, and resume()
		// turns it back.
		if (mState == PlayerState.STARTED||mState==PlayerState.STARTED_SEEKING)
		{
			Log.printTag(logFileName, 0, 40, logTag, "pause");
			mMediaPlayer.pause();
			if (mState==PlayerState.STARTED_SEEKING)
				mState = PlayerState.PAUSED_SEEKING;
			else
				mState = PlayerState.PAUSED;
		}
		else
		{
			throw new Exception("Pause:error state: " + mState);
		}
		
	}

	@Override
	public void resume() throws Exception
	{
		if (mState == PlayerState.PAUSED ||mState == PlayerState.PAUSED_SEEKING)
		{
			Log.printTag(logFileName, 0, 40, logTag, "Resume");
			mMediaPlayer.start();
			if (mState == PlayerState.PAUSED_SEEKING)
			{
				mState = PlayerState.STARTED_SEEKING;
			}
			else
			{
				mState = PlayerState.STARTED;
			}
		}
		else
		{
			throw new Exception("Resume:error state: " + mState);
		}
	}

	/**
	 * Releases the native player and the texture Surface and nulls both, so a second call does
	 * nothing. It shares the object lock with checkBuffering, so the polling thread cannot query
	 * the player while it is being released.
	 */
	public synchronized void reset3()
	{
		if (mMediaPlayer != null)
		{
			mMediaPlayer.reset();
			mMediaPlayer.release();
			mMediaPlayer = null;
		}
		if (mSurface != null)
		{
			mSurface.release();
			mSurface = null;
		}
	}
	
	/**
	 * Shared teardown for stop(), near-end seeks and the buffer watchdog; each step tolerates
	 * repetition, so it may run more than once. It leaves mEventHandler to the callers.
	 */
	public synchronized void endOfPlay()
	{
		mState = PlayerState.STOPPED;
		reset3();
		destroyPlayStatusTimer();
		destroyPrepareTimer();
		destroyCheckBufferTimer();
		// The 1.5 s polling timer has no destroy helper, so it is purged and cancelled here.
		if (mBufferingEventTimer!=null)
		{
			mBufferingEventTimer.purge();
			mBufferingEventTimer.cancel();
			mBufferingEventTimer=null;
		}
	}
	
	@Override
	public void stop() throws Exception
	{
		// A second stop() throws instead of doing nothing.
		if (mState == PlayerState.STOPPED)
		{
			throw new Exception("Stop:error state: " + mState);
		}
		endOfPlay();
		mEventHandler = null;
	}

	//mode:2: value in count of millisecond
	//     4: value in percentage of total duration
	@Override
	public void seekTo(int value, int mode) throws Exception
	{
		// Seeking is allowed only while started or paused, with or without a seek pending; the
		// state takes or keeps the matching SEEKING variant.
		if (mState == PlayerState.STARTED || mState == PlayerState.PAUSED ||
				mState == PlayerState.STARTED_SEEKING || mState == PlayerState.PAUSED_SEEKING)
		{
			if (mState == PlayerState.STARTED ||mState == PlayerState.STARTED_SEEKING)
				mState = PlayerState.STARTED_SEEKING ;
			else
				mState = PlayerState.PAUSED_SEEKING ;
		} else
		{
			throw new Exception("SeekTo:error state: " + mState);
		}
		
		Log.printTag(logFileName, 0, 40, logTag, "In SysPlayer SeekTo: value= " + value + " mode= " + mode);
		if (mDuration==0)
			mDuration=mMediaPlayer.getDuration();
		
		// A target near the end counts as finishing playback: with a 120000 ms duration, a seek to
		// 118000 leaves 2000 < 3000, so the player is torn down, message 0 is sent and the handler
		// dropped; mode 4 does the same only at exactly 100.
		if (((mode == 2) && (mDuration!=0) && (mDuration - value < 3000))
			|| ((mode == 4) && (value == 100)))
        {
			Log.printTag(logFileName, 0, 40, logTag, "In SysPlayer SeekTo, near to end, value= " + value + " mode= " + mode);
			endOfPlay();
			if (mEventHandler!=null)
			{
				mEventHandler.sendEmptyMessage(0);
				mEventHandler=null;
			}
        }
		else if (mode == 2)
		{
			mMediaPlayer.seekTo(value);
			// While earlier buffering is still pending, only the watchdog's reference moves to the
			// new target; no second 21 is sent and the existing 12 s check stays scheduled.
			if (mBuffering)
			{
				mBufferCheckPosition = value;
				return;
			}
			mBuffering = true;

			if (mEventHandler != null)
				mEventHandler.sendEmptyMessage(21);
			startCheckBufferTimer();
		}
		else if (mode == 4)
		{
			if (mDuration==0)
				mDuration=mMediaPlayer.getDuration();
			// Percentage of the duration in int math: 25 of 200000 ms gives 50000.
			int newposition = mDuration * value / 100;
			mMediaPlayer.seekTo(newposition);
			if (mBuffering)
			{
				mBufferCheckPosition = newposition;
				return;
			}
			mBuffering = true;

			if (mEventHandler != null)
				mEventHandler.sendEmptyMessage(21);
			startCheckBufferTimer();
		} 
		else
		{
			Log.printTag(logFileName, 0, 20, logTag, "Wrong Seek Mode: " + mode);
		}
	}

	//避免在setDataSource前或者stop后等异常情况出现
	@Override
	public long getDuration()
	{
		// MediaPlayer is not queried before playback states or after stop; the cached value, set
		// by PreparedListener, is returned instead.
		if (mMediaPlayer == null || mState == PlayerState.IDLE || mState == PlayerState.INITIALIZED
			|| mState == PlayerState.PREPARING || mState == PlayerState.PREPARED
			|| mState == PlayerState.STOPPED)
		{
			return mDuration;
		}
		if (mDuration==0)
			mDuration=mMediaPlayer.getDuration();
		return mDuration;
	}

	@Override
	public long getCurrentPosition()
	{
		// While PREPARED it returns the start offset, where playback will begin; in playing,
		// paused and seeking states it queries MediaPlayer and caches the result for use after
		// stop.
		if (mMediaPlayer == null || mState == PlayerState.IDLE || mState == PlayerState.INITIALIZED
			|| mState == PlayerState.PREPARING || mState == PlayerState.STOPPED)
		{
			return mCurrentPosition;
		}
		else if (mState == PlayerState.PREPARED)
		{
			return mStartPosition;
		}
		else
		{
			mCurrentPosition = mMediaPlayer.getCurrentPosition();
			return mCurrentPosition;
		}
	}
	
	public long getBufferedDuration()
	{
		return 0;
	}

	public int getVideoWidth()
	{
		// Only queries MediaPlayer in started, paused or seeking states; otherwise returns 0.
		if (mMediaPlayer == null || mState == PlayerState.IDLE || mState == PlayerState.INITIALIZED
			|| mState == PlayerState.PREPARING || mState == PlayerState.PREPARED
			|| mState == PlayerState.STOPPED)
		{
			Log.printTag(logFileName, 0, 40, logTag, "getVideoWidth() is called in improper situation: " + mState);
			return 0;
		}
		
		return mMediaPlayer.getVideoWidth();
	}

	public int getVideoHeight()
	{
		if (mMediaPlayer == null || mState == PlayerState.IDLE || mState == PlayerState.INITIALIZED
			|| mState == PlayerState.PREPARING || mState == PlayerState.PREPARED
			|| mState == PlayerState.STOPPED)
		{
			Log.printTag(logFileName, 0, 40, logTag, "getVideoHeight() is called in improper situation: " + mState);
			return 0;
		}
		return mMediaPlayer.getVideoHeight();
	}

	public boolean isPlaying()
	{
		if (mMediaPlayer == null)
		{
			Log.printTag(logFileName, 0, 40, logTag, "isPlaying() is called when mMediaPlayer is null!");
			return false;
		}
		// In these states MediaPlayer's own flag decides, so a paused player reports false.
		if (mState == PlayerState.PREPARED || mState == PlayerState.STARTED ||
				mState == PlayerState.PAUSED || mState == PlayerState.STARTED_SEEKING ||mState == PlayerState.PAUSED_SEEKING)
		{
			return mMediaPlayer.isPlaying();
		}
		return false;
	}

	public boolean isLooping()
	{
		return false;
	}

	public String getStreamInfo()
	{
		return  "";
	}
	
	public boolean isPaused()
	{
		return PlayerState.PAUSED == mState || PlayerState.PAUSED_SEEKING == mState;
	}

	/**
	 * Nulled on destroy, so a PlayStatusTimerTask already running sees null and posts nothing.
	 */
	Timer mPlayStatusTimer=null;
    
    private void startPlayStatusTimer()
	{
		if (mPlayStatusTimer==null)
		{
			mPlayStatusTimer=new Timer("SystemMediaPlayer.startCheckPlayStatusTimer");
			PlayStatusTimerTask playStatusTimerTask = new PlayStatusTimerTask(this);
			mPlayStatusTimer.schedule(playStatusTimerTask, 10000L);
		}
	}
	
	final void destroyPlayStatusTimer()
	{
		if (mPlayStatusTimer!=null)
		{
			mPlayStatusTimer.cancel();
			mPlayStatusTimer=null;
		}
	}
	
	/**
	 * Created with no Looper argument, so it binds to the constructing thread's Looper; timer
	 * tasks post through it to run their checks on that thread.
	 */
	Handler mMainHandler=new Handler();
	Runnable checkPlayStatusTask = new PositionCheckTask(this);
	
	//用来记录播放位置是否已从起始位置移动
	boolean mPositionMoved=false;
    
	Timer mPreparingTimer=null;
    /**
     * Prepare timeout in ms: 25 s unless reset() chose TextureView output, which sets 5 s.
     */
    private int mPreparingTimeout = 25000;
    Runnable checkPreparingTask = new PreparingCheckTask(this);
    
    /**
     * One-shot: if preparation outlasts mPreparingTimeout, PreparingTimerTask posts
     * checkPreparingTask to the main handler; destroyPrepareTimer() cancels it, as
     * PreparedListener does on success.
     */
    private void startPrepareTimer()
	{
		if (mPreparingTimer==null)
		{
			mPreparingTimer=new Timer("SystemMediaPlayer.startCheckPreparingTimer");
			PreparingTimerTask preparingTimerTask = new PreparingTimerTask(this);
			mPreparingTimer.schedule(preparingTimerTask, mPreparingTimeout);
		}
	}
	
	final void destroyPrepareTimer()
	{
		if (mPreparingTimer!=null)
		{
			mPreparingTimer.cancel();
			mPreparingTimer=null;
		}
	}
	
	/**
	 * True between a detected stall or seek and its end; it keeps 21 from being sent twice. Read
	 * and written by the polling timer thread, the main handler and the control methods.
	 */
	boolean mBuffering=false;

	private void startCheckBufferTimer()
	{
		Log.printTag(logFileName, 0, 40, logTag, "startCheckBufferTimer");
		// Removing first keeps only one watchdog pending, so each call restarts the 12 s window.
		mMainHandler.removeCallbacks(checkBufferTask);
		mMainHandler.postDelayed(checkBufferTask, 12000);
		// Reference for BufferStatusChecker; a reading of 0 falls back to the start offset, e.g. 0
		// with a start offset of 30000 gives 30000.
		mBufferCheckPosition=getCurrentPosition();
		if (0==mBufferCheckPosition)
			mBufferCheckPosition=mStartPosition;
		mBuffering=true;
	}
	
	final void destroyCheckBufferTimer()
	{
		Log.printTag(logFileName, 0, 40, logTag, "destroyCheckBufferTimer");
		mMainHandler.removeCallbacks(checkBufferTask);
		mBuffering=false;
	}
	
	private Timer mBufferingEventTimer;

	private void startCheckBufferEventTimer()
	{
		//定时检查Buffering事件
		mBufferingEventTimer=new Timer("SystemMediaPlayer.startCheckBufferingEventTimer");
		// Fixed-delay schedule: first run at once, then every 1500 ms on the timer's thread until
		// endOfPlay() cancels it.
		mBufferingEventTimer.schedule(new BufferingEventTimerTask(this), 0, 1500);
	}
	
	//由定时器调用,通过比较播放位置判断buffering的开始与结束
	final synchronized void checkBuffering()
	{
		// mPositionMoved turns true the first time a sample differs from the start offset and
		// stays true until the next start().
		long position=getCurrentPosition();
		if (mPositionMoved==false)
		{
			if (position!=this.mStartPosition)
				mPositionMoved = true;
		}
		
		if (mBuffering==true)
		{
			// Buffering cannot continue in these states, so it ends at once: the watchdog is
			// removed, message 22 is sent and the sample becomes the next baseline.
			if ((mState==PlayerState.IDLE)||(mState==PlayerState.INITIALIZED)
					||(mState==PlayerState.PREPARING)||(mState==PlayerState.PREPARED)
					||(mState==PlayerState.PAUSED)||(mState==PlayerState.STOPPED))
			{
				destroyCheckBufferTimer();
				lastCheckedPosition=position;
				mBuffering=false;
				if (mEventHandler != null)
					mEventHandler.sendEmptyMessage(22);
				Log.printTag(logFileName, 0, 40, logTag, "checkBuffing(): PLAYER_INFO_ENDOF_BUFFERING is sent in status "+mState);
			}
			else if ((mState==PlayerState.PAUSED_SEEKING)||(mState==PlayerState.STARTED_SEEKING))
			{
				Log.printTag(logFileName, 0, 40, logTag, "checkBuffing(): SEEKING's END_OF_BUFFERING will be sent in onSeekComplete, status "+mState);
			}
			else if (mState==PlayerState.STARTED)
			{
				// While playing, any movement since the last sample ends buffering, e.g. 45000
				// then 46500 sends 22.
				if (lastCheckedPosition!=position)
				{
					destroyCheckBufferTimer();
					lastCheckedPosition=position;
					mBuffering=false;
					if (mEventHandler != null)
						mEventHandler.sendEmptyMessage(22);
					Log.printTag(logFileName, 0, 40, logTag, "checkBuffing(): PLAYER_INFO_ENDOF_BUFFERING is sent because pos is changed.");
				}
			}
			else
			{
				Log.printTag(logFileName, 0, 20, logTag, "checkBuffing(): We find a unproceeded status "+mState);				
			}
		}
		else
		{
			if ((mState==PlayerState.IDLE)||(mState==PlayerState.INITIALIZED)
					||(mState==PlayerState.PREPARING)||(mState==PlayerState.PREPARED)
					||(mState==PlayerState.PAUSED)||(mState==PlayerState.STOPPED)
					||(mState==PlayerState.PAUSED_SEEKING)||(mState==PlayerState.STARTED_SEEKING))
			{
				//这些状态下不做处理
			}
			else if (mState==PlayerState.STARTED)
			{
				if (lastCheckedPosition==position)	//相等时,认为开始buffering
				{
					// One sample is ignored per set flag; the next unchanged sample counts.
					if (skipBufferCheck==true)
					{
						skipBufferCheck=false;
					}
					else
					{
						if (mDuration==0)
							mDuration=mMediaPlayer.getDuration();
						// A position equal to the duration means playback reached the end, so no
						// buffering is reported: with a 90000 ms duration, a position stuck at
						// 90000 sends nothing.
						if (mDuration!=position)
						{
							mBuffering=true;
							if (mEventHandler != null)
								mEventHandler.sendEmptyMessage(21);
							startCheckBufferTimer();
						}
					}
				}
				else
				{
					// Keeps the newest position as the baseline for the tick 1.5 s later.
					lastCheckedPosition=position;
				}
			}
			else
			{
				Log.printTag(logFileName, 0, 20, logTag, "checkBuffing(): We find a unproceeded status "+mState);				
			}
		}
	}
	
	/**
	 * Position the 12 s watchdog compares against; set by startCheckBufferTimer or by a repeat
	 * seek.
	 */
	long mBufferCheckPosition=0;
	Runnable checkBufferTask = new BufferStatusChecker(this);
	
	@Override
	public int getBufferPercent()
	{
		return 0;
	}

	public int getPlayMode()
	{
		return (mUseTextureView == true? 3: 1);
	}

	public void setVideoRegion(int left, int top, int right, int bottom, int width, int height)
	{
	}

	public int getPlayerType()
	{
		return 1;
	}

	public void setViewSize(int width, int height)
	{
	}

	public int getCurrentTrack()
	{
		return -1;
	}

	public void setMute(boolean mute)
	{
	}

	public void setScaleParam(int width, int height, float scale)
	{
		Log.printTag(logFileName, 0, 20, logTag, "setScaleParam can't be use in SystemMediaPlayer, return");
	}

	@Override
	public void setVolume(int audioHandle, int audioIndex, float value)
	{
		if (mMediaPlayer != null)
		{
			// Both channels get the same value; audioHandle and audioIndex are ignored.
			mMediaPlayer.setVolume(value, value);
		}
	}

	/**
	 * The system player draws into its SurfaceView, which sizes itself to the video.
	 */
	@Override
	public void setDisplayRect(int x, int y, int width, int height, int videoWidth, int videoHeight)
	{
	}

	@Override
	public void setSize(int width, int height)
	{
	}

	@Override
	public void setLooping(boolean isLoop)
	{
		if (mMediaPlayer != null)
		{
			mMediaPlayer.setLooping(isLoop);
		}
	}

	@Override
	public long getBufferedPosition()
	{
		// getBufferedDuration() returns 0, so this equals the current position.
		return getCurrentPosition() + getBufferedDuration();
	}

	@Override
	public int getVideoWidth2()
	{
		return getVideoWidth();
	}

	@Override
	public int getVideoHeight2()
	{
		return getVideoHeight();
	}

	@Override
	public String getCurrentUrl()
	{
		return mUrl;
	}

	@Override
	public boolean isPlaying2()
	{
		return isPlaying();
	}

	@Override
	public boolean isPrepared()
	{
		// True from PREPARED through the playing, paused and seeking states.
		return mState != PlayerState.IDLE && mState != PlayerState.INITIALIZED
				&& mState != PlayerState.PREPARING && mState != PlayerState.STOPPED;
	}

	@Override
	public int getAudioSessionId()
	{
		return mMediaPlayer != null ? mMediaPlayer.getAudioSessionId() : 0;
	}

	@Override
	public boolean isSeeking()
	{
		return mState == PlayerState.STARTED_SEEKING || mState == PlayerState.PAUSED_SEEKING;
	}

	@Override
	public int getState()
	{
		return mState.ordinal();
	}

	@Override
	public int getCurrentState()
	{
		return mState.ordinal();
	}

	@Override
	public int getViewId()
	{
		if (mUseTextureView && mTextureView != null)
		{
			return mTextureView.getId();
		}
		return mSurfaceView != null ? mSurfaceView.getId() : 0;
	}

	/**
	 * Android's MediaPlayer takes no TCP settings.
	 */
	@Override
	public void setTcpTimeOut(int timeout, int retryCount)
	{
	}

	@Override
	public long getBufferLength()
	{
		return getBufferedDuration();
	}

	/**
	 * The system player plays one whole file, clip 0.
	 */
	@Override
	public int getCurrentClipNo()
	{
		return 0;
	}

	@Override
	public String getCurrentSubText()
	{
		return "";
	}

	/**
	 * Android's MediaPlayer decodes in hardware.
	 */
	@Override
	public int getDecodeMode()
	{
		return 1;
	}

	@Override
	public String getPlayerVersion()
	{
		return Build.VERSION.RELEASE;
	}

	@Override
	public void setTimecostInfo(int getvinfo, int getkey, int syncTime, int ts, int m3u8, int reserved)
	{
	}

	@Override
	public void setVideoScaleParam(int width, int height, float scale)
	{
		setScaleParam(width, height, scale);
	}
}
