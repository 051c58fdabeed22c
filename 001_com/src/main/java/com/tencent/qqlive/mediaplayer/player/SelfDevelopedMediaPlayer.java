/*
 * Adapts player API calls onto a native decoding engine and turns the engine's callbacks back into
 * Message codes for the caller's Handler. open() creates a native handle, configures it and starts
 * asynchronous preparation; onEvent then drives the PlayerState machine through PREPARED, seek
 * completion, end of playback and errors. Decoded YUV frames are drawn through the OpenGL surface
 * (renderType 0) unless hardware decoding is active, in which case the system SurfaceView is shown
 * instead (renderType 2); PCM audio is written to an AudioTrack created in start(). The render
 * path is chosen in reset() or setLooping() and can drop back to OpenGL in open(), start() or on a
 * hardware-decode failure event. Calls follow open from IDLE or STOPPED, a PREPARED event, start,
 * then pause, resume or seekTo, then stop; reset2() frees the native handle and returns the state
 * to IDLE.
 */
package com.tencent.qqlive.mediaplayer.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import com.tencent.qqlive.mediaplayer.api.TVK_MediaPlayerConfig;
import com.tencent.qqlive.mediaplayer.logic.SystemClockUtil;
import com.tencent.qqlive.mediaplayer.logic.Util;
import com.tencent.qqlive.mediaplayer.opengl.TCGLSurface;
import com.tencent.qqlive.mediaplayer.playernative.IPlayerNativeCallBack;
import com.tencent.qqlive.mediaplayer.playernative.PlayerNative;
import com.tencent.qqlive.mediaplayer.view.IVideoViewBase;
import com.tencent.qqlive.mediaplayer.view.QQLiveVideoViewer;
import com.tencent.qqlive.mediaplayer.view.TVK_PlayerVideoView;
import com.tencent.qqlive.mediaplayer.view.TVK_PlayerVideoView_Scroll;

import java.io.UnsupportedEncodingException;

import pi.Log;

/**
 * API调用到播放器的逻辑适配层
 */
public class SelfDevelopedMediaPlayer implements IPlayerBase, IPlayerNativeCallBack {

    /**
     * Read by open, start, pause, resume, seekTo and stop to reject calls in the wrong state, and
     * moved both by those calls and by native events arriving through onEvent, so the callbacks
     * also check it before touching audio or video.
     */
    private PlayerState playerState;

    /**
     * Obtained once from the shared native instance; every native call passes playerHandle to pick
     * which engine session it acts on.
     */
    private PlayerNative nativePlayer = null;

    /**
     * Returned by InitPlayer in open() and released by unInitPlayer in reset2(); the field keeps
     * its old value after release, so native calls after reset2() need a fresh open() first.
     */
    private int playerHandle = 0;

    private Context context;

    /**
     * Receives the forwarded event codes (2 prepared, 0 completed, 1 seek done, 23 first frame,
     * 21/22 buffering, 24 no more data, 3 size change, 200/2011/2012/2041/2042 errors); each send
     * is skipped when it is null.
     */
    private Handler callbackHandler = null;


    private IVideoViewBase videoView;

    /**
     * Created in start() only when the engine reports a non-zero sample rate; flushed, stopped and
     * released by stop() and by the terminal events, then set to null by reset2().
     */
    private AudioTrack audioTrack = null;

    private int sampleRate;

    /**
     * Sent to the engine through setAdConfig in open() only when positive; 0 leaves ad
     * configuration untouched.
     */
    private int adId = 0;  //广告id

    /**
     * Stored by setSize/setTcpTimeOut and applied in the next open(), and only when the timeout is
     * positive and the retry count is zero or more.
     */
    private int tcpTimeout = 0;  //tcp超时时间

    private int tcpRetryCount = 0;

    /**
     * Carries message 55 from onEvent so that the view switch after a hardware-decode failure runs
     * on the looper captured in the constructor rather than on the thread delivering the native
     * event.
     */
    private EventHandler eventHandler;

    private TextureView textureView = null;

    private TCGLSurface glSurface = null;

    private SurfaceView systemSurfaceView = null;

    /**
     * Decides whether stopRender, prepareRender and setDisplaySize go to the OpenGL surface and
     * which view id getViewId reports.
     */
    private int renderType = 0;    // 标记渲染方式（系统渲染 2， OpenGL渲染 0）

    // 时钟工具
    private SystemClockUtil clockUtil = null;
    /** 停留的时间， 暂停后统计到这个字段上 */
    private long pausedElapsed;
    /** 时钟偏移量 */
    private long clockOffset;

    /**
     * Set from the strideY/strideUV arguments of the PREPARED event and then from every decoded
     * frame; start() uses them to fix the system surface size, and getBufferPercent/getVideoWidth
     * report the width.
     */
    private int videoWidth = 0;
    private int videoHeight = 0;

    /**
     * Frames counted in the current 5000 ms window of onVideoData; zero means the next frame opens
     * a new window.
     */
    private int frameCountInWindow = 0;   //滑动窗的帧计数
    /**
     * The first extra frame (count still 0) triggers prepareRender on the OpenGL surface.
     */
    private int extraFrameCount = 0;
    /**
     * Zero marks that no video frame has arrived since start(), which makes onVideoData post the
     * first-frame message 23 once.
     */
    private long windowStartTime = 0;   // 滑动窗开启时间戳

    private long lastAudioTime = 0;    // 上次接收到音频帧的时间

    /**
     * Offset passed to open(); getDuration returns it while the state is PREPARED.
     */
    private long startPosition = 0;    //起播点

    /**
     * Duration cached when the PREPARED event arrives; getCurrentPosition falls back to it outside
     * the playing and paused states, and it is 0 between open() and that event.
     */
    private long durationMs = 0;    //视频时间

    /**
     * Last value fetched by getDuration from the native current position, returned as a fallback
     * when the engine is not queried.
     */
    private long currentPosition = 0;  //当前时间

    /**
     * Handler bound to the looper chosen in the constructor; it only reacts to message 55 posted
     * by onEvent.
     */
    @SuppressLint("HandlerLeak")
    private class EventHandler extends Handler {

        public EventHandler(Looper loop) {
            super(loop);
        }

        @Override
        public void handleMessage(Message message) {
            // Only message 55 is handled; any other what value is ignored.
            switch (message.what) {
            case 55:    // 硬解失败，切换到OpenGL渲染
                Log.printTag(sourceFileName, 0, 10, LOG_TAG, "EV_PLAYER_HW_DEC_FAIL, switch view");
                // switchRenderView(false) sets renderType to 0, so the OpenGL renderer is prepared
                // again right after the views swap.
                switchRenderView(false);
                if (renderType == 0) {
                    glSurface.prepareRender();
                }
                break;
            }
        }
    }

    private final static String LOG_TAG = "MediaPlayerMgr";

    /**
     * Current decode path, which can be cleared at any point by the ad check in open(), a failed
     * setHWDecoder, a failed surface size in start() or the hardware-failure event, while
     * hwDecodeCapable only changes in reset() and setLooping().
     */
    private boolean hwDecoding = false;
    private boolean hwDecodeCapable;
    
    /**
     * Set when setHWDecoder returns non-zero in open(); getState reports it as 6 when no earlier
     * reason applies.
     */
    private boolean hwDecodeFailed = false;   //硬解初始化失败
    /**
     * Set when updateSurfaceSize fails in start(); getState reports it as 7 when no earlier reason
     * applies.
     */
    private boolean surfaceSizeFailed = false;  //设置surface size是出错

    /**
     * Last subtitle text decoded by onSubtitleData and returned by getCurrentUrl.
     */
    private String subtitleText = null;  //外挂字幕内容

    private final String sourceFileName = "SelfDevelopedMediaPlayer.java";


    /**
     * Only the two known view types supply glSurface and systemSurfaceView, and reset(), the
     * render switches and the error events dereference both, so they require one of these view
     * types.
     */
    @SuppressLint("HandlerLeak")
    public SelfDevelopedMediaPlayer(Context activity, Handler handler, IVideoViewBase video_view) {

        // A missing handler is only logged; every later send checks callbackHandler for null, so
        // events are then just not reported.
        if (handler == null) {
            Log.printTag(sourceFileName, 0, 10, LOG_TAG, "SelfDevelopedMediaPlayer handler is null");
        }

        nativePlayer = PlayerNative.GetPlayerInstance();
        videoView = video_view;
        context = activity;
        callbackHandler = handler;

        if (videoView instanceof TVK_PlayerVideoView) {
            glSurface = videoView.getSelfPlayerView();
            systemSurfaceView = videoView.getSysPlayerView();
            textureView = null;
        } else if(videoView instanceof TVK_PlayerVideoView_Scroll){
            glSurface = videoView.getSelfPlayerView();
            systemSurfaceView = videoView.getSysPlayerView();
            textureView = null;
            // TextureView exists from API level 14; the scroll view's texture view is fetched and
            // hidden so it never competes with the two render surfaces.
            if (Build.VERSION.SDK_INT >= 14) {
                textureView = videoView.getTextureView();
                if(textureView != null)
                    textureView.setVisibility(View.GONE);
            }

        }

        // Prefers the calling thread's looper; without one the current thread is prepared as a
        // looper thread and the handler is bound to the main looper instead.
        Looper looper;
        if ((looper = Looper.myLooper()) != null) {
            eventHandler = new EventHandler(looper);
        } else if ((looper = Looper.getMainLooper()) != null) {
            Looper.prepare();
            eventHandler = new EventHandler(looper);

        } else {
            Log.printTag(sourceFileName, 0, 10, LOG_TAG, "MediaPlayerManager, mEventHandler is NULL");
            eventHandler = null;
        }
        
        clockUtil = new SystemClockUtil();

        // A new instance accepts open() only after this IDLE state.
        playerState = PlayerState.IDLE;
    }

    /**
     * Chooses the decode mode from config, native support and canUseHwDecode; since canUseHwDecode
     * returns false, the first branch runs and the OpenGL view is selected with renderType 0.
     */
    @SuppressLint("NewApi")
    @Override
    public void reset() {

        // 根据配置确认是否使用硬解
        if(!TVK_MediaPlayerConfig.PlayerConfig.isIs_use_hw_dec() || !PlayerNative.isCanTryHwDec() ||!canUseHwDecode(context)){
            hwDecoding = false;
            hwDecodeCapable = false;
        }else{
            hwDecoding = true;
            hwDecodeCapable = true;
        }

        // 根据是否使用硬件解码选择渲染方式
        if (hwDecoding) {
            // 使用系统渲染
            if(videoView instanceof TVK_PlayerVideoView_Scroll)
                ((TVK_PlayerVideoView_Scroll)videoView).AddOtherSurfaceView();
            // Exactly one render view is left visible: the GL surface is hidden, the system
            // surface shown and the texture view kept hidden.
            glSurface.setVisibility(View.GONE);
            systemSurfaceView.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT >= 14) {
                if (textureView != null)
                    textureView.setVisibility(View.GONE);
            }
            renderType = 2;
        } else {
            // 使用OpenGL渲染
            if(videoView instanceof TVK_PlayerVideoView_Scroll)
                ((TVK_PlayerVideoView_Scroll)videoView).AddGLSurfaceViewOnly();
            glSurface.setVisibility(View.VISIBLE);
            systemSurfaceView.setVisibility(View.GONE);
            if (Build.VERSION.SDK_INT >= 14) {
                if(textureView!=null)
                    textureView.setVisibility(View.GONE);
            }
            renderType = 0;
        }
    }

    /**
     * 切换渲染控件
     * @param isHwDecode - 是否使用硬件解码渲染
     */
    private void switchRenderView(boolean isHwDecode){
        // Updates hwDecoding but leaves hwDecodeCapable as reset() or setLooping() set it, so
        // isHwDecoding still depends on both.
        hwDecoding = isHwDecode;
        if(hwDecoding){
            if(videoView instanceof TVK_PlayerVideoView_Scroll)
                ((TVK_PlayerVideoView_Scroll)videoView).AddOtherSurfaceView();
            glSurface.setVisibility(View.GONE);
            systemSurfaceView.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT >= 14) {
                if(textureView != null)
                    textureView.setVisibility(View.GONE);
            }
            renderType = 2;
        }else{
            if(videoView instanceof TVK_PlayerVideoView_Scroll)
                ((TVK_PlayerVideoView_Scroll)videoView).AddGLSurfaceViewOnly();
            glSurface.setVisibility(View.VISIBLE);
            systemSurfaceView.setVisibility(View.GONE);
            if (Build.VERSION.SDK_INT >= 14) {
                if (textureView != null) {
                    textureView.setVisibility(View.GONE);
                }
            }
            renderType = 0;
        }
    }

    /**
     * A true argument sets both hardware flags and shows the system surface (renderType 2) without
     * the config and device checks reset() makes; false sets both flags off and selects OpenGL
     * (renderType 0).
     */
    @SuppressLint("NewApi")
    @Override
    public void setLooping(boolean isLooping){
        if(isLooping){
            hwDecoding = true;
            hwDecodeCapable = true;
            //使用系统渲染
            if(videoView instanceof TVK_PlayerVideoView_Scroll)
                ((TVK_PlayerVideoView_Scroll)videoView).AddOtherSurfaceView();
            glSurface.setVisibility(View.GONE);
            systemSurfaceView.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT >= 14) {
                if(textureView != null)
                    textureView.setVisibility(View.GONE);
            }
            renderType = 2;
        }else{
            hwDecoding = false;
            hwDecodeCapable = false;
            //使用OpenGL渲染
            if(videoView instanceof TVK_PlayerVideoView_Scroll)
                ((TVK_PlayerVideoView_Scroll)videoView).AddGLSurfaceViewOnly();
            glSurface.setVisibility(View.VISIBLE);
            systemSurfaceView.setVisibility(View.GONE);
            if (Build.VERSION.SDK_INT >= 14) {
                if(textureView!=null)
                    textureView.setVisibility(View.GONE);
            }
            renderType = 0;
        }
    }

    /**
     * Allowed only from IDLE or STOPPED; the native handle is configured fully (user info,
     * buffers, ad, source, start offset, decoder, TCP) before prepareAsync, whose result arrives
     * later through onEvent.
     */
    @Override
    public void open(String videoUrl, int connect_timeout_sec, int opentype, long offset_start, String userInfo , boolean seek_accurate_enabled) throws Exception {
    	
        if (PlayerState.IDLE != playerState && PlayerState.STOPPED != playerState) {
            throw new Exception("player error state: " + playerState);
        }

        // Clearing the frame counters and cached times makes the first frame and the getter
        // fallbacks start fresh for this session.
        playerState = PlayerState.INITIALIZED;
        frameCountInWindow = 0;
        extraFrameCount = 0;
        durationMs = 0;
        currentPosition = 0;
        startPosition = offset_start;
        // Creates the native session; this object is registered as the callback target for frames,
        // audio, subtitles and events.
        playerHandle = nativePlayer.InitPlayer(this, context, opentype , seek_accurate_enabled);
        nativePlayer.setUserInfo(userInfo, "", "", "");
        nativePlayer.setBufferSize(playerHandle, TVK_MediaPlayerConfig.PlayerConfig.getBuffer_pool_avgSize(), TVK_MediaPlayerConfig.PlayerConfig.getBuffer_pool_higSize());
        
        if(adId > 0)
        	nativePlayer.setAdConfig(playerHandle, adId, 0, 0, 0);
        nativePlayer.setDataSource(playerHandle, "0", videoUrl, connect_timeout_sec, opentype , seek_accurate_enabled);
        // Only a positive offset is sent to the engine, while startPosition keeps whatever was
        // passed, so getDuration returns it during PREPARED even for 0.
        if (offset_start > 0) {
            nativePlayer.setStartPosition(playerHandle, offset_start);
        }

        // Must be set before prepareAsync, because onEvent accepts the PREPARED, URL error and
        // open-failed events only while the state is PREPARING.
        playerState = PlayerState.PREPARING;

        // 如果使用硬件解码，需要进行配置
        if(99 == opentype  && hwDecoding){  //广告不走硬解
        	Log.printTag(sourceFileName, 0, 40, LOG_TAG, "OpenPlayerByURL(), ad play, need not use hw dec");
			hwDecoding = false;
			glSurface.setVisibility(View.VISIBLE);
			systemSurfaceView.setVisibility(View.GONE);
			if (Build.VERSION.SDK_INT >= 14) {
				if (textureView != null)
					textureView.setVisibility(View.GONE);
			}
			renderType = 0;
        }
        
        // A non-zero result from setHWDecoder falls back to OpenGL and records hwDecodeFailed;
        // zero keeps the system surface visible.
        if(hwDecoding){           
            int ret = nativePlayer.setHWDecoder(playerHandle);
            if(ret != 0){
                Log.printTag(sourceFileName, 0, 40, LOG_TAG, "OpenPlayerByURL(), setHWDecoder failed,ret: " + ret);
                hwDecoding = false;
                hwDecodeFailed = true;
                glSurface.setVisibility(View.VISIBLE);
                systemSurfaceView.setVisibility(View.GONE);
                if (Build.VERSION.SDK_INT >= 14) {
                    if(textureView != null)
                        textureView.setVisibility(View.GONE);
                }
                renderType = 0;
            }else{
                Log.printTag(sourceFileName, 0, 40, LOG_TAG, "OpenPlayerByURL(), use hw dec succeed");
                hwDecoding = true;
                glSurface.setVisibility(View.GONE);
                systemSurfaceView.setVisibility(View.VISIBLE);
                if (Build.VERSION.SDK_INT >= 14) {
                    if(textureView != null)
                        textureView.setVisibility(View.GONE);
                }
                renderType = 2;
            }
        }

        // Example: setSize(10, 0) is applied, while setSize(0, 3) or setSize(10, -1) leaves the
        // engine defaults.
        if (tcpTimeout > 0 && tcpRetryCount >= 0) {
            nativePlayer.setTcpTimeoutAndRetry(playerHandle, tcpTimeout, tcpRetryCount);
        }

        int iRet = nativePlayer.prepareAsync(playerHandle);

        // reset2() releases the handle and returns to IDLE so open() can be called again before
        // the exception reaches the caller.
        if(0 != iRet){
            reset2(); 
            throw new Exception("prepareAsync failed!!");
        }

    }

    /**
     * From PREPARED this starts playback; from PAUSED or PAUSED_SEEKING it delegates to resume();
     * any other state throws.
     */
    @Override
    public void start() throws Exception {

        if(playerState == PlayerState.PREPARED){

            if (hwDecoding) {
                // 设置Surface大小
                int ret = updateSurfaceSize();
                if(ret != 0){
                    Log.printTag(sourceFileName, 0, 40, LOG_TAG, "Start(), setSurfaceWidthAndHeight failed, ret: " + ret);
                    hwDecoding = false;
                    surfaceSizeFailed = true;
                    glSurface.setVisibility(View.VISIBLE);
                    systemSurfaceView.setVisibility(View.GONE);
                    if (Build.VERSION.SDK_INT >= 14) {
                        if (textureView != null)
                            textureView.setVisibility(View.GONE);
                    }
                    renderType = 0;
                }else{
                    Log.printTag(sourceFileName, 0, 40, LOG_TAG, "Start(), use hw dec succeed");
                    hwDecoding = true;
                    glSurface.setVisibility(View.GONE);
                    systemSurfaceView.setVisibility(View.VISIBLE);
                    if (Build.VERSION.SDK_INT >= 14) {
                        if(textureView != null)
                            textureView.setVisibility(View.GONE);
                    }
                    renderType = 2;

                    // 检测是否能获取正确的Surface大小，进行设置
                    if(videoWidth != 0 && videoHeight != 0 && systemSurfaceView instanceof QQLiveVideoViewer){
                        ((QQLiveVideoViewer)systemSurfaceView).setVideoWidthAndHeight(videoWidth, videoHeight);
                        systemSurfaceView.getHolder().setFixedSize(videoWidth, videoHeight);
                    }
                }
            }

            // 返回采样率
            sampleRate = nativePlayer.getAudioSampleRate(playerHandle);
            if (sampleRate != 0) {
                // 启动音频播放
                int bufSize = AudioTrack.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT);

                // 填充播放音频
                audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT, bufSize, AudioTrack.MODE_STREAM);

                // onAudioData, stop() and the terminal events lock the same AudioTrack, so play,
                // write and release do not overlap.
                synchronized (audioTrack) {
                    audioTrack.play();
                }
            } else {
                Log.printTag(sourceFileName, 0, 10, LOG_TAG, "Audio sample rate equal to zero");
            }

            // The OpenGL renderer is prepared before native start so the first decoded frame can
            // be drawn.
            if (0 == renderType) {
                glSurface.prepareRender();
            }

            int iRet = nativePlayer.start(playerHandle);

            // Clock and first-frame markers are reset and the state moves to STARTED before the
            // native result is checked, so a failed native start still leaves STARTED when the
            // exception is thrown.
            pausedElapsed = 0;
            clockOffset = 0;

            // init first param to trigger callback when first frame received
            windowStartTime = 0;
            lastAudioTime = 0;

            playerState = PlayerState.STARTED;

            if(0 != iRet){
                throw new Exception("start failed!!");
            }

        } else if(playerState == PlayerState.PAUSED || playerState == PlayerState.PAUSED_SEEKING) {
            resume();
        } else {
            throw new Exception("error state: "+playerState);
        }
    }

    /**
     * Allowed only while playing; a pause during a seek keeps the seeking flavour so the
     * seek-completed event lands in PAUSED rather than STARTED.
     */
    @Override
    public void pause() throws Exception {

        if(playerState == PlayerState.STARTED || playerState == PlayerState.STARTED_SEEKING){

            int iRet = nativePlayer.pause(playerHandle);

            if (null != audioTrack) {
                audioTrack.pause();
            }

            // Records elapsed clock time minus the offset, which start() and stop() set to 0.
            pausedElapsed = clockUtil.getElapsedTime() - clockOffset;

            // On native failure the state is left as it was, although the AudioTrack has already
            // been paused.
            if(0 != iRet){
                throw new Exception("Pause failed!!");
            }

            if(playerState == PlayerState.STARTED_SEEKING){
                playerState = PlayerState.PAUSED_SEEKING;
            } else {
                playerState = PlayerState.PAUSED;
            }

        } else {
            throw new Exception("error state: "+playerState);
        }
    }

    /**
     * Native resume and AudioTrack play run first; the state returns to STARTED or STARTED_SEEKING
     * whether or not the native call succeeded, and only then is a failure thrown.
     */
    @Override
    public void resume() throws Exception {

        if(playerState == PlayerState.PAUSED || playerState == PlayerState.PAUSED_SEEKING) {
            int iRet = nativePlayer.resume(playerHandle);

            if (null != audioTrack) {
                audioTrack.play();
            }

            pausedElapsed = 0;

            if (0 != iRet) {

                if (playerState == PlayerState.PAUSED_SEEKING) {
                    playerState = PlayerState.STARTED_SEEKING;
                } else {
                    playerState = PlayerState.STARTED;
                }
                throw new Exception("Resume failed!!");
            }

            if(playerState == PlayerState.PAUSED_SEEKING){
                playerState = PlayerState.STARTED_SEEKING;
            } else {
                playerState = PlayerState.STARTED;
            }

        } else {
            throw new Exception("error state: "+playerState);
        }
    }

    @Override
    public void stop() throws Exception {

    	// Only STOPPED is rejected. When reset2() has already left IDLE, a second stop() skips the
    	// native stop and release.
    	if (PlayerState.STOPPED == playerState){
    		throw new Exception("error state: "+playerState);
    	}
    	// True when a completion or error event, or a failed open, has already run reset2(), which
    	// leaves the handle released.
    	boolean released = PlayerState.IDLE == playerState;
    	playerState = PlayerState.STOPPED;
        // stop时钟，让时钟恢复到默认状态
        clockOffset = 0;
        // 将callback置为null
        callbackHandler = null;

        if (renderType == 0) {
            glSurface.stopRender();
        }

        // A released handle is not stopped again; its result counts as success.
        int iRet = released ? 0 : nativePlayer.stop(playerHandle);

        // 停止音频相关的播放动作
        if (null != audioTrack) {
            synchronized(audioTrack) {
                audioTrack.flush();
                audioTrack.stop();
                audioTrack.release();
            }
        }
        // Both paths end in IDLE, so open() can follow; a native stop failure is thrown only after
        // the audio and handle are cleaned up.
        if (released) {
            playerState = PlayerState.IDLE;
        } else {
            reset2();
        }

        if(0 != iRet){
            throw new Exception("Stop Failed!!");
        }
    }

    /**
     * Example: from PAUSED the state becomes PAUSED_SEEKING, and the seek-completed event later
     * returns it to PAUSED; if the native seek fails the earlier state is restored before
     * throwing.
     */
    @Override
    public void seekTo(int offset_sec, int seek_method) throws Exception {
        PlayerState previousState = playerState;
        if (playerState == PlayerState.STARTED || playerState == PlayerState.PAUSED || playerState == PlayerState.STARTED_SEEKING || playerState == PlayerState.PAUSED_SEEKING){

            if (playerState == PlayerState.STARTED || playerState == PlayerState.STARTED_SEEKING){
                playerState = PlayerState.STARTED_SEEKING;
            } else if (playerState == PlayerState.PAUSED) {
                playerState = PlayerState.PAUSED_SEEKING;
            }

            int iRet = nativePlayer.seekTo(playerHandle, offset_sec, seek_method);
            if(0 != iRet){
                playerState = previousState;
                throw new Exception("seek failed!!");
            }

        } else {
            throw new Exception("error state: "+playerState);
        }
    }

    /**
     * While playing, paused or seeking this returns the engine's getDuration value; in IDLE,
     * INITIALIZED, PREPARING, PREPARED or STOPPED it returns durationMs cached by the PREPARED
     * event (0 before it).
     */
    @Override
    public long getCurrentPosition() {
    	if(null != nativePlayer && 
    			PlayerState.IDLE != playerState &&
    			PlayerState.INITIALIZED != playerState &&
    			PlayerState.PREPARING != playerState &&
    			PlayerState.PREPARED != playerState &&
    			PlayerState.STOPPED != playerState){
    		return  nativePlayer.getDuration(playerHandle);
    	}else{
    		return durationMs ;
    	}
    }

    /**
     * In PREPARED it returns the offset given to open(); while playing, paused or seeking it
     * queries the native current position and caches it in currentPosition; otherwise it returns
     * that cached value.
     */
    @Override
    public long getDuration() {
    	    	
    	long ret = 0;
    	if(null != nativePlayer && 
    			PlayerState.IDLE != playerState &&
    			PlayerState.INITIALIZED != playerState && 
    			PlayerState.PREPARING != playerState &&
    			PlayerState.STOPPED != playerState){
    		
    		if(PlayerState.PREPARED == playerState)
    			ret = startPosition;
    		else{
    			currentPosition = nativePlayer.getCurrentPosition(playerHandle);
    			ret = currentPosition;
    		}
    	}else{
    		ret = currentPosition;
    	}
    	
        return ret;
    }

    @Override
    public int getVideoHeight2() {
        return videoHeight;
    }

    @Override
    public boolean isPlaying2() {
        // True for STARTED and STARTED_SEEKING only.
        return playerState == PlayerState.STARTED_SEEKING || playerState == PlayerState.STARTED;
    }

    @Override
    public boolean isSeeking() {
        // True for PAUSED and PAUSED_SEEKING only; isPaused delegates here.
        return PlayerState.PAUSED == playerState || PlayerState.PAUSED_SEEKING == playerState;
    }

    @Override
    public int getCurrentState() {
        // 1 while hwDecoding is set, otherwise 2; getDecodeMode returns the same.
        return hwDecoding ? 1 : 2;
    }

    @Override
    public void setDisplayRect(int left, int top, int right, int bottom , int real_width, int real_height) {
        // Forwards the six integers unchanged to the engine's setExtraDownloadInfo for the current
        // handle.
        nativePlayer.setExtraDownloadInfo(playerHandle, left, top, right, bottom, real_width, real_height);
    }

    /**************************************************回调函数********************************************************/

    @Override
    public void onVideoData(byte[] lineY, byte[] lineCb, byte[] lineCr, int strideY, int strideUV,
            int imageWidth, int imageHeight) {

        // Frames are dropped before start() and after stop or teardown, so drawing happens only in
        // started, paused or seeking states.
        if (PlayerState.IDLE == playerState || PlayerState.INITIALIZED == playerState || PlayerState.PREPARING == playerState || PlayerState.PREPARED == playerState || PlayerState.STOPPED == playerState  ) {
            Log.printTag(sourceFileName, 0, 10, LOG_TAG, "onVideoData, picture cannot render because state error : " + playerState);
            return;
        }
        
        // The first frame after start() records the time and posts message 33 minus ten, that is
        // 23, once per start().
        if (0 == windowStartTime){
            windowStartTime = System.currentTimeMillis();

            // 发送视频首帧到达消息
            if(null != callbackHandler){
                Message msg = new Message();
                msg.what	= 23;
                callbackHandler.sendMessage(msg);
            }
        }
        // A zero counter opens a new window here; example: with the window started at t, a frame
        // at t+5001 ms resets the counter to 0 and this frame counts as 1.
        if (0 == frameCountInWindow) {
        	windowStartTime = System.currentTimeMillis();
        }
        
        long now = System.currentTimeMillis();
        long elapsedTime = now - windowStartTime;
        if (elapsedTime > 5000) {   // 滑动窗口时长 5s
            windowStartTime = System.currentTimeMillis();
            frameCountInWindow = 0;
        }
        frameCountInWindow++;
        videoWidth = imageWidth;
        videoHeight = imageHeight;

        // In hardware mode the frame is not drawn here; only the size fields are updated.
        if (!hwDecoding) {
            glSurface.renderFrame(lineY, lineCb, lineCr, strideY, strideUV, imageWidth, imageHeight, 0, false);
        }
    }

    @Override
    public void onExtraVideoData(byte[] lineY, byte[] lineCb, byte[] lineCr, int strideY, int strideUV,
            int imageWidth, int imageHeight) {

        // Unlike onVideoData, frames are accepted during PREPARING and PREPARED as well, rejecting
        // only IDLE, INITIALIZED and STOPPED.
        if (PlayerState.IDLE == playerState || PlayerState.INITIALIZED == playerState || PlayerState.STOPPED == playerState) {
            Log.printTag(sourceFileName, 0, 10, LOG_TAG, "onExtraVideoData,picture cannot render because state error : " + playerState);
            return;
        }

        Log.printTag(sourceFileName, 0, 40, LOG_TAG, "onExtraVideoData,  receive one frame");

        // The first extra frame prepares the OpenGL renderer, since start() may not have prepared
        // it yet.
        if (renderType == 0 && extraFrameCount == 0) {
            glSurface.prepareRender();
        }

        extraFrameCount++;
        videoWidth = imageWidth;
        videoHeight = imageHeight;

        if (!hwDecoding) {
            glSurface.renderFrame(lineY, lineCb, lineCr, strideY, strideUV, imageWidth, imageHeight, 0, false);
        }
    }

    @Override
    public void onAudioData(byte[] data) {
        // Audio is accepted only in started, paused or seeking states, the same gate as
        // onVideoData.
        if (PlayerState.IDLE == playerState || PlayerState.INITIALIZED == playerState || PlayerState.PREPARING == playerState || PlayerState.PREPARED == playerState || PlayerState.STOPPED == playerState) {
            Log.printTag(sourceFileName, 0, 10, LOG_TAG, "onAudioData, voice cannot render because state error : " + playerState);
            return;
        }

        if (0 == lastAudioTime) {
            lastAudioTime = System.currentTimeMillis();
        }
        
        // lastAudioTime ends up as the arrival time of this packet.
        lastAudioTime = System.currentTimeMillis();

        // When audioTrack is null (zero sample rate or after reset2) the synchronized statement
        // throws NullPointerException; the empty catch swallows it and write errors, so the packet
        // is dropped.
        try {
            synchronized(audioTrack) {
                audioTrack.write(data, 0, data.length);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Maps native event codes to state changes and Message codes for the caller; codes not listed
     * are ignored.
     */
    @Override
    public void onEvent(int iEvent, byte[] data, int strideY, int strideUV) {

        switch (iEvent) {
        case 0:    // EV_PLAYER_PREPARED
        {
            Log.printTag(sourceFileName, 0, 40, LOG_TAG, "handle EV_PLAYER_PREPARED");

            // PREPARED is accepted only while PREPARING; a late or repeated event is logged and
            // dropped.
            if(PlayerState.PREPARING != playerState){
                Log.printTag(sourceFileName, 0, 40, LOG_TAG, "handle EV_PLAYER_PREPARED state error : " + playerState);
                break;
            }

            playerState = PlayerState.PREPARED;
            durationMs = nativePlayer.getDuration(playerHandle);
            currentPosition = nativePlayer.getCurrentPosition(playerHandle);
              
            // For this event strideY and strideUV carry the video width and height rather than
            // strides.
            videoWidth = strideY;
            videoHeight = strideUV;

            if(null != callbackHandler){
                callbackHandler.sendEmptyMessage(2);
            }
			break;
        }
        case 1:    // EV_PLAYER_COMPLETED
        {
            Log.printTag(sourceFileName, 0, 40, LOG_TAG, "handle EV_PLAYER_COMPLETED");
            // A completion after the state is already STOPPED is ignored; otherwise the state
            // passes through STOPPED, audio is released and reset2() leaves IDLE.
            if(PlayerState.STOPPED == playerState){
                break;
            }
            playerState = PlayerState.STOPPED;
            if (null != callbackHandler) {
                callbackHandler.sendEmptyMessage(0);
            }

            try {
                if (null != audioTrack) {
                    synchronized(audioTrack) {
                        audioTrack.flush();
                        audioTrack.stop();
                        audioTrack.release();
                    }
                }
            } catch (Exception e) {
            }
            reset2();
            break;
        }
        case 2:    // EV_PLAYER_SEEK_COMPLETED
        {
            Log.printTag(sourceFileName, 0, 40, LOG_TAG, "handle EV_PLAYER_SEEK_COMPLETED");

            // Only a pending seek is completed; STARTED_SEEKING becomes STARTED and PAUSED_SEEKING
            // becomes PAUSED.
            if(playerState !=  PlayerState.STARTED_SEEKING && playerState !=  PlayerState.PAUSED_SEEKING){
                Log.printTag(sourceFileName, 0, 40, LOG_TAG, "handle EV_PLAYER_SEEK_COMPLETED state error : " + playerState);
                break;
            }
            
            if(playerState ==  PlayerState.STARTED_SEEKING)
            	playerState = PlayerState.STARTED;
            else if(playerState ==  PlayerState.PAUSED_SEEKING)
            	playerState = PlayerState.PAUSED;

            if (null != callbackHandler) {
                callbackHandler.sendEmptyMessage(1);
            }
            break;
        }    
        // Unknown errors tear down in any state: notify, stop OpenGL rendering, release audio and
        // reset2() to IDLE.
        case 50:    // EV_PLAYER_ERR_UNKNOW
        {
            Log.printTag(sourceFileName, 0, 10, LOG_TAG, "handle EV_PLAYER_ERR_UNKNOW ");
            playerState = PlayerState.STOPPED;

            if(null != callbackHandler){
                Message msg = new Message();
                msg.what	= 200;
                callbackHandler.sendMessage(msg);
            }

            if (renderType == 0) {
                glSurface.stopRender();
            }

            // 停止音频相关的播放动作

            try {
                if (null != audioTrack) {
                    synchronized(audioTrack) {
                        audioTrack.flush();
                        audioTrack.stop();
                        audioTrack.release();
                    }
                }
            } catch (Exception e) {
            }

            reset2();

            break;
        }
        case 52:    // EV_PLAYER_NET_ERROR
        {
            Log.printTag(sourceFileName, 0, 10, LOG_TAG, "handle EV_PLAYER_NET_ERROR ");
            playerState = PlayerState.STOPPED;

            if(null != callbackHandler){
                Message msg = new Message();
                msg.what	= 2041;
                callbackHandler.sendMessage(msg);
            }

            if (renderType == 0) {
                glSurface.stopRender();
            }

            // 停止音频相关的播放动作
            try {
                if (null != audioTrack) {
                    synchronized(audioTrack) {
                        audioTrack.flush();
                        audioTrack.stop();
                        audioTrack.release();
                    }
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            reset2();

            break;
        }
        case 54:    // EV_PLAYER_ERR_TIMEOUT
        {
            Log.printTag(sourceFileName, 0, 10, LOG_TAG, "handle EV_PLAYER_ERR_TIMEOUT ");
            playerState = PlayerState.STOPPED;

            if(null != callbackHandler){
                Message msg = new Message();
                msg.what	= 2042;
                callbackHandler.sendMessage(msg);
            }

            if (renderType == 0) {
                glSurface.stopRender();
            }

            // 停止音频相关的播放动作
            try {
                if (null != audioTrack) {
                    synchronized(audioTrack) {
                        audioTrack.flush();
                        audioTrack.stop();
                        audioTrack.release();
                    }
                }
            } catch (Exception e) {
            }

            reset2();

            break;
        }
        // Open failure counts only while PREPARING; no AudioTrack exists before start(), so only
        // rendering is stopped before reset2().
        case 53:    // EV_PLAYER_OPEN_FAILED
        {
            Log.printTag(sourceFileName, 0, 10, LOG_TAG, "handle EV_PLAYER_OPEN_FAILED ");

            if(PlayerState.PREPARING != playerState){
                Log.printTag(sourceFileName, 0, 10, LOG_TAG, "handle EV_PLAYER_OPEN_FAILED state error : " + playerState);
                break;
            }
            playerState = PlayerState.STOPPED;

            if(null != callbackHandler){
                Message msg = new Message();
                msg.what	= 2012;
                callbackHandler.sendMessage(msg);
            }

            if (renderType == 0) {
                glSurface.stopRender();
            }

            reset2();
            break;
        }
        case 51:    // EV_PLAYER_URL_ERROR
        {
            Log.printTag(sourceFileName, 0, 10, LOG_TAG, "handle EV_PLAYER_URL_ERROR ");

            if(PlayerState.PREPARING != playerState){
                Log.printTag(sourceFileName, 0, 10, LOG_TAG, "handle EV_PLAYER_URL_ERROR state error : " + playerState);
                break;
            }
            playerState = PlayerState.STOPPED;

            if(null != callbackHandler){
                Message msg = new Message();
                msg.what	= 2011;
                callbackHandler.sendMessage(msg);
            }

            if (renderType == 0) {
                glSurface.stopRender();
            }

            // 停止音频相关的播放动作
            try {
                if (null != audioTrack) {
                    synchronized(audioTrack) {
                        audioTrack.flush();
                        audioTrack.stop();
                        audioTrack.release();
                    }
                }
            } catch (Exception e) {
            }
            reset2();
            break;
        }

        case 6:    // EV_PLAYER_START_BUFFERING
        {
            Log.printTag(sourceFileName, 0, 40, LOG_TAG, "handle EV_PLAYER_START_BUFFERING ");
            if (null != callbackHandler) {
            	Message msg = new Message();
            	msg.what = 21;
            	callbackHandler.sendMessage(msg);
            }
            break;
        }
        case 7:    // EV_PLAYER_ENDOF_BUFFERING
        {
            Log.printTag(sourceFileName, 0, 40, LOG_TAG, "handle EV_PLAYER_ENDOF_BUFFERING ");
            if (null != callbackHandler) {
            	Message msg = new Message();
            	msg.what = 22;
            	callbackHandler.sendMessage(msg);
            }
            break;
        }
        case 8:    // EV_PLAYER_NOMORE_DATA
        {
            Log.printTag(sourceFileName, 0, 40, LOG_TAG, "handle EV_PLAYER_NOMORE_DATA ");
            if (null != callbackHandler) {
            	Message msg = new Message();
            	msg.what = 24;
            	callbackHandler.sendMessage(msg);
            }
            break;
        }
        // Clearing hwDecoding at once makes onVideoData start drawing frames through OpenGL, while
        // the view swap is posted to eventHandler.
        case 55:    // EV_PLAYER_HW_DEC_FAIL
        {
            Log.printTag(sourceFileName, 0, 10, LOG_TAG, "handle EV_PLAYER_HW_DEC_FAIL ");
            hwDecoding = false;
            eventHandler.sendEmptyMessage(55);
            break;
        }
        case 3:    // 视频尺寸变化
        {
            // The new width and height arrive in strideY and strideUV and are forwarded as arg1
            // and arg2; this event is not gated by state.
            if (null != callbackHandler) {
                int ratioWidth = strideY;
                int ratioHeight= strideUV;
                Message msg = new Message();
                msg.what = 3;
                msg.arg1 = ratioWidth;
                msg.arg2 = ratioHeight;
                callbackHandler.sendMessage(msg);
            }
            break;
        }

        }
    }

    @Override
    public int getAudioSessionId() {
        // Constant 2; getPlayerType returns the same value.
        return 2;
    }

    public int updateSurfaceSize(){
        // Hands the engine the system surface and its current view size; start() treats a non-zero
        // result as failure.
        return nativePlayer.setSurfaceWidthAndHeight(playerHandle, systemSurfaceView.getHolder().getSurface(), systemSurfaceView.getWidth(), systemSurfaceView.getHeight());
    }

    /**
     * Shared teardown for stop, completion, errors and a failed prepareAsync; the AudioTrack
     * reference is dropped without release, so callers release it first, and the handle is freed
     * so open() can follow.
     */
    public void reset2() {
        Log.printTag(sourceFileName, 0, 40, LOG_TAG, "Reset ");
        playerState = PlayerState.IDLE;
        audioTrack = null;
        nativePlayer.unInitPlayer(playerHandle);
    }

    @Override
    public long getBufferedPosition() {
    	// Returns 0 when no native instance was obtained; getBufferLength delegates here.
    	return null != nativePlayer ? nativePlayer.getPlayerBufferLen(playerHandle) : 0;
    }

    @Override
    public int getVideoWidth2() {
    	// Returns the engine's playing slice number, or 0 without a native instance;
    	// getCurrentClipNo delegates here.
    	return null != nativePlayer ? nativePlayer.getPlayingSliceNO(playerHandle) : 0;
    }
    
    
    @Override
    public boolean isPrepared() {
        // Reports hwDecodeCapable as set by reset() or setLooping().
        return hwDecodeCapable;
    }

    public boolean isHwDecoding() {
        // True only when hardware decoding was both enabled and is still active.
        return !hwDecodeCapable ? false : hwDecoding;
    }
    
    
    @Override
    public int getBufferPercent() {
        // Returns the last known video width; getVideoWidth delegates here.
        return videoWidth;
    }

   
	@Override
	public String getCurrentUrl() {
		// Returns an empty string until the first subtitle arrives; getCurrentSubText delegates
		// here.
		if (null == subtitleText)
			return "";

		synchronized (subtitleText) {
			String ret = subtitleText;
			if (null == ret)
				return "";
			return ret;
		}
	}
	
	@Override
	public void onSubtitleData(byte[] data, int size) {
		if (null == subtitleText)
			subtitleText = "";
		synchronized (subtitleText) {
			try {
				subtitleText = new String(data, 0, size, "GB2312");
			} catch (UnsupportedEncodingException e) {
				Util.logError(LOG_TAG, e);
			}
		}
	}

    // 屏蔽硬解
    @SuppressLint("NewApi")
    private static boolean canUseHwDecode(Context context) {
        // Returns false for every context, so reset() always picks software decoding and getState
        // reports 5 once config and native support both allow hardware decoding.
        return false;
    }

    @Override
    public void setSize(int tcp_timeout_sec, int rety_count) {
        // Stored for the next open(), which applies them only when the timeout is positive and the
        // retry count is not negative.
        this.tcpTimeout = tcp_timeout_sec;
        this.tcpRetryCount = rety_count;
    }

    @Override
    public int getState() {

        /*0:正常播放,
        * 1：用户没有设置使用硬解,
        * 3：不能尝试硬解，硬解加载失败,
        * 4：不能尝试硬解,
        * 5：硬解检测不通过,
        * 6：硬解初始化失败,
        * 7：设置surface size是出错,
        * 8：未使用硬解*/

        int state = 0;

        // The first failing check decides the code; example: config on, native able to try, device
        // check false gives 5 even if hwDecodeFailed is also set.
        if(!TVK_MediaPlayerConfig.PlayerConfig.isIs_use_hw_dec()){
            state = 1;
        }else if(!PlayerNative.isCanTryHwDec()){
            if(PlayerNative.isTryLoadHwDecAndFail()){
                state = 3;
            }else{
                state = 4;
            }
        }else if(!canUseHwDecode(context)){
            state = 5;
        } else if(hwDecodeFailed){
            state = 6;
        } else if(surfaceSizeFailed){
            state = 7;
        } else if(!isHwDecoding()){
            state = 8;
        }
        return state;
    }

    @Override
    public void setVolume(int displayWidth, int displayHeight, float rotation) {
        // Display size and rotation go to the OpenGL surface only; with the system surface
        // (renderType 2) the call is just logged.
        if (renderType == 0) {
            glSurface.setDisplaySize(displayWidth, displayHeight, rotation);
        } else {
            Log.printTag(sourceFileName, 0, 20, LOG_TAG, "setScaleParam(), can only use in render type GLSurface OpenGL");
        }
    }


    @Override
    public int getViewId() {
        // Returns the id of the view currently rendering, or 0 when that view is null.
        if (renderType == 2) {
            return systemSurfaceView != null ? systemSurfaceView.getId() : 0;
        }
        return glSurface != null ? glSurface.getId() : 0;
    }

    @Override
    public int getPlayerType() {
        // Always the constant 2 from getAudioSessionId.
        return getAudioSessionId();
    }

    @Override
    public boolean isPaused() {
        return isSeeking();
    }

    @Override
    public int getVideoWidth() {
        return getBufferPercent();
    }

    @Override
    public int getVideoHeight() {
        return getVideoHeight2();
    }

    @Override
    public boolean isPlaying() {
        return isPlaying2();
    }

    @Override
    public void setTcpTimeOut(int timeout, int retryCount) {
        // Same as setSize; values take effect on the next open().
        setSize(timeout, retryCount);
    }

    @Override
    public long getBufferLength() {
        return getBufferedPosition();
    }

    @Override
    public int getCurrentClipNo() {
        return getVideoWidth2();
    }

    @Override
    public String getCurrentSubText() {
        return getCurrentUrl();
    }

    @Override
    public int getDecodeMode() {
        return getCurrentState();
    }

    @Override
    public String getPlayerVersion() {
        return PlayerNative.getPlayCoreVersion();
    }

    @Override
    public void setTimecostInfo(int getvinfo, int getkey, int syncTime, int ts, int m3u8, int reserved) {
        // The six arguments go unchanged, in order, to setExtraDownloadInfo through
        // setDisplayRect.
        setDisplayRect(getvinfo, getkey, syncTime, ts, m3u8, reserved);
    }

    @Override
    public void setVideoScaleParam(int width, int height, float scale) {
        // Forwards to setVolume, so the width, height and scale reach the OpenGL surface only in
        // renderType 0.
        setVolume(width, height, scale);
    }
}
