/*
 * Drives a TVK media player for one Activity. It creates the player and its video view inside a
 * host ViewGroup and lays a UIManager control layer over them. Playback moves through the
 * PLAY_STATE field. SDK callbacks for net info, prepared, error, completion and info post their
 * work to the UI thread through MainLooper, and there they update playState, savedPosition,
 * autoPlay, the wake lock and the connectivity receiver. The inner videoController is what the
 * UIManager calls back into. attachToView must run before openVideo, because only attachToView
 * creates mediaPlayer. pausePlayback then stops the player and releases resources, and
 * resumePlayback destroys the player and the UI layer.
 */
package com.tencent.wegame.videoplayer.common.player;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.tencent.qqlive.mediaplayer.api.TVK_IMediaPlayer;
import com.tencent.qqlive.mediaplayer.api.TVK_IProxyFactory;
import com.tencent.qqlive.mediaplayer.api.TVK_NetVideoInfo;
import com.tencent.qqlive.mediaplayer.api.TVK_PlayerVideoInfo;
import com.tencent.qqlive.mediaplayer.api.TVK_SDKMgr;
import com.tencent.qqlive.mediaplayer.api.TVK_UserInfo;
import com.tencent.qqlive.mediaplayer.view.IVideoViewBase;
import com.tencent.qqlive.mediaplayer.view.TVK_PlayerVideoView_Scroll;
import com.tencent.wegame.common.thread.MainLooper;
import com.tencent.wegame.videoplayer.common.ILog;
import com.tencent.wegame.videoplayer.common.IMTA;
import com.tencent.wegame.videoplayer.common.IVideoController;
import com.tencent.wegame.videoplayer.common.VideoBuilder;
import com.tencent.wegame.videoplayer.common.VideoUtils;
import com.tencent.wegame.videoplayer.common.ViewInterface.IMediaControllerView;
import com.tencent.wegame.videoplayer.common.config.UIconfig;
import com.tencent.wegame.videoplayer.common.data.DefnInfoUI;
import com.tencent.wegame.videoplayer.common.data.VideoInfoUI;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

public class TVKVideoPlayer implements IVideoPlayer{
    public enum PLAY_STATE {
        PLAY_IDLE, VIDEO_NETINFO, VIDEO_PREPARED, VIDEO_PLAYING, VIDEO_START, VIDEO_ERROR
    }

    /**
     * 视频数据信息
     */
    private VideoInfoUI videoInfo = null;
    private IVideoPlayer.OnVideoSizeChangedListener sizeChangedListener;
    /**
     * 视频当前状态信息
     */
    private int stateCode;
    /**
     * Set once setPlayerListeners has registered every SDK callback, so later calls return early;
     * releaseResources clears it so the next call registers them again.
     */
    private boolean listenersInitialized = false;
    /**
     * Moves to NETINFO when net info arrives, PLAYING when playback is started, PREPARED when
     * paused, ERROR on error and back to IDLE on completion or release; restartPlayback and
     * getVideoState branch on it.
     */
    private PLAY_STATE playState = PLAY_STATE.PLAY_IDLE;

    public PLAY_STATE getPlayState() {
        return playState;
    }

    /**
     * Kept by the lifecycle callbacks; the preparing and prepared callbacks return without doing
     * anything while it is false.
     */
    private boolean activityResumed = true;
    /**
     * Decides whether the prepared callback starts playback; that callback sets it back to true
     * afterwards, so a false value holds back only the next prepare.
     */
    public boolean autoPlay = true;
    /**
     * True keeps the UI layer in place and makes back-on-fullscreen leave full screen; false
     * re-adds the UI layer on top of the parent and makes back finish the Activity.
     */
    public boolean embedded = true;

    private Activity activity;
    /**
     * Acquired when playback starts; each release first turns reference counting off, so one
     * release drops every earlier acquire.
     */
    private PowerManager.WakeLock wakeLock;
    private ViewGroup parentContainer;
    /**
     * 控制播放器ui
     */
    private UIManager uiManager;
    private Context playerContext;
    /**
     * 腾讯视频播放器
     */
    private TVK_IMediaPlayer mediaPlayer;
    /**
     * Used as the source only for play types 4 and 5; openVideo fills it from the vid argument for
     * those types.
     */
    String videoUrl;
    int playType;

    private VideoBuilder videoBuilder;
    /**
     * Last video title that scheduleInfoUpdate acted on, so message 1 is sent only once for each
     * new title.
     */
    private String lastVid = null;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    videoController.stop();
                    break;
            }
        }

    };

    /**
     * 控制栏监听器
     */
    private TVK_IMediaPlayer.OnControllerClickListener controllerClickListener = new TVK_IMediaPlayer.OnControllerClickListener() {

        @Override
        public void onCacheClick(TVK_PlayerVideoInfo info) {
        }

        @Override
        public void onBackClick(TVK_PlayerVideoInfo info) {
            activity.finish();
        }

        @Override
        public void onAttationClick(TVK_PlayerVideoInfo info) {
        }

        @Override
        public void onBackOnFullScreenClick(TVK_PlayerVideoInfo info) {
            // For an embedded player this leaves full screen; for a non-embedded one it closes the
            // Activity.
            if (embedded)
                setFullScreen(false);
            else
                activity.finish();

        }

        @Override
        public void onReopenClick(TVK_NetVideoInfo.RecommadInfo info) {
        }

        @Override
        public void onFullScreenClick(TVK_PlayerVideoInfo info) {
            setFullScreen(true);
        }

        @Override
        public void onFeedbackClick(TVK_PlayerVideoInfo info) {
        }

        @Override
        public void onScreenShotClick(TVK_PlayerVideoInfo info) {
        }
    };

    String title;
    /**
     * Width and height of the container's layout params saved when entering full screen, restored
     * when leaving it.
     */
    private int savedWidth = 0;
    private int savedHeight = 0;
    private ViewGroup container;
    VideoPlayerListener videoPlayerListener;
    /**
     * Only keeps the start and stop log lines from repeating; nothing else reads it.
     */
    private boolean statisticsStarted;
    private AudioManager audioManager;

    /**
     * Runs once the player reaches the end of the video. It clears savedPosition so the next open
     * starts from 0, shows the completion view, and drops the wake lock and the network receiver.
     */
    TVK_IMediaPlayer.OnCompletionListener completionListener = new TVK_IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(TVK_IMediaPlayer mp) {

            // The SDK callback may arrive off the UI thread, while the view and window calls below
            // need the UI thread.
            MainLooper.getInstance().runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    if (uiManager != null) {
                        removeUi();
                        savedPosition = 0;
                        playState = PLAY_STATE.PLAY_IDLE;
                        ILog.verbose("MediaPlayerMgr", "getRecommandState:" + mediaPlayer.getRecommandState());
                        if (embedded && mediaPlayer != null) {
                            if (VideoUtils.getScreenOrientation(activity) == 2) {
                                setFullScreen(false);

                            }

                            showController();
                            // Stops the next prepared callback from starting playback on its own
                            // after the completion view is shown.
                            autoPlay = false;

                        }
                        if (wakeLock != null) {
                            wakeLock.setReferenceCounted(false);
                            wakeLock.release();
                        }
                        unregisterNetworkReceiver();
                        if (videoPlayerListener != null) videoPlayerListener.onVideoPrepared(videoInfo);

                        IMTA.report(activity, "framework_video_video_complete", "from", reportFrom);
                    }
                }
            });

        }
    };
    private TVK_IProxyFactory proxyFactory = null;
    private IVideoViewBase videoView = null;
    private NetworkBroadcastReceiver networkReceiver = null;
    /**
     * Records registration so unregisterNetworkReceiver only calls Context.unregisterReceiver,
     * which throws for a receiver that is not registered, after a real registration.
     */
    private boolean receiverRegistered = false;
    private IntentFilter intentFilter = new IntentFilter();
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks;
    /**
     * Set by videoController.setMuted(true); while true the network receiver no longer pauses on
     * mobile data, and showRecommend replays without the mobile-data check.
     */
    private boolean userPaused = false;
    /**
     * Only a lasting focus loss (AUDIOFOCUS_LOSS) pauses playback; every other focus change is
     * logged and ignored.
     */
    private AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {

        @Override
        public void onAudioFocusChange(int focusChange) {
            ILog.debug("MediaPlayerMgr", "onAudioFocusChange focusChange:" + focusChange);

            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_LOSS:
                    if (TVKVideoPlayer.this.isMediaPlaying()) {
                        stopPlayback();
                    }
                    break;
            }
        }
    };
    /**
     * Last known playback position. openPlayer passes it as the start position and resumePlay
     * seeks back to it; completion and pausePlayback reset it to 0.
     */
    private long savedPosition = 0;
    /**
     * Taken from the "from" entry of openVideo's info map and attached to every IMTA report.
     */
    private String reportFrom = "";
    /**
     * Callback object handed to UIManager. Several of its methods forward to other paths: play
     * goes through the fullscreen click, pause through back-on-fullscreen, and setMuted changes
     * autoPlay.
     */
    IVideoController videoController = new IVideoController() {
        @Override
        public void setFullScreen(boolean isFullscreen) {
            if (mediaPlayer != null) {

                // Acts only on a prepared or playing player. In any earlier state it records
                // VIDEO_START, and the prepared callback treats that state as a request to start
                // playback.
                if (playState == PLAY_STATE.VIDEO_PREPARED || playState == PLAY_STATE.VIDEO_PLAYING) {
                    if (isFullscreen) {
                        if (playState == PLAY_STATE.VIDEO_PREPARED) {
                            playState = PLAY_STATE.VIDEO_PLAYING;
                        }
                        startPlayback2();
                        if (wakeLock != null) wakeLock.acquire();
                        registerNetworkReceiver();
                    } else {
                        pausePlayback2();
                        playState = PLAY_STATE.VIDEO_PREPARED;
                        ILog.debug("MediaPlayerMgr", "mMediaPlayer.pause2 isPauseing:" + mediaPlayer.isPauseing() + " mPlay_State:" + playState);
                        if (wakeLock != null) {
                            wakeLock.setReferenceCounted(false);
                            wakeLock.release();
                        }
                        // Saves the position at the moment of pausing so resumePlay can seek back
                        // to it.
                        savedPosition = mediaPlayer.getCurrentPostion();
                        unregisterNetworkReceiver();
                    }
                } else {
                    playState = PLAY_STATE.VIDEO_START;
                }
            }

        }

        @Override
        public long getDuration() {
            return mediaPlayer != null ? mediaPlayer.getDuration() : 0;

        }

        @Override
        public void showDanmaku() {
            if (uiManager != null) {
                uiManager.showDanmaku();
            }
        }

        @Override
        public void hideDanmaku() {
            if (uiManager != null) {
                uiManager.hideDanmaku();
            }
        }

        @Override
        public void pause() {
            // Goes through the back-on-fullscreen path, so it leaves full screen when embedded and
            // finishes the Activity otherwise.
            setResponseState(UIconfig.RESPANSESTATE.BACK_CLICK_ON_FULLSCREEN);
            IMTA.report(activity, "framework_video_fullscreen_click", "from", reportFrom, "toFull", "0");
        }

        @Override
        public void seekTo(int position) {
            if (mediaPlayer != null) {
                mediaPlayer.seekTo(position);
            }
        }

        @Override
        public void play() {
            if (controllerClickListener != null) {
                // Calls the outer setFullScreen(true), which switches the Activity to landscape
                // full screen.
                controllerClickListener.onFullScreenClick(null);
            }
            IMTA.report(activity, "framework_video_fullscreen_click", "from", reportFrom, "toFull", "1");
        }

        @Override
        public long getCurrentPosition() {
            return TVKVideoPlayer.this.getCurrentPosition();
        }

        @Override
        public void stop() {

        }

        @Override
        public void setMuted(boolean muted) {
            // Copies the flag into autoPlay. true marks a user pause and restarts playback through
            // restartPlayback; false only hides the mobile-data hint.
            autoPlay = muted;
            if (muted) {
                userPaused = true;
                restartPlayback();
                if (uiManager != null) {
                    uiManager.pauseMediaController();
                }

            } else {

                dismissPanel();
            }
        }

        @Override
        public void setResponseState(UIconfig.RESPANSESTATE state) {

            // Each click state goes to the matching controllerClickListener method, with the
            // current TVK_PlayerVideoInfo or null when no video info is loaded.
            if (state == UIconfig.RESPANSESTATE.ATTATION_CLICK) {
                if (controllerClickListener != null)
                    controllerClickListener.onAttationClick(videoInfo != null ? videoInfo.getPlayerVideoInfo() : null);
            } else if (state == UIconfig.RESPANSESTATE.BACK_CLICK) {
                if (controllerClickListener != null)
                    controllerClickListener.onBackClick(videoInfo != null ? videoInfo.getPlayerVideoInfo() : null);
            } else if (state == UIconfig.RESPANSESTATE.CACHE_CLICK) {
                if (controllerClickListener != null)
                    controllerClickListener.onCacheClick(videoInfo != null ? videoInfo.getPlayerVideoInfo() : null);
            } else if (state == UIconfig.RESPANSESTATE.BACK_CLICK_ON_FULLSCREEN) {

                if (controllerClickListener != null)
                    controllerClickListener.onBackOnFullScreenClick(videoInfo != null ? videoInfo.getPlayerVideoInfo() : null);

            }
        }

        @Override
        public void showRecommend(int position, String vid, String definition, TVK_NetVideoInfo.RecommadInfo recommadInfo) {
            if (mediaPlayer != null && uiManager != null) {

                String definition2 = definition;
                // Falls back to the current definition's name so a replay keeps the quality that
                // was playing.
                if (definition2 == null && videoInfo.getCurrentDefinition() != null) {
                    definition2 = videoInfo.getCurrentDefinition().getDefnName();
                }
                if (vid != null) {
                    videoInfo.getPlayerVideoInfo().setVid(vid);
                    videoInfo.getPlayerVideoInfo().setCid(vid);
                }

                if (definition != null) { //切码率
                    try {
                        mediaPlayer.switchDefinition(definition2);
                    } catch (Exception e) {
                        ILog.error("MediaPlayerMgrUIController", e.getMessage());
                    }
                } else { //重播
                    // Replays at once unless playback is on mobile data with the showLoading
                    // option on and no user pause; in that case the mobile-data tip is shown
                    // instead.
                    if (userPaused || !VideoUtils.isMobileNetwork(activity) || !videoBuilder.showLoading) {
                        stopPlayback2();
                        if (uiManager != null) {
                            uiManager.hideError();
                            uiManager.hideComplete();
                            uiManager.hideOpenPlayer();
                        }
                        dispatchStateEvent(21);
                        autoPlay = true;
                        savedPosition = position;
                        // Refreshes the fields openPlayer reads, so a vid set above on videoInfo's
                        // player info is the one opened.
                        playerVideoInfo = videoInfo.getPlayerVideoInfo();
                        userInfo = videoInfo.getUserInfo();
                        openPlayer(definition2);
                    } else
                        showMobileDataTip();

                }

                if (controllerClickListener != null) {
                    controllerClickListener.onReopenClick(recommadInfo);

                }
            }
        }

        @Override
        public void onProgressChanged(int seekTimes, int seekPerMillSecond, float touchBeginY) {
            if (mediaPlayer != null) {
                // Forwards the drag gesture values to the SDK unchanged.
                mediaPlayer.setVideoScaleParam(seekTimes, seekPerMillSecond, touchBeginY);
            }
        }


        @Override
        public void hideLoading() {
            if (uiManager != null)
                uiManager.hideLoading();

        }

        @Override
        public VideoState getVideoState() {
            // Only ERROR maps to PLAY_END and PREPARED to PLAY_PAUSE; IDLE, NETINFO, START and
            // PLAYING all report PLAY_IDLE.
            VideoState videoState = VideoState.PLAY_IDLE;
            switch (playState) {
                case PLAY_IDLE:
                    videoState = VideoState.PLAY_IDLE;
                    break;
                case VIDEO_ERROR:
                    videoState = VideoState.PLAY_END;
                    break;
                case VIDEO_NETINFO:
                    videoState = VideoState.PLAY_IDLE;
                    break;
                case VIDEO_PLAYING:
                    videoState = VideoState.PLAY_IDLE;
                    break;
                case VIDEO_PREPARED:
                    videoState = VideoState.PLAY_PAUSE;
                    break;
                case VIDEO_START:
                    videoState = VideoState.PLAY_IDLE;
                    break;
            }
            return videoState;
        }

        @Override
        public VideoInfoUI getVideoInfo() {
            return videoInfo;
        }


        @Override
        public void replay() {

        }

        @Override
        public void resume() {

        }

        @Override
        public void reset() {

        }

        @Override
        public void release() {

        }

        @Override
        public void onPlayNearEnd() {

        }

        @Override
        public void onUserInteraction() {

        }

        @Override
        public void writeDanmu() {

        }

        // Null is ignored and any IOException from close is dropped.
        public void closeQuietly(Closeable closeable) {
            try {
                if (closeable != null) {
                    closeable.close();
                }
            } catch (IOException e) {

            }
        }

    };

    public void setVideoBuilder(VideoBuilder builder) {

        // A null builder keeps the current one; autoPlay is taken from showBattery and embedded
        // from showNetChangeHint, as in the constructor.
        if (builder != null) {
            this.videoBuilder = builder;
            this.autoPlay = videoBuilder.showBattery;
            this.embedded = videoBuilder.showNetChangeHint;
        }
    }

    /**
     * Keeps the Activity, builds a wake lock with the given flag value and a default VideoBuilder,
     * and registers lifecycle callbacks on the Application. Those callbacks stay registered until
     * releaseResources or resumePlayback removes them.
     */
    public TVKVideoPlayer(Activity activity) {
        this.activity = activity;
        VideoUtils.init(activity);
        PowerManager powerManager = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);

        if (powerManager != null) {
            this.wakeLock = powerManager.newWakeLock(536870922, "TGP Video Lock");
        }
        videoBuilder = VideoBuilder.create();
        this.autoPlay = videoBuilder.showBattery;
        this.embedded = videoBuilder.showNetChangeHint;
        lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityPaused(Activity activity) {
                if (isTargetActivity(activity)) {
                    activityResumed = false;
                    ILog.debug("MediaPlayerMgr", "UIController onActivity onActivityPaused");
                }
            }

            // Matches by package and class name, so any instance of the same Activity class
            // counts, not only the one this player was built with.
            private boolean isTargetActivity(Activity activity) {
                ComponentName cn = TVKVideoPlayer.this.activity.getComponentName();
                ComponentName activityCn = activity.getComponentName();
                return cn.getPackageName().equals(activityCn.getPackageName()) && activityCn.getClassName().equals(cn.getClassName());
            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (isTargetActivity(activity)) {
                    activityResumed = true;
                    ILog.debug("MediaPlayerMgr", "UIController onActivity onActivityResumed");
                }

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }

            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                ILog.debug("MediaPlayerMgr", "");
            }
        };

        activity.getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);

    }


    /**
     * Posted to the UI thread after a pause. It shows the controller, hides loading, re-adds the
     * UI layer on top when not embedded, and reports onVideoCompleted to the listener.
     */
    public void showPausedState() {
        MainLooper.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (uiManager != null) {
                    uiManager.showMediaController(false);
                }

                if (uiManager != null) {
                    uiManager.hideLoading();
                }
                if (parentContainer != null && uiManager != null) {
                    if (!embedded) {
                        parentContainer.removeView(uiManager);
                        parentContainer.addView(uiManager);
                    }

                }
                if (uiManager != null) {
                    uiManager.onResumeMediaController();
                }
                if (videoPlayerListener != null) {
                    videoPlayerListener.onVideoCompleted(videoInfo);
                }
            }
        });
    }

    /**
     * The flag is stored in the builder's showLoading, which also gates registerNetworkReceiver
     * and showRecommend's mobile check. Example: true on mobile data shows the title and the data
     * tip and holds back playback; any other case sets autoPlay and restarts playback.
     */
    @Override
    public void setMuted(boolean autoPlay) {
        try {
            videoBuilder.showLoading = autoPlay;
            dismissPanel();
            if (autoPlay && VideoUtils.isMobileNetwork(activity)) {

                applyTitle();
                showMobileDataTip();

                this.autoPlay = false;
            } else {
                this.autoPlay = true;
                restartPlayback();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the overlays and shows loading. An idle or failed player is reopened with the default
     * definition, and a paused one is resumed; in any other state only the loading view is shown.
     * Exceptions are printed and dropped.
     */
    private void restartPlayback() {
        try {
            if (uiManager != null) {
                uiManager.hideOpenPlayer();
                uiManager.hideNetChangeHint();
                uiManager.hideError();
            }


            dispatchStateEvent(21);
            if (playState == PLAY_STATE.PLAY_IDLE || playState == PLAY_STATE.VIDEO_ERROR) {
                String definition = getDefaultDefinition();
                openPlayer(definition);
            } else if (mediaPlayer.isPauseing()) {

                resumePlay();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private TVK_PlayerVideoInfo playerVideoInfo;
    private TVK_UserInfo userInfo;
    private String fromSource;
    /**
     * Uses the current definition's name, or "shd" when there is no video info or no current
     * definition.
     */
    public String getDefaultDefinition() {
        return videoInfo != null && videoInfo.getCurrentDefinition() != null ? videoInfo.getCurrentDefinition().getDefnName() : "shd";
    }

    /**
     * Reopens from savedPosition with the current playerVideoInfo and userInfo. An empty URL for
     * types 4 and 5 returns before the report; a type outside 1 to 5 opens nothing but is still
     * reported.
     */
    public void openPlayer(String definition) {
        // play types 1-3 open by vid, 4 and 5 by url
        if (playType == 3 || playType == 1 || playType == 2) {
            mediaPlayer.updatePlayerVideoView(videoView);
            mediaPlayer.openMediaPlayer(activity, userInfo, playerVideoInfo, definition, savedPosition);


        } else if (playType == 4 || playType == 5) {
            if (TextUtils.isEmpty(videoUrl))
                return;
            mediaPlayer.updatePlayerVideoView(videoView);
            mediaPlayer.openMediaPlayerByUrl(activity, videoUrl, savedPosition);
        }
        IMTA.report(activity, "framework_video_video_play", "from", reportFrom);
    }


    public TVK_IMediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    /**
     * Needs mediaPlayer from attachToView, because setPlayerListeners dereferences it. For types 1
     * to 3 the vid is stored as both vid and cid, and for other types it becomes videoUrl; an
     * empty vid leaves both as they were.
     */
    @Override
    public void openVideo(Context context, String uin, String vid, VideoPlayerType.VideoType playType, HashMap<String, Object> infoMap) {
        this.userInfo = new TVK_UserInfo();
        this.userInfo.setLoginCookie("");
        this.userInfo.setUin(uin);
        this.playerVideoInfo = new TVK_PlayerVideoInfo();
        this.playerVideoInfo.setDrm(false);

        this.playType = VideoPlayerUtils.getVideoTypeId(playType);
        this.playerVideoInfo.setPlayType(this.playType);
        if (!TextUtils.isEmpty(vid)) {

            if (this.playType == 1 || this.playType == 3 || this.playType == 2) {
                this.playerVideoInfo.setVid(vid);
                this.playerVideoInfo.setCid(vid);
            } else {
                this.videoUrl = vid;

            }
        }
        updateVideoInfo(this.userInfo, this.playerVideoInfo);
        setPlayerListeners();
        applyTitle();

        if (infoMap != null) {
            Object obFrom = infoMap.get("from");
            if (obFrom instanceof String) this.reportFrom = (String) obFrom;
            Object obTitle = infoMap.get("title");
            // The title is stored as the video id; applyNetVideoInfo fills the id only when it is
            // empty, so this title wins over the network title.
            if (obTitle instanceof String) this.videoInfo.setVideoId((String) obTitle);
        }
    }

    /**
     * Replaces videoInfo with a new object but carries over the current definition. It stores the
     * vid in the title slot, the cid in the cover slot and the play type in the duration slot; the
     * prepared callback and scheduleInfoUpdate read those slots back. A null playerVideoInfo
     * changes nothing.
     */
    public void updateVideoInfo(TVK_UserInfo userInfo, TVK_PlayerVideoInfo playerVideoInfo) {
        if (playerVideoInfo != null) {
            DefnInfoUI oldDefn=null;
            if (videoInfo != null) {
                 oldDefn=videoInfo.getCurrentDefinition();
            }
            videoInfo = new VideoInfoUI();
            videoInfo.setVideoTitle(playerVideoInfo.getVid());
            videoInfo.setCoverUrl(playerVideoInfo.getCid());
            videoInfo.setVideoDuration(playerVideoInfo.getPlayType());
            videoInfo.setUserInfo(userInfo);
            videoInfo.setPlayerVideoInfo(playerVideoInfo);
            videoInfo.setCurrentDefinition(oldDefn);
        }
    }

    /**
     * Merges SDK net info into videoInfo. A current definition is built from the net info only
     * when none is set; every list entry becomes a DefnInfoUI, and the one whose code matches the
     * net current definition replaces the current definition. Example: list [sd, hd] with current
     * hd gives current = the hd entry.
     */
    public void applyNetVideoInfo(TVK_NetVideoInfo netVideoInfo) {
        if (videoInfo != null && netVideoInfo != null) {

            if (TextUtils.isEmpty(videoInfo.getVideoId()))
                videoInfo.setVideoId(netVideoInfo.getmTitle());
            List<DefnInfoUI> defnInfoUIList = new ArrayList<>();
            if (videoInfo.getCurrentDefinition() == null && netVideoInfo.getCurDefinition() != null) {
                DefnInfoUI defnInfoUI = new DefnInfoUI();
                defnInfoUI.setDefnName(netVideoInfo.getCurDefinition().getmDefn());
                if (TextUtils.isEmpty(netVideoInfo.getCurDefinition().getmDefnName())) {
                    // Writes "" back into the SDK's own object so the empty name read below is
                    // never null.
                    netVideoInfo.getCurDefinition().setmDefnName("");
                }
                defnInfoUI.setDefnCode(netVideoInfo.getCurDefinition().getmDefnName());
                defnInfoUI.setDefnLevel(netVideoInfo.getCurDefinition().isVip());
                videoInfo.setCurrentDefinition(defnInfoUI);
            }
            if (netVideoInfo.getDefinitionList() != null) {
                for (int i = 0; i < netVideoInfo.getDefinitionList().size(); i++) {
                    DefnInfoUI defnInfoUI = new DefnInfoUI();
                    defnInfoUI.setDefnName(netVideoInfo.getDefinitionList().get(i).getmDefn());
                    defnInfoUI.setDefnCode(netVideoInfo.getDefinitionList().get(i).getmDefnName());
                    defnInfoUI.setDefnLevel(netVideoInfo.getDefinitionList().get(i).isVip());
                    if (netVideoInfo.getCurDefinition() != null && netVideoInfo.getCurDefinition().getmDefn().equals(netVideoInfo.getDefinitionList().get(i).getmDefn())) {
                        videoInfo.setCurrentDefinition(defnInfoUI);
                    }
                    defnInfoUIList.add(defnInfoUI);
                }

            } else {
                // With no list from the SDK, the list holds just the current definition, which may
                // be null.
                defnInfoUIList.add(videoInfo.getCurrentDefinition());
            }
            videoInfo.setDefinitionList(defnInfoUIList);
            // Overwrites the title slot, so from here on scheduleInfoUpdate compares this net
            // value and no longer the vid.
            videoInfo.setVideoTitle(netVideoInfo.getmExem());
            videoInfo.setPlayMode(netVideoInfo.getDuration());
        }

    }

    /**
     * 设置播放器监听
     */

    public void setPlayerListeners() {
        if (listenersInitialized) {
            return;
        }

        mediaPlayer.setOnCompletionListener(completionListener);
        mediaPlayer.setOnVideoPreparingListener(new TVK_IMediaPlayer.OnVideoPreparingListener() {

            @Override
            public void onVideoPreparing(TVK_IMediaPlayer player) {
                // Dropped while the Activity is paused. Otherwise the listener's onVideoError is
                // called, and loading is shown when the builder's showBattery is on.
                if (!activityResumed) {
                    ILog.warn("MediaPlayerMgr", "setOnVideoPreparingListener " +
                            activity + " is not in isActivityOnResume");
                    return;
                }
                MainLooper.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (videoPlayerListener != null)
                            videoPlayerListener.onVideoError(videoInfo);
                        if (videoBuilder.showBattery)
                            dispatchStateEvent(21);

                    }
                });

            }

        });
        mediaPlayer.setOnVideoPreparedListener(new TVK_IMediaPlayer.OnVideoPreparedListener() {

            @Override
            public void onVideoPrepared(TVK_IMediaPlayer player) {
                ILog.debug("demo_video", "onVideoPrepared");
                if (!activityResumed) {
                    ILog.warn("MediaPlayerMgr", "setOnVideoPreparedListener " + activity + " is not in isActivityOnResume");
                    return;
                }
                MainLooper.getInstance().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Hides the loading view that openPlayer's path showed.
                        dispatchStateEvent(22);
                        if (uiManager != null) {
                            if (parentContainer != null) {
                                if (uiManager != null && !embedded) {
                                    parentContainer.removeView(uiManager);
                                    parentContainer.addView(uiManager);
                                }

                            }

                        }

                        // The duration slot holds the play type, so this runs scheduleInfoUpdate
                        // for play types 1 and 2.
                        if (videoInfo != null && (videoInfo.getVideoDuration() == 2
                                || videoInfo.getVideoDuration() == 1))
                            scheduleInfoUpdate();
                        if (uiManager != null) {
                            uiManager.hideLoading();
                            uiManager.showMediaController(false);
                        }

                        // Starts playback when autoPlay is on or a start was requested earlier
                        // through VIDEO_START or VIDEO_PLAYING; otherwise the prepared video waits
                        // with the controller shown.
                        if (autoPlay || playState == PLAY_STATE.VIDEO_START || playState == PLAY_STATE.VIDEO_PLAYING) {
                            resumePlay();
                            playState = PLAY_STATE.VIDEO_PLAYING;


                        }


                        autoPlay = true;
                    }
                });


            }

        });
        mediaPlayer.setOnPermissionTimeoutListener(new TVK_IMediaPlayer.OnPermissionTimeoutListener() {

            @Override
            public void onPermissionTimeout(TVK_IMediaPlayer player) {

                MainLooper.getInstance().runOnUiThread(new Runnable() {



                    @Override
                    public void run() {


                        if (uiManager != null) {
                            uiManager.refreshMediaController();
                        }
                    }
                });

            }
        });
        mediaPlayer.setOnControllerClickListener(controllerClickListener);

        mediaPlayer.setOnNetVideoInfoListener(
                new TVK_IMediaPlayer.OnNetVideoInfoListener() {

                    @Override
                    public void onNetVideoInfo(TVK_IMediaPlayer player, TVK_NetVideoInfo netInfo) {
                        applyNetVideoInfo(netInfo);
                        // resumePlay skips its seek while in this state.
                        playState = PLAY_STATE.VIDEO_NETINFO;
                    }

                });
        mediaPlayer.setOnErrorListener(new TVK_IMediaPlayer.OnErrorListener() {

            @Override
            public boolean onError(final TVK_IMediaPlayer player, final int errorType, final int errorCode, final int extra, final String detail, final Object info) {
                MainLooper.getInstance().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            dispatchStateEvent(22);
                            showError(errorType, errorCode, extra, detail, info);

                            Properties properties = new Properties();
                            properties.setProperty("ErrorCode", errorType + "_" + errorCode);
                            playState = PLAY_STATE.VIDEO_ERROR;
                            if (wakeLock != null) {
                                wakeLock.setReferenceCounted(false);
                                wakeLock.release();
                            }
                            unregisterNetworkReceiver();
                            autoPlay = false;


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                return true;
            }
        });
        mediaPlayer.setOnInfoListener(new TVK_IMediaPlayer.OnInfoListener() {

            @Override
            public boolean onInfo(TVK_IMediaPlayer player, int what, Object extra) {
                // Info codes 21 and 22 reuse the same loading show and hide path; returning false
                // leaves the info unconsumed.
                switch (what) {
                    case 21:
                        dispatchStateEvent(21);
                        break;
                    case 22:
                        dispatchStateEvent(22);
                        break;
                }
                return false;
            }
        });


        listenersInitialized = true;

    }

    /**
     * Works only when the builder's showSeekBar is on. It brings the UI layer to the top and saves
     * the position so a reopen continues from there.
     */
    public void showError(final int errorType, final int errorCode, final int extra, final String detail, final Object info) {
        if (uiManager != null && videoBuilder.showSeekBar) {
            if (parentContainer != null) {
                parentContainer.removeView(uiManager);
                parentContainer.addView(uiManager);
            }
            savedPosition = getCurrentPosition();
            uiManager.showError(errorType, errorCode, extra, detail, info);

        }
    }

    /**
     * Shows the completion view on top of the container; it does nothing unless showSeekBar is on.
     */
    public void showController() {
        if (uiManager != null && videoBuilder.showSeekBar) {
            if (parentContainer != null) {
                parentContainer.removeView(uiManager);
                parentContainer.addView(uiManager);
            }


            uiManager.showComplete();
        }
    }

    /**
     * Needs a non-empty title, a UI layer and showSeekBar. It shows the open-player view and
     * clears autoPlay so the next prepare does not start playback.
     */
    public void applyTitle() {
        if (!TextUtils.isEmpty(title) && uiManager != null && videoBuilder.showSeekBar) {
            if (parentContainer != null) {
                parentContainer.removeView(uiManager);
                parentContainer.addView(uiManager);
            }


            uiManager.showOpenPlayer(title);
            autoPlay = false;
        }
    }

    /**
     * Sends message 1 only when the title slot is non-empty and differs from lastVid. Example: "a"
     * sends and records "a", a second "a" does nothing, and then "b" sends again.
     */
    public void scheduleInfoUpdate() {

        MainLooper.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (videoInfo != null && !TextUtils.isEmpty(videoInfo.getVideoTitle())
                        && !videoInfo.getVideoTitle().equals(lastVid)) {
                    lastVid = videoInfo.getVideoTitle();
                    handler.sendEmptyMessage(1);
                }
            }
        });

    }

    /**
     * Does nothing without a UI layer. It starts playback, seeks to savedPosition when the player
     * is elsewhere and net info is not the current state, takes the wake lock and registers the
     * network receiver.
     */
    public void resumePlay() {
        if (uiManager != null) {

            uiManager.showMediaController(false);

            uiManager.refreshMediaController();
            if (mediaPlayer != null) {
                startPlayback2();
                if (mediaPlayer.getCurrentPostion() != savedPosition && playState != PLAY_STATE.VIDEO_NETINFO)
                    mediaPlayer.seekTo((int) savedPosition);
                if (videoPlayerListener != null) videoPlayerListener.onVideoError(videoInfo);
            }
            if (wakeLock != null) wakeLock.acquire();
            // Danmaku is shown on resume only when gestures are enabled and the orientation check
            // returns 2.
            if (videoBuilder.enableGesture&&VideoUtils.getScreenOrientation(activity) == 2)
                uiManager.showDanmaku();
            registerNetworkReceiver();

        }
    }

    /**
     * Each runnable applies the code it was posted with, so 21 and then 22 posted before the UI
     * thread runs show loading and then hide it.
     */
    private void dispatchStateEvent(final int stateCode) {
        // The field keeps only the latest code; the posted runnable reads the parameter, so each
        // post uses its own value.
        this.stateCode = stateCode;
        MainLooper.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (uiManager != null) {
                    if (parentContainer != null) {
                        // Removing and re-adding the UI layer puts it back at the top of the
                        // parent's child order, above the video view.
                        parentContainer.removeView(uiManager);
                        parentContainer.addView(uiManager);
                    }
                    // 21 shows the loading view, 22 hides it
                    if (stateCode == 21)
                        if (videoBuilder.showSeekBar)
                            uiManager.showLoading();


                    if (stateCode == 22)
                        if (videoBuilder.showSeekBar)
                            uiManager.hideLoading();
                }
            }
        });

    }

    /**
     * Posted to the UI thread; clears the UI layer's children and detaches it from the parent.
     */
    public void removeUi() {
        MainLooper.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (uiManager != null && parentContainer != null) {
                    uiManager.removeAllViews();
                    parentContainer.removeView(uiManager);
                }
            }
        });

    }

    /**
     * Needs container from attachToView. Entering saves the container's width and height, locks
     * landscape and fills the parent. Leaving restores portrait and the saved size, and clears the
     * fullscreen and no-limits window flags. The listener's onBufferingChanged then receives the
     * fullscreen flag.
     */
    public void setFullScreen(boolean isFullscreen) {
        if (isFullscreen) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            ViewGroup.LayoutParams params = container.getLayoutParams();
            savedHeight = params.height;
            savedWidth = params.width;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;

            container.setLayoutParams(params);


            if (sizeChangedListener != null) {
                sizeChangedListener.onVideoSizeChanged(this, params.width, params.height);
            }
            if (uiManager != null)
                uiManager.showDanmaku();

        } else {


            if (uiManager != null)
                uiManager.hideDanmaku();
            WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();


            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            activity.getWindow().setAttributes(attrs);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            activity.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            ViewGroup.LayoutParams params = container.getLayoutParams();

            params.height = savedHeight;
            params.width = savedWidth;
            container.setLayoutParams(params);

            if (sizeChangedListener != null) {
                sizeChangedListener.onVideoSizeChanged(this, savedWidth, savedHeight);
            }
        }
        if (videoPlayerListener != null) videoPlayerListener.onBufferingChanged(isFullscreen);
    }

    /**
     * initVideoView must run first because it creates mediaPlayer, which setPlayerListeners needs,
     * and it adds the video view to this container. Each call builds a new UIManager; when not
     * embedded, that UIManager is added on top and its controller hidden.
     */
    @Override
    public void attachToView(ViewGroup container) {
        this.container = container;
        if (embedded) {
            this.container.setFocusable(true);
            this.container.setFocusableInTouchMode(true);
            this.container.requestFocus();
        }

        initVideoView();
        this.setPlayerListeners();
        this.parentContainer = this.container;


        if (parentContainer != null) {
            if (uiManager != null) {
                if (!embedded)
                    parentContainer.removeView(uiManager);
            }

            playerContext = parentContainer.getRootView().getContext();

            this.uiManager = new UIManager(activity, videoController, videoBuilder);

            if (uiManager != null) {
                if (!embedded) {
                    parentContainer.addView(uiManager);
                    uiManager.hideMediaController();
                }


                uiManager.setmActivityContext(playerContext);
                // Each progress tick from the UI reports the position and duration to the
                // listener.
                uiManager.setScheduleUpdateProgressListener(new IMediaControllerView.ScheduleUpdateProgressListener() {
                    @Override
                    public void onProgressUpdate() {
                        if (videoPlayerListener != null)
                            videoPlayerListener.onProgressChanged(videoInfo, getCurrentPosition(), getDuration());
                    }
                });
            }
        }
    }

    /**
     * A zero position from the player while a non-zero position is saved returns the saved value;
     * any other reading becomes the new saved value. Example: saved 5000 with player 0 gives 5000,
     * and player 7000 saves and gives 7000.
     */
    private long getCurrentPosition() {


        long currentPosition;
        if (mediaPlayer != null) {

            currentPosition = mediaPlayer.getCurrentPostion();

            if (currentPosition == 0 && savedPosition != 0) {
                currentPosition = savedPosition;
            } else {
                savedPosition = currentPosition;
            }
        } else {
            currentPosition = 0;
        }
        return currentPosition;
    }

    private long getDuration() {
        return mediaPlayer != null ? mediaPlayer.getDuration() : 0;
    }

    @Override
    public void setPlayerListener(VideoPlayerListener listener) {
        this.videoPlayerListener = listener;
    }

    /**
     * Reuses an existing video view and player, and does nothing when the SDK returns no proxy
     * factory. Any exception is logged and dropped, which can leave mediaPlayer null.
     */
    private void initVideoView() {
        try {
            proxyFactory = TVK_SDKMgr.getProxyFactory();
            if (proxyFactory != null) {
                if (videoView == null)
                    videoView = new TVK_PlayerVideoView_Scroll(activity);
                videoView.addViewCallBack(new IVideoViewBase.IVideoViewCallBack() {
                    @Override
                    public void onSurfaceChanged(Object surface) {

                    }

                    @Override
                    public void onSurfaceCreated(Object surface) {

                        ILog.debug("MediaPlayerMgr", "VideoView onSurfaceCreated ");

                    }

                    @Override
                    public void onSurfaceDestory(Object surface) {
                        if (videoPlayerListener != null) videoPlayerListener.onVideoClosed(videoInfo);
                    }
                });
                if (mediaPlayer == null)
                    mediaPlayer = proxyFactory.createMediaPlayer(activity, videoView);

                container.setBackgroundColor(Color.BLACK);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                View view = (View) videoView;
                view.setLayoutParams(layoutParams);
                view.setVisibility(View.VISIBLE);
                container.addView(view);
            }
        } catch (Exception e) {
            ILog.error("MediaPlayerMgr", "initPlayer " + e.getMessage());
        }
    }

    /**
     * 释放资源
     */
    public void releaseResources() {

        if (wakeLock != null) {
            wakeLock.setReferenceCounted(false);
            wakeLock.release();
        }
        unregisterNetworkReceiver();

        if (mediaPlayer != null) {

            listenersInitialized = false;


            playState = PLAY_STATE.PLAY_IDLE;

        }
        if (uiManager != null) {
            uiManager.hideLoading();
        }

        if (uiManager != null && parentContainer != null) {
            uiManager.removeAllViews();
            parentContainer.removeView(uiManager);
            uiManager.toggleController(false);
        }

        activity.getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        abandonAudioFocus();
    }

    private void showMobileDataTip() {
        if (uiManager != null) uiManager.showNetChangeHint();
    }

    /**
     * Registers only when not yet registered and the builder's showLoading is on, so the
     * mobile-data check is off otherwise.
     */
    private void registerNetworkReceiver() {
        if (!receiverRegistered && videoBuilder.showLoading) {
            intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            if (networkReceiver == null) {
                networkReceiver = new NetworkBroadcastReceiver();
            }
            activity.registerReceiver(networkReceiver, intentFilter);
            receiverRegistered = true;
        }
    }

    private void unregisterNetworkReceiver() {
        if (receiverRegistered) {
            activity.unregisterReceiver(networkReceiver);
            receiverRegistered = false;
            // Dropping the instance means the next registration builds a new receiver.
            networkReceiver = null;
        }
    }

    private void dismissPanel() {
        if (uiManager != null) uiManager.hideNetChangeHint();

    }

    /**
     * When a connected mobile network appears, it pauses playback and shows the data tip, unless
     * the user paused or the player is in error.
     */
    protected class NetworkBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || !intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                return;
            }

            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null) {
                int type = networkInfo.getType();
                if (!userPaused && networkInfo.isAvailable() && networkInfo.isConnected() &&

                        type == ConnectivityManager.TYPE_MOBILE && getPlayState() != TVKVideoPlayer.PLAY_STATE.VIDEO_ERROR) {
                    stopPlayback();
                    showMobileDataTip();
                }

            }
        }
    }

    @Override
    public void stopPlayback() {
        // Same as pauseVideo(false): pauses without the user-pause handling.
        pauseVideo(false);
    }

    @Override
    public void startPlayback() {
        ILog.debug("demo_video", "mVideoView.onResume");
        // Resumes only when the surface is ready and autoPlay is on; otherwise nothing happens.
        if (videoView != null && mediaPlayer != null && mediaPlayer.isSurfaceReady()) {
            if (autoPlay) {
                playState = PLAY_STATE.VIDEO_PLAYING;
                resumePlay();


            }
        }
    }

    /**
     * Stops the player, resets the position to 0 and releases resources, while the mediaPlayer
     * object itself is kept.
     */
    @Override
    public void pausePlayback() {
        ILog.debug("demo_video", "stopVideo");
        try {


            dismissPanel();
            if (mediaPlayer != null) {

                savedPosition = 0;

                stopPlayback2();


            }
            releaseResources();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void resumePlayback() {
        // Releases and nulls the player and the UI layer, so attachToView must run again before
        // another video can play.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;

        }
        if (uiManager != null) {
            uiManager.releaseViewModels();
            uiManager = null;
        }

        activity.getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        unregisterNetworkReceiver();
    }

    public void pauseVideo(boolean isFromUser) {
        ILog.debug("demo_video", "pauseVideo");

        try {
            // For a user pause, a player already pausing clears autoPlay so the next prepare does
            // not restart it.
            if (isFromUser) {
                if (videoView != null) {

                }

                if (mediaPlayer != null) {
                    if (mediaPlayer.isPauseing()) {
                        autoPlay = false;
                    }
                }
            }


            // Pauses only when the state says playing and the player really is playing. The wake
            // lock and receiver are released in every case.
            if (playState == PLAY_STATE.VIDEO_PLAYING) {
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        pausePlayback2();
                        playState = PLAY_STATE.VIDEO_PREPARED;
                        ILog.debug("MediaPlayerMgr", "mMediaPlayer.pause isPauseing:" + mediaPlayer.isPauseing() + " mPlay_State:" + playState);
                        savedPosition = mediaPlayer.getCurrentPostion();
                        showPausedState();
                    }
                }
            }

            if (wakeLock != null) {
                wakeLock.setReferenceCounted(false);
                wakeLock.release();
            }
            unregisterNetworkReceiver();


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    protected void pausePlayback2() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            stopStatistics();
            if (uiManager != null) uiManager.onPlayStopped();
        }
    }


    /**
     * Audio focus is requested before start so the focus listener can pause this player later.
     */
    protected void startPlayback2() {
        if (mediaPlayer != null) {
            requestAudioFocus();
            startStatistics();
            mediaPlayer.start();
            if (uiManager != null) uiManager.onPlayStarted();
        }
    }


    protected void stopPlayback2() {
        if (mediaPlayer != null) {

            mediaPlayer.stop(false);


            stopStatistics();
        }
    }

    private void startStatistics() {
        if (!statisticsStarted) {
            ILog.debug("MediaPlayerMgr", "startStatistics");
            statisticsStarted = true;
        }
    }

    private void stopStatistics() {
        if (statisticsStarted) {
            ILog.debug("MediaPlayerMgr", "stopStatistics");
            statisticsStarted = false;
        }
    }

    /**
     * Fetches the AudioManager once and reuses it. A request result other than 1 is only logged,
     * and playback goes on anyway.
     */
    private void requestAudioFocus() {
        try {
            if (audioManager == null) {
                audioManager = (AudioManager) activity.getApplication().getSystemService(
                        Context.AUDIO_SERVICE);
            }
            if (audioManager != null) {
                ILog.info("MediaPlayerMgr", "Request audio focus");
                int result = audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
                if (result != 1) {
                    ILog.info("MediaPlayerMgr", "request audio focus fail. " + result);
                }
            }
        } catch (Throwable t) {
            ILog.logThrowable(t);
        }
    }

    private void abandonAudioFocus() {
        try {
            if (audioManager != null) {
                ILog.info("MediaPlayerMgr", "Request audio focus");
                audioManager.abandonAudioFocus(audioFocusListener);
                // Clearing the manager makes the next request fetch it again.
                audioManager = null;
            }
        } catch (Throwable t) {
            ILog.logThrowable(t);
        }
    }

    public boolean isMediaPlaying() {
        return (getMediaPlayer() != null) && getMediaPlayer().isPlaying();
    }

    public interface SendDanmuCallback {
    }
}
