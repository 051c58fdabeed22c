/*
 * Adapts a native playback engine to the IPlayerBase interface and picks which video decoder
 * renders its output. open() and reopenAt() configure the native player through playerHandle and
 * start an asynchronous prepare. The prepared event, handled by EventHandler on the main looper,
 * then builds an ISelfMediaPlayer for a chosen decoder type, and most playback calls are forwarded
 * to that object. Decoder-failure events capture the position, set decoderType and
 * isSwitchingPlayer, and call reopenAt so that the next prepared event rebuilds the player with
 * the new decoder. The shared state is playerHandle, selfPlayer, decoderType, switchReason and
 * isSwitchingPlayer.
 */
package com.tencent.qqlive.mediaplayer.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import com.tencent.qqlive.mediaplayer.config.MediaPlayerConfig;
import com.tencent.qqlive.mediaplayer.logic.PlayerStrategy;
import com.tencent.qqlive.mediaplayer.opengl.TCGLSurface;
import com.tencent.qqlive.mediaplayer.playernative.IPlayerNativeCallBack;
import com.tencent.qqlive.mediaplayer.playernative.PlayerNative;
import com.tencent.qqlive.mediaplayer.utils.Utils;
import com.tencent.qqlive.mediaplayer.view.IVideoViewBase;
import com.tencent.qqlive.mediaplayer.view.TVK_PlayerVideoView;
import com.tencent.qqlive.mediaplayer.view.TVK_PlayerVideoView_Scroll;

import java.util.ArrayList;

import pi.Log;

// 网络视频播放 自研播放器适配层
public class SelfMediaPlayerAdapter implements IPlayerBase
{

    /**
     * Handler bound to the main looper that processes the prepared and decoder-failure events. It
     * is null only when no main looper exists.
     */
    EventHandler eventHandler;
    /**
     * Receives the numeric result codes posted by EventHandler. reset() sets it to null.
     */
    Handler callbackHandler = null;
    private IVideoViewBase videoView;
	private Context context;
	
	/**
	 * open() accepts only IDLE or STOPPED. It then moves through INITIALIZED to PREPARING; start()
	 * sets STARTED, stop() sets STOPPED and reset() sets IDLE.
	 */
	PlayerState playerState;
	/**
	 * Handle returned by InitPlayer, passed to every native call and to createPlayer. reopenAt
	 * replaces it with a new one.
	 */
	private int playerHandle = 0;
	private PlayerNative nativePlayer = null;
    /**
     * Created only while handling the prepared event and set to null before each reopen. While it
     * is null, the forwarding methods return their defaults or do nothing.
     */
    private ISelfMediaPlayer selfPlayer = null;
    /**
     * Passed to every createPlayer call together with the handle and view.
     */
    int outputWidth = 0;
    int outputHeight = 0;
    
    /**
     * 通用播放器参数设置
     */
    private int adConfigId = 0;						// 广告动态配置
    /**
     * Applied to the native player only when the timeout is above zero and the retry count is zero
     * or more, during open or reopen.
     */
    private int tcpTimeout = 0;					// TCP连接超时时间
    private int retryCount = 0;					// 重连次数 
    
    /**
     * 缓存打开参数
     */
    private boolean isLive;
    /**
     * Cached by open() so that reopenAt can rebuild the same source after a decoder switch.
     */
    private String sourceUrl;
    private int sourceType;
    private int formatType;
    /**
     * Holds the duration argument of open(), which is later passed as the end position.
     */
    private long endPosition;
    private String userInfo;
    
    /**
     * Set by a failure event before reopenAt. The next prepared event then uses decoderType
     * directly instead of the strategy try list. It is cleared when that player is created, or
     * when software decoding also fails.
     */
    private boolean isSwitchingPlayer = false;          // 标记正在切换播放器
    
    /**
     * Maps decoder codes to names and is used only in log text.
     */
    private SparseArray<String> decoderNames = new SparseArray<String>();        // 解码器名字集合
    
    /**
     * Head of the try list at a normal prepared event, before any fallback happens.
     */
    private int firstDecoderType = 0;     // 首次初始化播放器的解码器类型
    private int decoderType = 0;          // 当前的解码器类型
    private int decoderPolicy = 0;       // 生效的解码策略
    private int switchReason = 0;       // 切换播放器的原因
    /**
     * Only ever incremented. The first MediaCodec retry event keeps decoder 4, and every later one
     * switches to software.
     */
    private int mediaCodecRetryCount = 0;               // MediaCodec重试次数计数
    
    /**
     * Read only on a normal prepared event. When true, the try list is just the software decoder.
     */
    private boolean forceSoftwareDecoder = false;       // 强制使用软解
        
    /**
     * 播放器回调接口定义
     */         
    ISelfMediaPlayer.ISelfMediaPlayerCallBack selfPlayerCallback = new SelfPlayerCallback(this);
    
    /**
     * Handed to every InitPlayer call, so it also serves the handles that reopenAt creates.
     */
    IPlayerNativeCallBack mCall = new NativePlayerCallback(this);
    
    /**
     * 构造函数
     * @param cx 上下文
     * @param cbHandler 上层对象的回调handler
     * @param outVideo 视频输出view
     */
	public SelfMediaPlayerAdapter(Context cx, Handler cbHandler, IVideoViewBase outVideo)
	{
		// A null handler is only logged and construction continues.
		if (cbHandler == null)
			Log.printTag("SelfMediaPlayerAdapter.java", 0, 
					10, "MediaPlayerMgr", "SelfDevelopedMediaPlayer handler is null");
		
	    initDecoderNames();
	        
	    nativePlayer = PlayerNative.GetPlayerInstance();
	    videoView = outVideo;  
		context = cx;
		callbackHandler = cbHandler;
		
		// The handler always runs on the main looper. If the calling thread is not the main thread
		// and has no looper, Looper.prepare gives it one.
		Looper looper = Looper.getMainLooper();
		if(null != looper)
		{
			if (Looper.getMainLooper() != Looper.myLooper() && Looper.myLooper() == null) 
				Looper.prepare();
			eventHandler = new EventHandler(looper);
		}
		else
		{
			Log.printTag("SelfMediaPlayerAdapter.java", 0,
			        10, "MediaPlayerMgr", "MediaPlayerManager, mEventHandler is NULL");
			eventHandler = null;
		}
		
		// Starting in IDLE lets the first open() pass its state check.
		playerState = PlayerState.IDLE;
	}
    
	/**
     * open:打开一个流媒体
     * 
     * @param url :流地址
     * @param type ：视频类型
     * @param format ：视频格式
     */
    @Override
    public void open(String url, int type, int format, 
    		long startPosition, long duration, String userInfo,boolean isLive) throws Exception 
    {
    	// Calling open twice without stop() throws here, because the state is then PREPARING or
    	// STARTED.
    	if(playerState != PlayerState.IDLE && playerState != PlayerState.STOPPED)
    	{
    		throw new Exception("player error state: " + playerState);
    	}
    	
    	playerState = PlayerState.INITIALIZED;
    	
    	// 缓存打开参数
    	this.sourceUrl = url;
    	this.sourceType = type;
    	this.formatType = format;
    	this.endPosition = duration;
    	this.isLive = isLive;
    	this.userInfo = userInfo;
    	
    	// The handle must exist before any setter below can use it, so InitPlayer comes first.
    	playerHandle = nativePlayer.InitPlayer(mCall, this.context,  format, isLive);
    	nativePlayer.setUserInfo(userInfo, "", "", "");
    	nativePlayer.setBufferSize(playerHandle, MediaPlayerConfig.PlayerConfig.getInitialBufferSize(),
    	        MediaPlayerConfig.PlayerConfig.getMinBufferSize(), MediaPlayerConfig.PlayerConfig.getMaxBufferSize());
    	// The ad configuration is sent only for positive ids.
    	if (adConfigId > 0)
    		nativePlayer.setAdConfig(playerHandle, adConfigId, 0, 0, 0);    
    	nativePlayer.setDataSource(playerHandle, "0", url, type, format, isLive);
    	
    	// A start position is sent only when positive. With 0, playback starts from the beginning
    	// and the duration is not passed as an end position.
    	if (startPosition > 0)
    	    nativePlayer.setStartAndEndPosition(playerHandle, startPosition, duration);
    	
    	// 设置播放器状态
    	playerState = PlayerState.PREPARING;
    	
    	if(0 < tcpTimeout && 0 <= retryCount)
    	{
    	    nativePlayer.setTcpTimeoutAndRetry(playerHandle, tcpTimeout, retryCount);
    	}
    	
    	// 设置播发器策略：1 视频帧模式，2 音频帧模式
        nativePlayer.setExtraParameters(playerHandle, 1, 
                MediaPlayerConfig.PlayerConfig.getVideoFrameMode(), 0);
        nativePlayer.setExtraParameters(playerHandle, 2, 
                MediaPlayerConfig.PlayerConfig.getAudioFrameMode(), 0);
    	
    	// A nonzero result calls reset(), which releases the handle and nulls nativePlayer,
    	// callbackHandler and context, and then throws.
    	int ret = nativePlayer.prepareAsync(playerHandle);
    	if( ret != 0 )
    	{
    	    reset(); 
    		throw new Exception("prepareAsync failed!!");
    	}
    }
    
    /**
     * Releases the current handle and repeats open's setup with the cached parameters at a new
     * start position. Unlike open, it skips the state check and the INITIALIZED step. EventHandler
     * calls it after setting decoderType and isSwitchingPlayer.
     */
    public void reopenAt(long startPosition) throws Exception
    {
        nativePlayer.unInitPlayer(playerHandle);
        playerHandle = nativePlayer.InitPlayer(mCall, this.context,  this.formatType, this.isLive);
        nativePlayer.setUserInfo(userInfo, "", "", "");
        nativePlayer.setBufferSize(playerHandle, MediaPlayerConfig.PlayerConfig.getInitialBufferSize(),
                MediaPlayerConfig.PlayerConfig.getMinBufferSize(), MediaPlayerConfig.PlayerConfig.getMaxBufferSize());
        if (adConfigId > 0)
            nativePlayer.setAdConfig(playerHandle, adConfigId, 0, 0, 0);    
        nativePlayer.setDataSource(playerHandle, "0", sourceUrl, sourceType, formatType, isLive);
        
        if (startPosition > 0)
            nativePlayer.setStartAndEndPosition(playerHandle, startPosition, endPosition); 
        
        // 设置播放器状态
        playerState = PlayerState.PREPARING;
        
        if(0 < tcpTimeout && 0 <= retryCount)
        {
            nativePlayer.setTcpTimeoutAndRetry(playerHandle, tcpTimeout, retryCount);
        }
        
        // 设置播发器策略：1 视频帧模式，2 音频帧模式
        nativePlayer.setExtraParameters(playerHandle, 1, 
                MediaPlayerConfig.PlayerConfig.getVideoFrameMode(), 0);
        nativePlayer.setExtraParameters(playerHandle, 2, 
                MediaPlayerConfig.PlayerConfig.getAudioFrameMode(), 0);
        
        int ret = nativePlayer.prepareAsync(playerHandle);
        if( ret != 0 )
        {
            reset();
            throw new Exception("prepareAsync failed!!");
        }
    }
    
    /**
     * 显示视频输出surface
     * 
     * 自研播放器使用OpenGL渲染时，需要添加一个GL Surface到VideoView里
     */    
    @Override
    public void showActiveSurface()
    {
        // For a plain video view, the GL view is shown and the system SurfaceView is hidden. Other
        // view types besides the scroll view are left unchanged.
        if(videoView instanceof TVK_PlayerVideoView)
        {
            videoView.getSelfPlayerView().setVisibility(View.VISIBLE);
            videoView.getSysPlayerView().setVisibility(View.GONE);              
        }
        else if(videoView instanceof TVK_PlayerVideoView_Scroll)   // ScrollWindow
        {
            TVK_PlayerVideoView_Scroll v = (TVK_PlayerVideoView_Scroll)videoView;
            // The scroll view first adds its other surface view, and only then are the views
            // fetched and their visibility toggled.
            v.AddOtherSurfaceView();
            
            TCGLSurface glSurfaceView = videoView.getSelfPlayerView();
            SurfaceView surfaceView = videoView.getSysPlayerView();
            TextureView textureView = null;  
            
            // getTextureView is called only on API 14 or later, so on older devices there is no
            // texture view to hide.
            if (Build.VERSION.SDK_INT >= 14)
            {
            	textureView = videoView.getTextureView();
            }
            
            glSurfaceView.setVisibility(View.VISIBLE);
            surfaceView.setVisibility(View.GONE);
            
            if(textureView != null)
                textureView.setVisibility(View.GONE);
        }
    }
    
    // Handle multi-thread message from player to host.
    @SuppressLint("HandlerLeak") class EventHandler extends Handler
    {
        public EventHandler(Looper loop)
        {
    		super(loop);
    	}
    	
        @Override
        public void handleMessage(Message msg)
        {
        	// Case 0 is the prepared event; 57, 58 and 55 rebuild the player with another decoder.
        	switch (msg.what) 
        	{
        	case 0:     // EV_PLAYER_PREPARED
        	{
        		boolean switchResult = false;
        		
        		Log.printTag("SelfMediaPlayerAdapter.java", 0,
        		        40, "MediaPlayerMgr", "eventHandler EV_PLAYER_PREPARED");           
                
        		// 发生硬解错误切换播放器，由播放器内部进行重连
        		if(isSwitchingPlayer)
        		{
        		    while(true)
        		    {
	        	        selfPlayer = SelfMediaPlayerBase.createPlayer(decoderType, playerHandle, videoView,
	        	                selfPlayerCallback, outputWidth, outputHeight);
	        	        
	        	        int ret = selfPlayer.getState();
	        	        if(ret >= 0)
	        	        {
	        	            isSwitchingPlayer = false;
	        	            switchResult = true;
	        	            break;
	        	        }
	        	        else
	        	        {
	        	            Log.printTag("SelfMediaPlayerAdapter.java", 0,
	        	                    10, "MediaPlayerMgr", "Failed fucking initDecoder during switching player!!");
	        	           
	        	            // 软解也失败，不再重试
	        	            if(1 == decoderType)
	        	            {
	        	                Log.printTag("SelfMediaPlayerAdapter.java", 0,
	        	                        10, "MediaPlayerMgr", "No more try for software player!!");
	        	                callbackHandler.sendEmptyMessage(2041);
	        	                isSwitchingPlayer = false;
	        	                break;
	        	            }
	        	            
	        	            decoderType = 1;
	        	            switchReason = 2;
	        	        }
        		    }
        		    
                    // Playback resumes immediately on the switch path, and code 2 is not posted
                    // upstream. A start failure is logged and reported as 2041.
                    if(switchResult)
                    {
                        try 
                        {
                            selfPlayer.start();
                        } 
                        catch (Exception e) 
                        {
                            Utils.logError("MediaPlayerMgr", e);
                            callbackHandler.sendEmptyMessage(2041);
                        }
                    }
                    
        	        break;
        		}
        		
        		// 根据策略决定使用哪种解码方式
        		ArrayList<Integer> tryList;
        		
        		// A forced request skips PlayerStrategy and sets policy 6.
        		if (forceSoftwareDecoder)
        		{
        			Log.printTag("SelfMediaPlayerAdapter.java", 0,
        			        40, "MediaPlayerMgr", "Forced to init decoder as DecoderType_Software");
        			tryList = new ArrayList<Integer>();
        			tryList.add(1);
        			decoderPolicy = 6;
        		}
        		else
        			tryList = PlayerStrategy.getDecoderTryList(context, formatType);
        		
        		// An empty strategy list falls back to software with policy 3. Otherwise, unless
        		// forced, the policy comes from PlayerStrategy.
        		if(tryList.isEmpty())
        		{
        			Log.printTag("SelfMediaPlayerAdapter.java", 0,
        			        20, "MediaPlayerMgr", "Try list is empty!! Init decoder DecoderType_Software as default...");
        			tryList.add(1);
        			decoderPolicy = 3;
        		}
        		else if (!forceSoftwareDecoder)
        			decoderPolicy = PlayerStrategy.getDecoderPolicy();
        		
        		firstDecoderType = tryList.get(0).intValue();

        		// Each decoder code is removed before it is tried, so the loop ends once the list
        		// runs out. A non-negative state is success: code 24 is posted with that state in
        		// arg1, and the loop stops.
        		while(!tryList.isEmpty())
        		{
        			int dt = tryList.get(0).intValue();
        			tryList.remove(0);
        			int decoderResult = 0;
        			
        			// 尝试以dt对应的解码方式初始化播放器
        			decoderType = dt;
        			selfPlayer = SelfMediaPlayerBase.createPlayer(dt, playerHandle, videoView,
        			        selfPlayerCallback, outputWidth, outputHeight);
        			Log.printTag("SelfMediaPlayerAdapter.java", 0,
        			        40, "MediaPlayerMgr", "Try to init decoder as val=" +
        			                describeDecoder(decoderNames, dt));
        			
        			if( (decoderResult = selfPlayer.getState()) >= 0)
        			{
            			Message mess = new Message();
            			mess.what = 24;
            			mess.arg1 = decoderResult;
            			callbackHandler.sendMessage(mess);
        			    switchResult = true;
        			    break;
        			}
    			    else
    			    {
    			        Log.printTag("SelfMediaPlayerAdapter.java", 0,
    			                20, "MediaPlayerMgr", "Failed to init decoder as val=" +
    			                describeDecoder(decoderNames, dt));
    			        
    			        // -2：库加载失败
    			        if(-2 == decoderResult)
    			        {
    			            switchReason = 9;
    			            continue;
    			        }
    			        	
    			        switchReason = 2;
    			    }
        		}
        		
        		// After the loop, 2 is posted if a decoder started and 2012 if every entry failed.
        		if(null != callbackHandler)
        		{
        		    if(switchResult)
        		        callbackHandler.sendEmptyMessage(2);
        		    else
        		        callbackHandler.sendEmptyMessage(2012);
        		}
				break;
        	}
        	case 57:    // EV_PLAYER_MEDIACODEC_RETRY
        	{
        	    Log.printTag("SelfMediaPlayerAdapter.java", 0,
        	            10, "MediaPlayerMgr", "eventHandler EV_PLAYER_MEDIACODEC_RETRY, retry MediaCodec player!!");
        	    
        	    // The first event retries MediaCodec (4), and the second and later ones switch to
        	    // software (1).
        	    mediaCodecRetryCount++;
        	    if (mediaCodecRetryCount> 1)
        	        {
                        Log.printTag("SelfMediaPlayerAdapter.java", 0,
                                10, "MediaPlayerMgr", "Has reach max retry count! switch to software player!!");
                        decoderType = 1;
        	        }
                else
                {
                    decoderType = 4;
                }
        	    // The switch reason comes from the message's arg1.
        	    switchReason = msg.arg1;
                isSwitchingPlayer = true;
                
                try
                {
                    // The position is read before selfPlayer is cleared, so the reopened native
                    // player resumes there. Any exception posts 2041, and isSwitchingPlayer stays
                    // set.
                    long pos = selfPlayer.getCurrentPosition();
                    selfPlayer = null;
                    showActiveSurface();
                    reopenAt(pos);                  
                }
                catch(Exception ex)
                {
                    Utils.logError("MediaPlayerMgr", ex);
                    if(null != callbackHandler)
                        callbackHandler.sendEmptyMessage(2041);
                    break;
                }
        	    break;
        	}
        	case 58:    // EV_PLAYER_MEDIACODEC_FATAL
        	{
        	    Log.printTag("SelfMediaPlayerAdapter.java", 0,
        	            10, "MediaPlayerMgr", "eventHandler EV_PLAYER_MEDIACODEC_FATAL, switch to software player!!");
        	    // A fatal MediaCodec event always goes to software and takes its reason from arg1.
        	    decoderType = 1;
        	    switchReason = msg.arg1;
                isSwitchingPlayer = true;
                
                try
                {
                    long pos = selfPlayer.getCurrentPosition();
                    selfPlayer = null;
                    showActiveSurface();
                    reopenAt(pos); 
                }
                catch(Exception ex)
                {
                    Utils.logError("MediaPlayerMgr", ex);
                    if(null != callbackHandler)
                        callbackHandler.sendEmptyMessage(2041);
                    break;
                }
        		break;
        	}
        	case 55:    // EV_PLAYER_HW_DEC_FAIL
        	{
        	    Log.printTag("SelfMediaPlayerAdapter.java", 0,
        	            10, "MediaPlayerMgr", "eventHandler EV_PLAYER_HW_DEC_FAIL, switch player");
        	    // Here the resume position comes from msg.arg1 instead of the current player, and
        	    // the reason is fixed at 3.
        	    decoderType = 1;
        	    switchReason = 3;
                isSwitchingPlayer = true;
                
                try
                {
                    selfPlayer = null;
                    showActiveSurface();
                    reopenAt(msg.arg1);                 
                }
                catch(Exception ex)
                {
                    Utils.logError("MediaPlayerMgr", ex);
                    if(null != callbackHandler)
                        callbackHandler.sendEmptyMessage(2041);
                    break;
                }
        		break;
        	}
        	default:
        	{
        	    // Unknown message codes are only logged.
        	    Log.printTag("SelfMediaPlayerAdapter.java", 0,
        	            40, "MediaPlayerMgr", "eventHandler unknow msg");
        		break;
	    	}
        	}
    	}
    }
    
    /**
     * 设置播放参数
     * @param width 视频宽度
     * @param height 视频高度
     * @param speedrate 速率
     */
    @Override
	public void setPlaybackRate(int width, int height, float speedrate)
	{
        // Has no effect before the prepared event creates selfPlayer.
        if (null != selfPlayer)
        { 
            selfPlayer.setSpeed(width, height, speedrate);
        }
	}

	/**
     * 设置超时重试次数
     */
    @Override
	public void setTimeoutAndRetry(int timeout,int retrycount)
	{
	    // Only stored here. It takes effect at the next open() or reopenAt().
	    tcpTimeout = timeout;
	    retryCount = retrycount;
	}    
	
	/**
	 * 设置下载相关的附加信息
	 */
	@Override
	public void setDownloadInfo(int vid,int age,int seed_time,int guid ,int im, int chid) 
	{
		// Uses the current handle directly, which is 0 until open() has run.
		nativePlayer.setExtraDownloadInfo(playerHandle, vid, age, seed_time, guid, im, chid);
	}

	/**
     * start:开始播放
     */
	@Override
	public void start() throws Exception 
	{
		// Does nothing and leaves the state unchanged until the prepared event has created
		// selfPlayer.
		if (selfPlayer != null)
		{
		    selfPlayer.start();
		    playerState = PlayerState.STARTED;
		}
	}

	/**
     * stop:停止播放，自研播放器未创建时直接停止native播放器
     */
	@Override
	public void stop() throws Exception {
		
	    // Before the prepared event, the native player is stopped directly by handle. The state
	    // becomes STOPPED in either case, which lets open() run again.
	    if (selfPlayer != null)
	        selfPlayer.stop();
	    else if (nativePlayer != null)
	    {
	        Log.printTag("SelfMediaPlayerAdapter.java", 0,
	                10, "MediaPlayerMgr", "Stop, native stop");
	        nativePlayer.stop(playerHandle);
	    }
	    playerState = PlayerState.STOPPED;
	}
		

	/**
     * pause:暂停播放
     */
	@Override
	public void pause() throws Exception {
		
	    if (selfPlayer != null)
	        selfPlayer.pause();
	}

	/**
	 * resume
	 */
	@Override
	public void resume() throws Exception
	{
	    if (selfPlayer != null)
	        selfPlayer.resume();
	}
	
	/**
     * setOption:实现定位功能
     */
	@Override
	public void setOption(int category, int value) throws Exception 
	{
	    // The category and value are passed straight to seekTo.
	    if (selfPlayer != null)
	        selfPlayer.seekTo(category, value);
	}

	/**
     * getCurrentPosition：获取当前位置的时间戳
     */
	@Override
	public long getCurrentPosition() 
	{
	    // This and the getters below return 0, false or null while no decoder-backed player
	    // exists, for example during a switch.
	    return (selfPlayer != null) ? selfPlayer.getCurrentPosition() : 0;
	}

	/**
     * getDuration：获取视频的总时长
     */
	@Override
	public long getDuration() 
	{
	    return (selfPlayer != null) ? selfPlayer.getDuration() : 0;
	}
	
    /**
     * getBufferedPosition：获取缓存的时长
     */
    @Override
    public long getBufferedPosition()
    {
        return (selfPlayer != null) ? selfPlayer.getBufferedPosition() : 0;
    }

	/**
	 * getVideoWidth：获取视频宽度
	 */
	@Override
	public int getVideoWidth() 
	{
	    return (selfPlayer != null) ? selfPlayer.getVideoWidth() : 0;
	}

	/**
	 * getServerVersion：获取版本
	 */
	@Override
	public String getServerVersion()
	{
	    return (selfPlayer != null) ? selfPlayer.getVersion() : null;
	}
	
	/**
	 * getVideoHeight：获取视频高度
	 */
	@Override
	public int getVideoHeight() 
	{
        return (selfPlayer != null) ? selfPlayer.getVideoHeight() : 0;
	}
	
    /**
     * getProgress：获取加载进度
     */
    @Override
    public int getProgress() 
    {
        return (selfPlayer != null) ? selfPlayer.getProgress() : 0;
    }

	/**
	 * isPlaying：是否在播放
	 */
	@Override
	public boolean isPlaying() 
	{
        return (selfPlayer != null) ? selfPlayer.isPlaying() : false;
	}

	/**
	 * isPrepared
	 */
    @Override
    public boolean isPrepared()
    {
        return (selfPlayer != null) ? selfPlayer.isPrepared() : false;
    }
	
	/**
	 * getPlayerType：获取播放器类型
	 */
	@Override
	public int getPlayerType() 
	{
        // Returns 2 when there is no player, which matches getKernalType.
        return (selfPlayer != null) ? selfPlayer.getPlayerType() : 2;
	}

	/**
	 * getKernalType：获取播放器内核类型
	 */
	@Override
	public int getKernalType() 
	{
	    return 2;
	}
    
    /**
     * Releases the native handle before nulling nativePlayer, then clears the upstream handler and
     * context and returns the state to IDLE.
     */
    final void reset()
    {
    	Log.printTag("SelfMediaPlayerAdapter.java", 0,
    	        40, "MediaPlayerMgr", "Reset " );
		playerState = PlayerState.IDLE;
    	nativePlayer.unInitPlayer(playerHandle);
    	nativePlayer = null;
		callbackHandler = null;
		context = null;
    }  
    
    /**
     * 由各个解码器类型编码初始化string描述数组
     */
    private void initDecoderNames()
    {
        decoderNames.put(1, "DecoderType_Software");
        decoderNames.put(2, "DecoderType_OMX");
        decoderNames.put(3, "DecoderType_StageFright");
        decoderNames.put(4, "DecoderType_MediaCodec");
    }
    
    /**
     * 根据解码器编码获取string描述
     * @param names 集合容器引用
     * @param value 查询的解码器的编码
     * @return 编码对应的描述string
     */
    private String describeDecoder(SparseArray<String> names, int value)
    {
        String path;
        
        // Codes outside the map are rendered with their id; for example, 5 gives "Unknown(id=5)".
        if(names.indexOfKey(value) >= 0)
            path = names.get(value);
        else
            path = "Unknown(id=" + value + ")";
        
        return path;
    }
    
    @Override
    public int getFirstDecoderType()
    {
        return firstDecoderType;
    }
    
    @Override
    public int getDecoderType()
    {
        return decoderType;
    }
    
    @Override
    public int getDecoderPolicy()
    {
        return decoderPolicy;
    }
    
    @Override
    public int getSwitchReason()
    {
        return switchReason;
    }
    
    @Override
    public boolean isSwitchingPlayer()
    {
        // True from a failure event until the next prepared event finishes creating a player or
        // gives up.
        return isSwitchingPlayer;
    }

    @Override
    public void setForceSoftwareDecoder(boolean forced)
    {
        // Takes effect at the next normal prepared event; the switch path ignores it.
        this.forceSoftwareDecoder = forced;
    }

    // 自研播放器不提供该值，恒为0
    @Override
    public int getReservedValue()
    {
        return 0;
    }
}
