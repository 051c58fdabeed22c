/*
 * Drives one video view and its danmu overlay from a single fragment. onCreateView runs initUi,
 * which builds VideoTXPlayer and registers this fragment for its prepared, completion, error and
 * info callbacks, then sets up danmu and gestures; initLiveViews follows, and the host activity is
 * told the player is attached. Playback begins through playLocalVideo, playCloudVideo,
 * playCloudVideoSilently, tryPlay or setLiveRoom, which record the source in the shared
 * PlayerInfo. onVideoPrepared then uses willPlay to decide whether play() runs at once, waits for
 * the danmu player's prepared callback, or shows the center play button. play, pause and reset act
 * on the player's state codes and keep the danmu player, buttons, loading spinner, progress timer
 * and auto-hiding bars in step. Size and orientation changes feed PlayerInfo's screen size into
 * autoAdjustVideoView, and the live-room methods at the end reuse the same player for a live
 * stream and a status line.
 */
package com.tencent.gamejoy.ui.video.videoplayer;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nineoldandroids.animation.ObjectAnimator;
import com.tencent.component.app.BaseFragment;
import com.tencent.component.cache.sp.PreferenceUtil;
import com.tencent.component.utils.PlatformUtil;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.protocol.JceCommonData;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.widget.QQGameTitlebar;
import com.tencent.gamejoy.ui.global.widget.FlowerButton;
import com.tencent.gamejoy.ui.global.widget.image.GameJoyAsyncMarkImageView;
import com.tencent.gamejoy.ui.video.qtlive.ChatMsg;
import com.tencent.gamejoy.ui.video.VideoDanmuPlayer;
import com.tencent.gamejoy.ui.video.VideoTXPlayer;
import com.tencent.qqlive.mediaplayer.api.TVK_IMediaPlayer;
import com.tencent.qqlive.mediaplayer.view.TVK_PlayerVideoView;

import java.util.ArrayList;
import java.util.Timer;

import master.flame.danmaku.ui.widget.DanmakuSurfaceView;

public class VideoTXPlayerFragment extends BaseFragment implements View.OnClickListener, View.OnTouchListener,
        VideoBaseView.OnViewSizeChangedListener, VideoSeekBar.VideoSeekBarListener,
        TVK_IMediaPlayer.OnCompletionListener, TVK_IMediaPlayer.OnErrorListener, TVK_IMediaPlayer.OnInfoListener,
        TVK_IMediaPlayer.OnVideoPreparedListener {
    private static final String TAG = "TXVideoPlayerFragment";

    /**
     * Milliseconds that scheduleHideBars waits before hiding the bars; postDelayed takes
     * milliseconds, and each reschedule removes the pending task first, so the 5000 ms count
     * restarts from the latest call.
     */
    private static final long DELAY_HIDE_BAR = 5000;

    /**
     * Created in initUi only when the base view is found; play, pause, reset, onResume, onPause
     * and the click handlers call it without a null check, so they all assume onCreateView has
     * already run.
     */
    public VideoTXPlayer player;
    /**
     * Non-null only when playerInfo.danmuEnabled was already true when initDanmu ran, so
     * setDanmuUsed(true) must be called before the view is created for any danmu to exist.
     */
    VideoDanmuPlayer danmuPlayer;

    /**
     * A java.util.Timer that runs ProgressTimerTask on its own thread; startProgressTimer cancels
     * any previous one before making a new one, so at most one is alive at a time.
     */
    private Timer progressTimer;
    private QQGameTitlebar titleBar;
    public LinearLayout bottomBar;
    VideoSeekBar seekBar;
    private ImageButton playButton;
    private GameJoyAsyncMarkImageView previewImage;
    Button centerPlayButton;
    private View accessoryView;
    TVK_PlayerVideoView videoView;
    private View errorView;
    private DanmakuSurfaceView danmuView;
    private TextView danmuSwitchView;
    private TextView danmuCreateView;
    /**
     * Built lazily by showDanmuSettingDialog and dismissed by showBars whenever the bars are
     * hidden while danmu are in use.
     */
    public DanmuSettingDialog danmuSettingDialog;
    View loadingView;
    /**
     * Fed every touch from onTouch; touch-up events are also passed to mGDListener separately
     * through notifyTouchUp.
     */
    private GestureDetector mGestureDetector;
    private View rotationIcon;
    /**
     * Notified around a danmu send: onDanmuSendStart in sendDanmu, onDanmuSendEnd only in
     * onActivityResult when the result is RESULT_OK.
     */
    public OnSendDanmuListener sendDanmuListener;
    private GDListenerClass mGDListener;

    public void setSendDanmuListener(OnSendDanmuListener listener) {
        sendDanmuListener = listener;
    }

    public interface OnSendDanmuListener {
        public void onDanmuSendStart();
        public void onDanmuSendEnd();
    }

    /**
     * Main-looper handler created in onCreateView; it carries the delayed hide-bar task and the
     * play() posted from the danmu callback, so both of those paths need the view to exist first.
     */
    Handler handler;

    VideoBaseView baseView;

    /**
     * The host activity must implement this, as onAttach enforces; onPlayerAttached fires at the
     * end of onCreateView and onInviteDismissed after every onVideoPrepared.
     */
    public interface VideoPlayerFragmentListener {
        void onPlayerAttached(VideoTXPlayerFragment fragment);
        void onInviteDismissed();
    }

    private VideoPlayerFragmentListener fragmentListener;
    /**
     * Created by the first playCloudVideo call with that call's vid, fed duration, seeks and
     * positions, and reported once in onDestroy.
     */
    PlayerDataStatistics dataStatistics;

    /**
     * Mutable playback state read and written by nearly every method. screenWidth and screenHeight
     * hold the size of the player area, set by onSizeChanged2, setPlayerSize and
     * updateOrientation; willPlay records a pending request to start, which play() clears once it
     * actually starts.
     */
    public class PlayerInfo {
        public int videoWidth, videoHeight;
        public int screenWidth, screenHeight;
        public int currentPosition;
        public int duration;
        public int sourceType = 0;
        public String videoUrl;
        public String previewUrl;
        public String videoId;
        public boolean seeking;
        public boolean barsVisible;
        public boolean rotationEnabled = false;
        public int orientation;
        public boolean danmuEnabled = false;
        public int willPlayTime = 0;
        public boolean willPlay = false;
    }

    public PlayerInfo playerInfo = new PlayerInfo();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: initUi assigns loadingView before showLoading uses it, and initLiveViews
        // reads bottomBar, which initUi sets.
        View view = inflater.inflate(R.layout.fragment_video_player, container, false);
        baseView = (VideoBaseView) view.findViewById(R.id.video_player_base_view);
        initUi(view);
        showLoading(true);
        // Created after initUi, so nothing in initUi may post to it; scheduleHideBars and the
        // danmu callback both rely on it being set.
        handler = new Handler(Looper.getMainLooper());
        initLiveViews(view);
        // onAttach has already stored the listener by now, so the host gets this fragment only
        // once its views and player exist.
        if(null != fragmentListener){
            fragmentListener.onPlayerAttached(this);
        }
        
        return view;
    }

    /**
     * Loaded only in the danmu branch of initDanmu; toggleDanmu reads it without a check, and
     * toggleDanmu is reachable only through the switch listener that is also set in that branch.
     */
    private SharedPreferences preferences = null;

    /**
     * Fires when the danmu data is ready. If the fragment is resumed and danmu are on, a player in
     * state 2 gets the danmu resumed and aligned to the current video position; otherwise, with a
     * pending willPlay and a prepared video, playback starts here, completing the wait that
     * onVideoPrepared began.
     */
    private VideoDanmuPlayer.OnDanmuPreparedListener danmuPreparedListener = new VideoDanmuPlayer.OnDanmuPreparedListener() {

        @Override
        public void onPrepared() {
            if (isResumed() && isDanmuEnabled()) {
                if (player != null && player.getPlayState() == 2) {
                    danmuPlayer.resume();
                    danmuPlayer.seekTo(Long.valueOf(player.getCurrentPosition()));
                } else if (player != null && playerInfo.willPlay && player.isPrepared()) {
                    // The danmu player calls back on its own thread; play() touches views.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            play();
                        }
                    });
                }
            }
        }
    };

    /**
     * Flips the requested orientation between landscape and portrait based on the current
     * configuration; clicks while the player is in state 0 are only logged. The resulting
     * configuration change reaches onConfigurationChanged and then updateOrientation.
     */
    private View.OnClickListener rotationClickListener = new View.OnClickListener() {
        
        @Override
        public void onClick(View v) {
            if(player!=null && player.getPlayState() != 0){
                DLog.debug(TAG, "rotation icon clicked");
                Activity topActivity = (Activity) v.getContext();
                int orientation = getActivity().getResources().getConfiguration().orientation;
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    topActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    topActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }else{
                DLog.debug(TAG, "when player state is idle, rotation clicked--------------------------------------> return");
            }
        }
    };

    /**
     * Shared by the two danmu text views and dispatches on the view id: the switch toggles danmu,
     * the create view opens the send screen.
     */
    private View.OnClickListener danmuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
            case R.id.tv_danmu_switch:
                toggleDanmu();
                break;
            case R.id.tv_danmu_create:
                sendDanmu();
                break;

            default:
                break;
            }
        }
    };

    /**
     * Used by both the center button and the bar button: state 2 pauses, any other state calls
     * play(), which itself ignores state 0 and state 2.
     */
    private View.OnClickListener playClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (player.getPlayState() == 2) {
                pause();
            } else {
                play();
            }
        }
    };

    @TargetApi(11)
    private void initUi(View view) {
        // Everything below depends on baseView; without it the player, bars and buttons all stay
        // null.
        if (baseView != null) {
            DLog.debug(TAG, "fragment initUi...");

            previewImage = (GameJoyAsyncMarkImageView) view.findViewById(R.id.video_player_preview_image);
            previewImage.setMarker(R.drawable.lists_ic_play);
            previewImage.setMarkerPosition(1);
            previewImage.setMarkerVisible(true);

            // API 11 and up listens for layout passes and layout changes; older versions use the
            // base view's own size callback, which lands in onSizeChanged2.
            if (PlatformUtil.version() >= 11) {
                baseView.getViewTreeObserver().addOnGlobalLayoutListener(new PlayerLayoutListener(this));
                baseView.addOnLayoutChangeListener(new PlayerLayoutChangeListener(this));
            } else {
                baseView.setOnViewSizeChangedListener(this);
            }

            // A tap on the base view toggles the bars through onClick(View).
            baseView.setOnClickListener(this);

            // bar initialize
            titleBar = (QQGameTitlebar) baseView.findViewById(R.id.video_player_titleBar);
            titleBar.setBackgroundResource(R.color.video_player_bar_bg);
            titleBar.getLeftImageView().setImageResource(R.drawable.icon_video_nav_back);
            titleBar.getLeftLayout().setBackgroundResource(R.drawable.selector_videoplayer_bar_btn);
            titleBar.getLeftLayout().setOnClickListener(new BackClickListener(this));

            TextView titleTextView = titleBar.getTitleTextView();
            titleTextView.setTextColor(getActivity().getResources().getColor(R.color.video_player_bar_textcolor));
            titleTextView.setSelected(true);
            // A repeat limit of -1 makes the marquee scroll indefinitely; setSelected(true) above
            // is what lets a TextView marquee run.
            titleTextView.setMarqueeRepeatLimit(-1);
            titleTextView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            ViewGroup.MarginLayoutParams titleLayoutParams = (ViewGroup.MarginLayoutParams) titleTextView.getLayoutParams();
            if (titleLayoutParams != null) {
                // The title gets a right margin of one toolbar height.
                titleLayoutParams.setMargins(0, 0, (int) getResources().getDimension(R.dimen.ToolBar_height), 0);
            }

            titleBar.getRightLayout().setBackgroundResource(R.drawable.selector_videoplayer_bar_btn);
            titleBar.getRightLayout().setVisibility(View.VISIBLE);

            ViewGroup.MarginLayoutParams leftImageLayoutParams = (ViewGroup.MarginLayoutParams) titleBar.getLeftImageView().getLayoutParams();
            if (leftImageLayoutParams != null) {
                leftImageLayoutParams
                        .setMargins(0, 0, (int) getResources().getDimension(R.dimen.video_player_titile_margin_left), 0);
            }

            // center play button
            centerPlayButton = (Button) baseView.findViewById(R.id.video_player_centerPlayButton);
            // The center button and the bar button share one toggle listener, so they always
            // agree.
            centerPlayButton.setOnClickListener(playClickListener);

            // rotation icon
            rotationIcon = baseView.findViewById(R.id.video_player_rotation_icon);
            rotationIcon.setOnClickListener(rotationClickListener);
            // The icon starts fully transparent through a zero-duration alpha animation;
            // setRotationEnabled(true) makes it opaque and clickable.
            setViewAlpha(rotationIcon, 0);

            videoView = (TVK_PlayerVideoView) baseView.findViewById(R.id.video_player_videoView3);

            // The player is created against the video view found above, and the next four lines
            // make this fragment receive all its callbacks.
            player = new VideoTXPlayer(getActivity(), videoView);

            player.setOnVideoPreparedListener((TVK_IMediaPlayer.OnVideoPreparedListener) this);
            player.setOnCompletionListener((TVK_IMediaPlayer.OnCompletionListener) this);
            player.setOnErrorListener((TVK_IMediaPlayer.OnErrorListener) this);
            player.setOnInfoListener((TVK_IMediaPlayer.OnInfoListener) this);

            bottomBar = (LinearLayout) baseView.findViewById(R.id.video_player_bottomBarLayout);
            seekBar = (VideoSeekBar) baseView.findViewById(R.id.video_player_seekBar);
            seekBar.setSeekBarListener(this);
            // Stays disabled until onVideoPrepared enables it, so no seek can be made before the
            // duration is known.
            seekBar.setEnabled(false);
            playButton = (ImageButton) baseView.findViewById(R.id.video_player_barPlayButton);
            playButton.setOnClickListener(playClickListener);
            errorView = baseView.findViewById(R.id.video_player_errorView);
            loadingView = baseView.findViewById(R.id.video_player_loadingView);
            // Both calls need videoView and the base view, so they come after those lookups.
            initDanmu();
            initGesture();
            // 设置初始布局
            Configuration mConfiguration = getActivity().getResources().getConfiguration();
            // Needs bottomBar, so it follows its lookup; screenWidth and screenHeight are still 0
            // here unless setPlayerSize ran, in which case the video view is resized right away.
            updateOrientation(mConfiguration.orientation);

            // Created last; onResume, onPause and onDestroy all null-check it.
            sensorMgr = new VideoPlayerSensorMgr(getActivity());
        }
    }

    private void initDanmu() {

        // danmuView is looked up in both branches so taps on it can reach onClick and onTouch even
        // with danmu off.
        danmuView = (DanmakuSurfaceView) baseView.findViewById(R.id.sv_danmaku);
        if (playerInfo.danmuEnabled) {
            danmuSwitchView = (TextView) baseView.findViewById(R.id.tv_danmu_switch);
            danmuCreateView = (TextView) baseView.findViewById(R.id.tv_danmu_create);
            danmuView.setVisibility(View.VISIBLE);
            danmuSwitchView.setVisibility(View.VISIBLE);
            danmuCreateView.setVisibility(View.VISIBLE);
            danmuPlayer = new VideoDanmuPlayer(getActivity(), danmuView);
            danmuPlayer.setOnDanmuPreparedListener(danmuPreparedListener);
            danmuView.setOnClickListener(this);
            danmuSwitchView.setOnClickListener(danmuClickListener);
            danmuCreateView.setOnClickListener(danmuClickListener);

            preferences = PreferenceUtil.getPreferences(getActivity());
            // The stored boolean defaults to true, and true selects the open icon and show();
            // toggleDanmu flips the same key.
            if (preferences.getBoolean("danmu_switch_isColose", true)) {
                Drawable switchDrawable = getResources().getDrawable(R.drawable.gamejoy_danmu_icon_switch_open_normal);
                switchDrawable.setBounds(0, 0, switchDrawable.getMinimumWidth(), switchDrawable.getMinimumHeight());
                danmuSwitchView.setCompoundDrawables(null, switchDrawable, null, null);
                if (danmuPlayer != null) {
                    danmuPlayer.show();
                }
            } else {
                Drawable switchDrawable = getResources().getDrawable(R.drawable.gamejoy_danmu_icon_switch_close_normal);
                switchDrawable.setBounds(0, 0, switchDrawable.getMinimumWidth(), switchDrawable.getMinimumHeight());
                danmuSwitchView.setCompoundDrawables(null, switchDrawable, null, null);
                if (danmuPlayer != null) {
                    danmuPlayer.hide();
                }
            }
        } else {
            if (danmuView != null) {
                // With danmu off the surface still forwards taps to onClick, so tapping over it
                // still toggles the bars.
                danmuView.setOnClickListener(this);
            }
            if (danmuSwitchView != null) {
                danmuSwitchView.setVisibility(View.GONE);
            }
            if (danmuCreateView != null) {
                danmuCreateView.setVisibility(View.GONE);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initGesture() {
        // Touches on the video view and the danmu view both go to onTouch, which feeds the
        // detector; GestureConsumeListener is given this fragment.
        gestureResultLayout = (VideoGestureResultLayout) baseView.findViewById(R.id.layout_gesture_control);
        mGDListener = new GDListenerClass(getActivity(), new GestureConsumeListener(this));
        mGestureDetector = new GestureDetector(getActivity(), mGDListener);

        videoView.setOnTouchListener(this);
        if(danmuView != null){
            danmuView.setOnTouchListener(this);
        }
    }
    /**
     * Opens the send screen and pauses. The code passed on is 1 in landscape; in portrait it is 2
     * when the danmu view is exactly DLApp.screenHeight tall and 0 otherwise. For example, a
     * portrait danmu view 1920 px tall with screenHeight 1920 gives 2, and 1080 gives 0.
     */
    final void sendDanmu() {
        if (sendDanmuListener != null) {
            sendDanmuListener.onDanmuSendStart();
        }
        int orientation = 1;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (danmuView.getHeight() == DLApp.screenHeight) {
                orientation = 2;
            } else {
                orientation = 0;
            }
            DLog.debug(TAG, "view height:" + danmuView.getHeight() +"　screenHeight:" + DLApp.screenHeight);
        }
        SendVideoDanmuActivity.start(getActivity(), orientation);
        // Playback comes back only through onActivityResult with request code 1 and RESULT_OK,
        // which calls tryPlay.
        pause();
    }

    /**
     * Flips the stored switch, its icon and the danmu player's visibility, using commit() so the
     * value is written before returning; isClose ends up equal to the newly stored value and is
     * reported as a string.
     */
    final void toggleDanmu() {
        boolean isClose = false;
        if (preferences.getBoolean("danmu_switch_isColose", true)) {
            /** 关闭弹幕 **/
            Drawable switchDrawable = getResources().getDrawable(R.drawable.gamejoy_danmu_icon_switch_close_normal);
            switchDrawable.setBounds(0, 0, switchDrawable.getMinimumWidth(), switchDrawable.getMinimumHeight());
            danmuSwitchView.setCompoundDrawables(null, switchDrawable, null, null);
            preferences.edit().putBoolean("danmu_switch_isColose", false).commit();
            if (playerInfo.danmuEnabled && danmuPlayer != null) {
                danmuPlayer.hide();
                Toast.makeText(getActivity(), "弹幕关闭", Toast.LENGTH_SHORT).show();
            }
            isClose = false;
        } else {
            /** 开启弹幕 **/
            Drawable switchDrawable = getResources().getDrawable(R.drawable.gamejoy_danmu_icon_switch_open_normal);
            switchDrawable.setBounds(0, 0, switchDrawable.getMinimumWidth(), switchDrawable.getMinimumHeight());
            danmuSwitchView.setCompoundDrawables(null, switchDrawable, null, null);
            preferences.edit().putBoolean("danmu_switch_isColose", true).commit();
            if (playerInfo.danmuEnabled && danmuPlayer != null) {
                danmuPlayer.show();
                Toast.makeText(getActivity(), "弹幕开启", Toast.LENGTH_SHORT).show();
            }
            isClose = true;
        }
        MainLogicCtrl.statics.reportActivityEventFull((TActivity) getActivity(), 1, isClose+"", "200", new String[] { "3" });
    }

    /**
     * Empty or null text and a missing danmu player are ignored; the danmu is sent under
     * playerInfo.videoId.
     */
    private void sendDanmuText(String msg) {
        if (!TextUtils.isEmpty(msg) && danmuPlayer != null) {
            DLog.debug(TAG, "sendDanmu " + " pointtime:" + player.getCurrentPosition());
            danmuPlayer.sendDanmu(playerInfo.videoId, msg);
        }
    }

    public boolean isDanmuEnabled() {
        return playerInfo.danmuEnabled;
    }

    /**
     * If the video is not prepared yet, the request is marked in willPlay and playback starts from
     * willPlayTime, so onVideoPrepared plays it later; a prepared video plays at once.
     */
    public void tryPlay() {
        if (player != null) {
            if (!player.isPrepared()) {
                playerInfo.willPlay = true;
                startPlayback(playerInfo.willPlayTime);
            } else {
                play();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        DLog.debug(TAG, "onConfigurationChanged");
        super.onConfigurationChanged(newConfig);
        updateOrientation(newConfig.orientation);
    }

    /**
     * Portrait stacks the bottom bar vertically and gives the accessory view MATCH_PARENT (-1)
     * width; landscape lays it out horizontally with WRAP_CONTENT (-2) width. The stored size is
     * swapped so width is the shorter side in portrait and the longer in landscape: 1080x1920
     * turned to landscape becomes 1920x1080.
     */
    private void updateOrientation(int orientation) {
        playerInfo.orientation = orientation;

        int playerWidth = 0;
        int playerHeight = 0;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            DLog.info(TAG, "updateOrientation: " + "Portrait");
            bottomBar.setOrientation(LinearLayout.VERTICAL);

            if (accessoryView != null) {
                LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams(-1,
                        -1);
                accessoryView.setLayoutParams(barParams);
            }

            playerWidth = Math.min(playerInfo.screenWidth, playerInfo.screenHeight);
            playerHeight = Math.max(playerInfo.screenWidth, playerInfo.screenHeight);
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            DLog.info(TAG, "updateOrientation: " + "Landscape");
            bottomBar.setOrientation(LinearLayout.HORIZONTAL);

            if (accessoryView != null) {
                LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams(-2,
                        -1);
                accessoryView.setLayoutParams(barParams);
            }

            playerWidth = Math.max(playerInfo.screenWidth, playerInfo.screenHeight);
            playerHeight = Math.min(playerInfo.screenWidth, playerInfo.screenHeight);
        }

        // Other orientation values, or a size never set, leave the width or height at 0, so only
        // the orientation is recorded and the video view is not resized.
        if (playerWidth != 0 && playerHeight != 0) {
            playerInfo.screenWidth = playerWidth;
            playerInfo.screenHeight = playerHeight;
            autoAdjustVideoView();
        }
    }
    
    /**
     * Passes the size to the gesture listener; does nothing before initGesture has run.
     */
    public void setVideoSize(int width,int height){
        if (mGDListener != null) {
            mGDListener.setPlayMode(width,height);
        }
    }
    
    /**
     * Full screen starts the sensor manager's virtual keys; leaving it stops them.
     */
    public void changePlayMode(int width,int height,boolean isFullScreen){
        DLog.debug(TAG, "changePlayMode width:" + width + " height:" + height +" isFullScreen:" + isFullScreen);
        setVideoSize(width, height);
        if(isFullScreen){
            startSensor();
        }else{
            stopSensor();
        }
        
    }
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast fails fast when the host activity does not implement the listener; the
        // exception is rethrown with the activity's name in its message.
        try {  
            fragmentListener = (VideoPlayerFragmentListener) activity;  
        }catch (ClassCastException e) {  
            throw new ClassCastException(activity.toString()  
                    + "must implement VideoPlayerFragmentListener");  
        }  
    }

    @Override
    public void onResume() {
        DLog.debug(TAG, "onResume");
        super.onResume();
        // Restarts with the spinner only when the player is in state 3, a position was recorded
        // and the player reports a negative duration; every other resume leaves playback as it is.
        if (player.getPlayState() == 3) {
            if (playerInfo.currentPosition != 0) {
                if (player.getDuration() < 0) {
                    centerPlayButton.setVisibility(View.GONE);
                    showLoading(true);
                    player.start();
                }
            }
        }
        // The wake lock is taken on every resume and released in onPause, so the two stay paired.
        if(sensorMgr != null){
            sensorMgr.acquireWakeLock();
        }
    }

    @Override
    public void onPause() {
        // Pausing here also pauses danmu and stops the timer through pause(); the timer is stopped
        // again below for the other states.
        if(player.getPlayState() == 2){
            pause();
        }
        stopProgressTimer();
        if(sensorMgr != null){
            sensorMgr.releaseWakeLock();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The listener is cleared before releasing, so the host gets no callbacks from a destroyed
        // fragment; statistics are reported last, after playback has been torn down.
        super.onDestroy();
        stopProgressTimer();
        fragmentListener = null;
        if (player != null) {
            player.release();
        }
        if (playerInfo.danmuEnabled && danmuPlayer != null) {
            danmuPlayer.stop();
            danmuPlayer.release();
        }
        if(sensorMgr != null){
            sensorMgr.releaseWakeLock();
            sensorMgr.reset();
        }
        if(dataStatistics != null){
            dataStatistics.reportData();
        }
    }

    /**
     * Dispatches on sourceType: 1 plays the local videoUrl, 2 plays the cloud videoId under the
     * current account id, and 0 is logged and shows the error view, which releases the player.
     */
    void startPlayback(int startPosition) {
        if (playerInfo != null && player != null) {
            DLog.debug(TAG, "playVideo url:" + playerInfo.videoUrl + " isPrepared:" + player.isPrepared() + " type:"
                    + playerInfo.sourceType);
        }

        switch (playerInfo.sourceType) {
        case 0:
            RLog.error(TAG, "VideoSourceError: source type unknown!");
            showErrorView(false);
            break;
        case 1:
            if(player != null){
                player.playLocal(playerInfo.videoUrl, startPosition);
            }
            break;
        case 2:
            if(player != null){
                player.playCloud(JceCommonData.getAccountId()+"", playerInfo.videoId, startPosition);
            }
            break;
        }

        // Runs for every source type, including the error case, where only the loading view is
        // left out. willPlay is also set there.
        centerPlayButton.setVisibility(View.GONE);
        if (playerInfo.sourceType != 0) {
            showLoading(true);
        }
        playerInfo.willPlay = true;
    }

    /**
     * Always starts at position 0, whatever willPlayTime holds.
     */
    public void playLocalVideo(String videoUrl, String previewUrl) {
        RLog.info(TAG, "play localVideo and sourcePath: " + videoUrl + " previewURl:" + previewUrl);
        playerInfo.sourceType = 1;
        playerInfo.videoUrl = videoUrl;
        playerInfo.previewUrl = previewUrl;
        startPlayback(0);
    }

    /**
     * The video itself starts at 0; startPosition and url only reach the danmu player. Statistics
     * are created once per fragment, keyed by the first vid played.
     */
    public void playCloudVideo(String vid, String previewUrl, long startPosition, String url) {
        RLog.info(TAG, "play cloudVideo and videid: " + vid + " previewUrl:" + previewUrl);
        playerInfo.videoId = vid;
        playerInfo.previewUrl = previewUrl;
        playerInfo.sourceType = 2;
        startPlayback(0);

        if (danmuPlayer != null && playerInfo.danmuEnabled) {
            danmuPlayer.start(vid, startPosition, url);
        }
        
        if(dataStatistics == null){
            dataStatistics = new PlayerDataStatistics(getActivity(), vid);
        }
    }
    
    /**
     * Only records the URL; nothing is loaded until showErrorView or setLiveRoom uses it.
     */
    public void setPreviewUrl(String url){
        DLog.info(TAG, "setPreviewUrl " + url);
        if(playerInfo != null){
            playerInfo.previewUrl = url;
        }
    }

    /**
     * Prepares the cloud video without startPlayback, so no spinner appears and the center button
     * is left as it was. Danmu are switched off and willPlay is set, so onVideoPrepared takes the
     * direct play() branch.
     */
    public void playCloudVideoSilently(String vid, String previewUrl) {
        RLog.info(TAG, "play cloudVideo and videid: " + vid + " previewUrl:" + previewUrl);
        playerInfo.videoId = vid;
        playerInfo.previewUrl = previewUrl;
        playerInfo.sourceType = 2;
        if(player != null){
            player.prepareCloud(JceCommonData.getAccountId()+"", playerInfo.videoId, 0);
        }
        playerInfo.danmuEnabled = false;
        playerInfo.willPlay = true;
    }

    public void setWillPlay(boolean will){
        playerInfo.willPlay = will;
    }

    /**
     * Besides the icon, this flag makes autoAdjustVideoView size from the stored screen size and
     * orientation instead of the fragment view's size.
     */
    public void setRotationEnabled(boolean enable) {
        playerInfo.rotationEnabled = enable;
        if (rotationIcon != null) {
            rotationIcon.setClickable(enable);
            setViewAlpha(rotationIcon, enable ? 1.0f : 0.0f);
        }
    }

    public void addAccessoryView(View view) {
        addAccessoryView(view, null);
    }

    /**
     * Replaces any earlier accessory view and appends the new one after the bar's existing
     * children; without params the width follows the current orientation, and updateOrientation
     * later replaces those params on each rotation.
     */
    public void addAccessoryView(View view, LinearLayout.LayoutParams params) {
        if (accessoryView != null) {
            bottomBar.removeView(accessoryView);
        }

        DLog.info(TAG, "addAccessoryView");
        accessoryView = view;

        if (params == null) {
            if (playerInfo.orientation == Configuration.ORIENTATION_PORTRAIT) {
                params = new LinearLayout.LayoutParams(-1,
                        -1);
            } else {
                params = new LinearLayout.LayoutParams(-2, -1);
            }
        }
        bottomBar.addView(view, bottomBar.getChildCount(), params);
        bottomBar.invalidate();
    }

    public QQGameTitlebar getTitleBar() {
        return titleBar;
    }

    /**
     * Acts only in states above 0 other than 2. It starts the player and danmu, hides the spinner,
     * restarts the hide countdown when the bars are shown, restarts the progress timer and clears
     * willPlay.
     */
    public void play() {
        if (player != null) {
            DLog.debug(TAG, "play playState:" + player.getPlayState());
        }

        if (player.getPlayState() > 0 && player.getPlayState() != 2) {
            baseView.setVisibility(View.VISIBLE);
            centerPlayButton.setVisibility(View.GONE);
            playButton.setImageResource(R.drawable.player_bar_ic_pause);
            player.start();
            if (playerInfo.danmuEnabled && danmuPlayer != null) {
                danmuPlayer.resume();
            }
            showLoading(false);
            if (playerInfo.barsVisible) {
                scheduleHideBars();
            }
            startProgressTimer();
            playerInfo.willPlay = false;
        }
    }

    /**
     * Acts only in states above 0 other than 3; it leaves willPlay untouched, so a pending start
     * survives a pause.
     */
    public void pause() {
        if (player != null) {
            DLog.debug(TAG, "pause playState:" + player.getPlayState());
        }

        if (player.getPlayState() > 0 && player.getPlayState() != 3) {
            centerPlayButton.setVisibility(View.VISIBLE);
            playButton.setImageResource(R.drawable.selector_video_play_btn);
            player.pause();
            if (playerInfo.danmuEnabled && danmuPlayer != null) {
                danmuPlayer.pause();
            }
            stopProgressTimer();
        }

    }

    /**
     * Runs in states above 0 other than 1: both players go back to 0, danmu are paused, the bars
     * show without auto-hide, saved positions are cleared and the timer stops. onCompletion calls
     * this, so a finished video rewinds and waits for a tap.
     */
    public void reset() {
        if (player.getPlayState() > 0 && player.getPlayState() != 1) {
            DLog.debug(TAG, "reset playState:" + player.getPlayState());

            player.seekTo(0);
            if (playerInfo.danmuEnabled && danmuPlayer != null) {
                danmuPlayer.seekTo((long) 0);
                danmuPlayer.pause();
            }
            centerPlayButton.setVisibility(View.VISIBLE);
            playButton.setImageResource(R.drawable.player_bar_ic_play);
            seekBar.setCurrentTime(0);

            showBars(true, false);
            playerInfo.currentPosition = 0;
            playerInfo.willPlayTime = 0;

            stopProgressTimer();

            player.setPlaying(false);
        }
    }

    public void showError() {
        showErrorView(false);
    }

    /**
     * While this flag is set, MSG_UPDATE_POSITION skips its update, so the timer cannot move the
     * thumb under the user's finger.
     */
    @Override
    public void onSeekStart(VideoSeekBar seekBar) {
        playerInfo.seeking = true;
    }

    @Override
    public void onSeekStop(VideoSeekBar seekBar, int time) {
        DLog.debug(TAG, "User Seek To: " + time);
        playerInfo.seeking = false;
        playerInfo.currentPosition = time;
        if(dataStatistics != null){
            dataStatistics.onSeek(player.getCurrentPosition(), time);
        }
        player.seekTo(time);
        if (playerInfo.danmuEnabled) {
            danmuPlayer.seekTo((long) time);
        }
        
        MainLogicCtrl.statics.reportActivityEventFull((TActivity) getActivity(), 1, "", "431",
                new String[] { "03" });
    }

    /**
     * The callback's parameter gives the video size, while the duration comes from the fragment's
     * own player; the seek bar is enabled and given the duration, and the view is resized to the
     * new video.
     */
    @Override
    public void onVideoPrepared(TVK_IMediaPlayer player) {
        DLog.debug(TAG, "onVideoPrepared...isWillPlay:" + playerInfo.willPlay + " willPlayTime:" + playerInfo.willPlayTime);
        seekBar.setEnabled(true);
        playerInfo.videoWidth = player.getVideoWidth();
        playerInfo.videoHeight = player.getVideoHeight();
        playerInfo.duration = this.player.getDuration();
        seekBar.setTotalTime(playerInfo.duration);
        if(dataStatistics != null){
            dataStatistics.setDuration(playerInfo.duration);
        }
        autoAdjustVideoView();
        startProgressTimer();
        // Marks the bars as shown, so the next tap hides them and play() schedules the auto-hide.
        playerInfo.barsVisible = true;
        if (playerInfo.willPlay) {
            showLoading(true);
            // With danmu in use, playback starts here only if danmuPlayer is already prepared.
            // Otherwise the loading view stays up. A live stream has no danmu to load first.
            if (playerInfo.danmuEnabled && !liveMode) {
                if (danmuPlayer != null) {
                    if (danmuPlayer.isPrepared()) {
                        play();
                    }
                }
            } else {
                play();
            }
        } else {
            // Without a pending start, the video waits behind the center button with the spinner
            // hidden.
            centerPlayButton.setVisibility(View.VISIBLE);
            showLoading(false);
        }
        
        // The host hears about every prepare, including repeated ones.
        if(null != fragmentListener ){
            fragmentListener.onInviteDismissed();
        }
    }

    @Override
    public void onCompletion(TVK_IMediaPlayer player) {
        // Rewinds and shows the center button instead of releasing the player, so the same video
        // can be replayed.
        reset();
    }

    @Override
    public boolean onInfo(TVK_IMediaPlayer player, int arg1, Object arg2) {
        if (this.player != null) {
            DLog.debug(TAG, "onInfo what:" + arg1 + " danmuIsUser:" + playerInfo.danmuEnabled + " isPlaying:"
                    + this.player.isPlaying());
        }
        // 21: buffering started, 22: buffering finished
        if (arg1 == 21) {
            showLoading(true);
            if (playerInfo.danmuEnabled) {
                danmuPlayer.pause();
            }
        } else if (arg1 == 22) {
            showLoading(false);
            if (playerInfo.danmuEnabled && this.player.isPlaying()) {
                danmuPlayer.resume();
            }
        }
        // Returning false leaves the event unconsumed for the player.
        return false;
    }

    @Override
    public boolean onError(TVK_IMediaPlayer player, int arg1, int arg2, int arg3, String info) {
        // Passes true, so showErrorView shows the preview image instead of the error view when
        // both preview and video URLs are known.
        showErrorView(true);
        return false;
    }

    /**
     * Fits the video into the player area while keeping its aspect ratio. A 1280x720 video (1.78)
     * in a 1080x1920 area (0.56) takes the first branch: scaler 1080/1280 = 0.84375, giving
     * 1080x607. A 720x1280 video in a 1920x1080 area takes the second: scaler 1080/1280, giving
     * 607x1080.
     */
    public void autoAdjustVideoView() {
        try {
            // Without a player, in state 0, or before the video size is known, nothing is changed,
            // so a prepared video with a 0 dimension keeps its old layout.
            if (player == null || player.getPlayState() == 0)
                return;

            int videoWidth = player.getVideoWidth();
            int videoHeight = player.getVideoHeight();

            if (videoHeight == 0 || videoWidth == 0)
                return;

            if (getView() == null || getView() == null)
                return;

            int playerWidth = getView().getWidth();
            int playerHeight = getView().getHeight();

            // With rotation enabled, the area comes from the stored screen size arranged by
            // playerInfo.orientation: the shorter side is the width in portrait and the longer
            // side in landscape.
            if (playerInfo != null && playerInfo.rotationEnabled) {
                int w = playerInfo.screenWidth;
                int h = playerInfo.screenHeight;
                if (playerInfo.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    playerWidth = Math.min(w, h);
                    playerHeight = Math.max(w, h);
                } else {
                    playerWidth = Math.max(w, h);
                    playerHeight = Math.min(w, h);
                }
            }

            int lpWidth = 0;
            int lpHeight = 0;

            float scaler;
            // A video relatively wider than the area fills the width and leaves bands above and
            // below; otherwise it fills the height and leaves bands at the sides.
            if ((float) videoWidth / (float) videoHeight >= (float) playerWidth / (float) playerHeight) {
                /** 上下黑边 **/
                DLog.debug(TAG, "上下黑边");
                scaler = (float) playerWidth / (float) videoWidth;
                lpWidth = playerWidth;
                lpHeight = (int) (scaler * videoHeight);
            } else {
                /** 左右黑边 **/
                DLog.debug(TAG, "左右黑边");
                scaler = (float) playerHeight / (float) videoHeight;
                lpHeight = playerHeight;
                lpWidth = (int) (scaler * videoWidth);
            }

            DLog.debug(TAG, "autoAdjustVideoView:(" + lpWidth + ", " + lpHeight + ")" + " videoSize:(" + videoWidth
                    + ", " + videoHeight + ")" + " screenSize:(" + playerWidth + ", " + playerHeight + ")");

            if (videoView != null) {
                // The existing layout params are changed in place, so the video view keeps its
                // RelativeLayout rules.
                RelativeLayout.LayoutParams rParams = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
                rParams.width = lpWidth;
                rParams.height = lpHeight;
            }
        } catch (Exception e) {
            e.printStackTrace();
            RLog.error(TAG, e.toString());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Reached only on the pre-API-11 path set in initUi; unchanged sizes are ignored.
     */
    @Override
    public void onSizeChanged2(int w, int h, int oldw, int oldh) {
        if (w != oldw || h != oldh) {

            playerInfo.screenWidth = w;
            playerInfo.screenHeight = h;

            Log.i(TAG, "onViewSizeChanged(" + playerInfo.screenWidth + ", " + playerInfo.screenHeight + ")");

            autoAdjustVideoView();
        }
    }

    /**
     * Handles taps on the base view and the danmu view. State 0 ignores them; otherwise visible
     * bars hide, and hidden bars show with auto-hide unless the gesture result layout is showing.
     */
    @Override
    public void onClick(View v) {
        if (player.getPlayState() == 0)
            return;
        if (playerInfo.barsVisible) {
            showBars(false, false);
        } else {
            if(!gestureResultLayout.isShowingGesture()){
                showBars(true, true);
            }
        }
    }

    /**
     * Returns early when the bars are already in the requested state or any needed view is
     * missing. The animations move y over 200 ms: the title bar slides from -height to 0, and the
     * bottom bar from the content height to the content height minus its own height. For a 1080 px
     * content view and a 120 px bar, that is 1080 to 960.
     */
    void showBars(boolean show, boolean autoHide) {
        View contentView = getView();
        if(playerInfo.barsVisible == show || contentView == null || titleBar == null || bottomBar == null){
            return;
        }
        DLog.debug(TAG, "showBars " + show + " " + autoHide);

        playerInfo.barsVisible = show;
        if (show) {
            if (PlatformUtil.version() >= 11) {
                ObjectAnimator titleAnimator = ObjectAnimator.ofFloat(titleBar, "y",
                        new float[] { -titleBar.getHeight(), 0 });
                ObjectAnimator bottomAnimator = ObjectAnimator
                        .ofFloat(
                                bottomBar,
                                "y",
                                new float[] { contentView.getHeight(), contentView.getHeight() - bottomBar.getHeight() });
                if (titleAnimator != null && bottomAnimator != null) {
                    titleAnimator.setDuration(200);
                    titleAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                    bottomAnimator.setDuration(200);
                    bottomAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                    bottomAnimator.addListener(new HideBarAnimatorListener(this));

                    titleAnimator.start();
                    bottomAnimator.start();
                } else {
                    // If either animator is missing, the bars just change visibility.
                    titleBar.setVisibility(View.VISIBLE);
                    bottomBar.setVisibility(View.VISIBLE);
                }
            } else {
                titleBar.setVisibility(View.VISIBLE);
                bottomBar.setVisibility(View.VISIBLE);
            }

            // The rotation icon follows the bars only when rotation is enabled.
            if (playerInfo.rotationEnabled) {
                rotationIcon.setVisibility(View.VISIBLE);
            }

            if (autoHide) {
                scheduleHideBars();
            }
        } else {
            // The danmu settings dialog is built on titleBar, so it is dismissed before the bar
            // slides away.
            if (playerInfo.danmuEnabled) {
                if (danmuSettingDialog != null) {
                    DLog.debug(TAG, "mDanmuSettingDialog isShowing...");
                    danmuSettingDialog.dismiss();
                }
            }
            if (PlatformUtil.version() >= 11) {
                ObjectAnimator titleAnimator = ObjectAnimator.ofFloat(titleBar, "y",
                        new float[] { 0, -titleBar.getHeight() });
                ObjectAnimator bottomAnimator = ObjectAnimator.ofFloat(bottomBar, "y", new float[] {
                        contentView.getHeight() - bottomBar.getHeight(), contentView.getHeight() });
                if (titleAnimator != null && bottomAnimator != null) {
                    titleAnimator.setDuration(200);
                    titleAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                    bottomAnimator.setDuration(200);
                    bottomAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                    bottomAnimator.addListener(new BarHideAnimationListener(this));

                    titleAnimator.start();
                    bottomAnimator.start();
                } else {
                    titleBar.setVisibility(View.GONE);
                    bottomBar.setVisibility(View.GONE);
                }
            } else {
                titleBar.setVisibility(View.GONE);
                bottomBar.setVisibility(View.GONE);
            }

            if (playerInfo.rotationEnabled) {
                rotationIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Posted by scheduleHideBars; hides without rescheduling anything.
     */
    private Runnable hideBarTask = new Runnable() {
        @Override
        public void run() {
            showBars(false, false);
        }
    };

    private void scheduleHideBars() {
        DLog.debug(TAG, "scheduleToHideBar");
        // Removing first keeps at most one hide pending, so each call pushes the hide back to a
        // full DELAY_HIDE_BAR from now.
        handler.removeCallbacks(hideBarTask);
        handler.postDelayed(hideBarTask, DELAY_HIDE_BAR);
    }

    /**
     * Only sets the flag; danmu views and the danmu player exist only if it was set before
     * initDanmu, while later calls still change what play, pause and the other checks do.
     */
    public void setDanmuUsed(boolean isShow) {
        playerInfo.danmuEnabled = isShow;
        DLog.debug(TAG, "showDanmuModule isShow:" + isShow);

    }

    /**
     * Showing starts the rotate animation only when none is attached, so repeated calls do not
     * restart it; hiding clears it, so the next show loads a fresh one. If loading the animation
     * returns null, the view is not made visible.
     */
    final void showLoading(boolean show) {
        try {
            if (loadingView == null)
                return;

            if (show) {
                if (loadingView.getAnimation() == null) {
                    Animation anim = AnimationUtils.loadAnimation(DLApp.getAppContext(), R.anim.loading_anim_rotate);
                    if (anim != null) {
                        loadingView.setVisibility(View.VISIBLE);
                        anim.setRepeatCount(Animation.INFINITE);
                        loadingView.startAnimation(anim);
                    }
                }
            } else {
                loadingView.clearAnimation();
                loadingView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            RLog.error(TAG, e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * A zero-duration AlphaAnimation with fillAfter holds the alpha once it ends; View.setAlpha
     * exists only from API 11, and this works on older versions too.
     */
    private void setViewAlpha(View view, float alpha) {
        if (rotationIcon != null) {
            AlphaAnimation mHiddenAction = new AlphaAnimation(alpha, alpha);
            mHiddenAction.setDuration(0);
            mHiddenAction.setFillAfter(true);
            view.startAnimation(mHiddenAction);
        }
    }

    /**
     * Fixed-rate schedule with no initial delay: the task runs at once and then every 1000 ms
     * until stopProgressTimer cancels it.
     */
    final void startProgressTimer() {
        if (progressTimer != null) {
            stopProgressTimer();
        }
        progressTimer = new Timer();
        progressTimer.scheduleAtFixedRate(new ProgressTimerTask(this), 0, 1000);
    }

    final void stopProgressTimer() {
        // Nulling the field lets startProgressTimer and later stops tell that no timer is running.
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
    }

    /**
     * Hides the spinner and releases the player. The preview image replaces the player only when
     * notifyServer is set and both the preview and the video URL are non-empty; videoUrl is
     * assigned only by playLocalVideo in this class.
     */
    private void showErrorView(boolean notifyServer) {
        showLoading(false);
        player.release();
        
        if(notifyServer && !TextUtils.isEmpty(playerInfo.previewUrl) && !TextUtils.isEmpty(playerInfo.videoUrl)){
            baseView.setVisibility(View.GONE);
            previewImage.setVisibility(View.VISIBLE);
            previewImage.setAsyncImageUrl(playerInfo.previewUrl);
        } else {
            errorView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Built once, anchored to titleBar; each call then toggles it, opening it at the bar's width.
     */
    public void showDanmuSettingDialog(Activity activity) {
        if (danmuSettingDialog == null) {
            danmuSettingDialog = new DanmuSettingDialog(titleBar);
            danmuSettingDialog.setOnDismissListener(new PopupDismissListener(this));
        }
        if (danmuSettingDialog.isShowing()) {
            danmuSettingDialog.dismiss();
        } else {
            danmuSettingDialog.showLikePopDownMenu(titleBar.getWidth(), 0);
        }
    }

    /**
     * Dismisses the dialog only when the touch lies outside v's on-screen rectangle, with strict
     * bounds, so a touch exactly on an edge counts as outside. For v at (100, 200) sized 300x50, a
     * touch at (150, 220) keeps the dialog and (150, 260) dismisses it.
     */
    public void dismissDanmuDialogOutside(View v, float rawX, float rawY) {
        if (danmuSettingDialog != null && danmuSettingDialog.isShowing()) {

            int[] localInfo = new int[2];
            v.getLocationOnScreen(localInfo);
            boolean canClick = true;
            if (rawX > (float) localInfo[0] && rawX < (float) (localInfo[0] + v.getWidth())
                    && rawY > (float) localInfo[1] && rawY < (float) (localInfo[1] + v.getHeight())) {
                canClick = false;
            }
            if (canClick) {
                danmuSettingDialog.dismiss();
            }
        }
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK sends the text, tells the send listener it ended,
        // hides the bars and resumes through tryPlay; any other result leaves playback paused and
        // onDanmuSendEnd uncalled.
        switch (requestCode) {
        case 1:
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    sendDanmuText(data.getStringExtra("key_result_content"));
                    
                    MainLogicCtrl.statics.reportActivityEventFull((TActivity) getActivity(), 1, "", "200",
                            new String[] { "5" });
                }
                if (sendDanmuListener != null) {
                    sendDanmuListener.onDanmuSendEnd();
                }
                
                showBars(false, false);
                
                tryPlay();
            }
            break;

        default:
            break;
        }
    }

    private VideoPlayerSensorMgr sensorMgr;

    /**
     * Looked up in initGesture; onClick reads it to keep the bars hidden while a gesture result is
     * shown.
     */
    VideoGestureResultLayout gestureResultLayout;

    /**
     * Handles seek and position messages on the main thread, and does nothing once the player is
     * gone. MSG_SEEK carries the video position in arg1 and, when danmu are on, a Long danmu
     * position in obj.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (player != null) {
                switch (msg.what) {
                case VideoConst.MSG_SEEK:
                    player.seekTo(msg.arg1);
                    if (playerInfo.danmuEnabled) {
                        danmuPlayer.seekTo((Long) msg.obj);
                    }
                    break;
                case VideoConst.MSG_UPDATE_POSITION:
                    // Updates only while not dragging, not buffer-playing, playing and in a state
                    // above 0; a reported position of 0 is skipped so the bar does not jump back
                    // to the start.
                    if (!playerInfo.seeking && !player.isBufferPlaying() && player.isPlaying() && player.getPlayState() > 0) {
                        int position = player.getCurrentPosition();
                        if (position == 0)
                            break;

                        playerInfo.currentPosition = position;
                        seekBar.setCurrentTime(playerInfo.currentPosition);
                        if(dataStatistics != null){
                            dataStatistics.updatePosition(position);
                        }
                    }
                    break;
                }
            }
        }
    };

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every event goes to the detector, and touch-up is also forwarded, so the gesture
        // listener can finish a gesture.
        mGestureDetector.onTouchEvent(event);
        if(event.getAction() == MotionEvent.ACTION_UP){
            mGDListener.notifyTouchUp();
        }
        // Returning false lets the touched view still handle the touch, so its click listener
        // keeps working.
        return false;
    }
    
    /**
     * Safe to call before initUi; without a sensor manager nothing happens.
     */
    public void startSensor(){
        if(sensorMgr != null){
            sensorMgr.startVirtualKeys();
        }
    }
    
    public void stopSensor(){
        if(sensorMgr != null){
            sensorMgr.stopVirtualKeys();
        }
    }

    // ---- 直播间模式: 直播流、直播状态、全屏时的送礼/鲜花/评论按钮 ----

    /**
     * Host of a live room player (the live room screens).
     */
    public interface OnLivePlayProgressListener {
    }

    private OnLivePlayProgressListener livePlayProgressListener;
    private Activity hostActivity;
    /**
     * When set, setLiveRoom starts the live stream, refreshLive can replay it, and onVideoPrepared
     * plays without waiting for danmu.
     */
    private boolean liveMode = false;
    private String liveRoomId;
    private long anchorUin;
    private String anchorNick;
    /**
     * -1 means no status is known yet: updateLiveStatusText writes nothing for negative values,
     * "not live" text for 0 and a live line with minutes for anything above 0.
     */
    private int liveStatus = -1;
    private long playedMinutes = 0;
    private int onlineUserNumber = 0;
    /** the bottom bar; the live screens add their zoom button to it */
    public LinearLayout controlBarLayout;
    /** fullscreen only: opens the gift panel (the host listens) */
    public ImageView giftButton;
    /** fullscreen only: holds the host's flower button */
    public RelativeLayout flowerLayout;
    public FlowerButton flowerButton;
    /** fullscreen only: writes a chat message */
    public TextView commentTextView;
    /** fullscreen only: the live status line over the video */
    public View overlayView;
    private TextView liveStatusView;
    /** whether the audience number is shown, i.e. whether the host should update it */
    public boolean audienceNumVisible = false;

    /**
     * controlBarLayout aliases bottomBar, so this must run after initUi; the comment view reuses
     * the danmu send flow, including its pause and the tryPlay on return.
     */
    private void initLiveViews(View view) {
        controlBarLayout = bottomBar;
        overlayView = view.findViewById(R.id.video_player_live_overlay);
        liveStatusView = (TextView) view.findViewById(R.id.video_player_live_status);
        giftButton = (ImageView) view.findViewById(R.id.send_gift);
        flowerLayout = (RelativeLayout) view.findViewById(R.id.send_flower_con);
        commentTextView = (TextView) view.findViewById(R.id.video_player_live_comment);
        commentTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the text comes back in the host's onActivityResult as key_result_content
                sendDanmu();
            }
        });
    }

    public void setHostActivity(Activity activity) {
        hostActivity = activity;
    }

    public void setOnLivePlayProgressListener(OnLivePlayProgressListener listener) {
        livePlayProgressListener = listener;
    }

    public void setLiveMode(boolean live) {
        liveMode = live;
    }

    /**
     * Shows the room's cover and plays its live stream.
     */
    public void setLiveRoom(String roomId, String liveRoomId, String coverUrl) {
        // roomId is only logged. The cover is shown without the play marker, and the live stream
        // starts only in live mode; willPlay is set so that onVideoPrepared plays at once, and
        // live danmu start only when danmu are on.
        DLog.debug(TAG, "setLiveRoom roomId:" + roomId + " liveRoomId:" + liveRoomId + " cover:" + coverUrl);
        this.liveRoomId = liveRoomId;
        setPreviewUrl(coverUrl);
        if (previewImage != null && !TextUtils.isEmpty(coverUrl)) {
            previewImage.setMarkerVisible(false);
            previewImage.setAsyncImageUrl(coverUrl);
        }
        if (liveMode && player != null) {
            errorView.setVisibility(View.GONE);
            centerPlayButton.setVisibility(View.GONE);
            showLoading(true);
            playerInfo.willPlay = true;
            player.playLive(JceCommonData.getAccountId() + "", liveRoomId);
            if (danmuPlayer != null && playerInfo.danmuEnabled) {
                danmuPlayer.startLive(MainLogicCtrl.sybLoginManager.getUin(), null);
            }
        }
    }

    public void setControlBarEnabled(boolean enabled) {
        // Hides or shows the whole bottom bar, including any accessory view and the live screens'
        // buttons.
        bottomBar.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /**
     * A live stream has no position to seek to.
     */
    public void setSeekBarEnabled(boolean enabled) {
        // INVISIBLE rather than GONE, so the bar keeps its space and the rest of the bottom bar
        // does not shift.
        seekBar.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
    }

    public void setPlayerSize(int width, int height) {
        // Sets the area directly and resizes at once; the next updateOrientation will rearrange
        // these values by orientation.
        playerInfo.screenWidth = width;
        playerInfo.screenHeight = height;
        autoAdjustVideoView();
    }

    public void onEnterFullscreen() {
        // Shows the overlay and comment entry and turns on the audience count before refreshing
        // the text, so the count appears at once when known.
        overlayView.setVisibility(View.VISIBLE);
        commentTextView.setVisibility(View.VISIBLE);
        audienceNumVisible = true;
        updateLiveStatusText();
    }

    public void onExitFullscreen() {
        // Leaving full screen hides the count from the next text update and drops the flower
        // button reference.
        overlayView.setVisibility(View.GONE);
        commentTextView.setVisibility(View.GONE);
        audienceNumVisible = false;
        flowerButton = null;
    }

    /**
     * Back in fullscreen after the screen was left (onResume): the window flag and the overlay.
     */
    public void refreshFullscreen() {
        // Re-adds the full-screen window flag before restoring the overlay; without an activity
        // only the overlay is restored.
        if (getActivity() != null) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        onEnterFullscreen();
    }

    public void setAnchorInfo(long uin, String nickName) {
        // Stores the anchor and rewrites the status line; only the nickname appears in it.
        anchorUin = uin;
        anchorNick = nickName;
        updateLiveStatusText();
    }

    /**
     * A new live status is coming: the old one is cleared.
     */
    public void prepareLiveStatus() {
        // Only clears the values; the text is not rewritten until the next setter runs.
        liveStatus = -1;
        playedMinutes = 0;
    }

    /**
     * 0: the anchor is not live, anything else: live.
     */
    public void setLiveStatus(int status) {
        liveStatus = status;
        // Status 0 hides the spinner, since no stream is expected while the anchor is away.
        if (status == 0) {
            hideLoading();
        }
        updateLiveStatusText();
    }

    public void setPlayedMinutes(long minutes) {
        playedMinutes = minutes;
        updateLiveStatusText();
    }

    public void setOnlineUserNumber(int number) {
        onlineUserNumber = number;
        updateLiveStatusText();
    }

    /**
     * Builds the status line from its parts. With nick "A", status 1, 12 minutes and 300 viewers
     * in full screen the text is "A  直播中 12分钟  300人在看"; without a nickname, with status -1 and 0
     * viewers it is empty.
     */
    private void updateLiveStatusText() {
        if (liveStatusView == null) {
            return;
        }
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(anchorNick)) {
            text.append(anchorNick).append("  ");
        }
        if (liveStatus == 0) {
            text.append("主播暂时不在");
        } else if (liveStatus > 0) {
            text.append("直播中 ").append(playedMinutes).append("分钟");
        }
        if (audienceNumVisible && onlineUserNumber > 0) {
            text.append("  ").append(onlineUserNumber).append("人在看");
        }
        liveStatusView.setText(text.toString());
    }

    /**
     * Plays the room's live stream again, after the room's data failed to come.
     */
    public void refreshLive() {
        // Replays with the stored preview URL as the cover; with no room id yet, or outside live
        // mode, nothing happens.
        if (liveMode && !TextUtils.isEmpty(liveRoomId)) {
            setLiveRoom(null, liveRoomId, playerInfo.previewUrl);
        }
    }

    /**
     * The player's control bar.
     */
    public View getControlView() {
        // The same object as bottomBar, assigned in initLiveViews.
        return controlBarLayout;
    }

    public void hideLoading() {
        showLoading(false);
    }

    /**
     * The room's data could not be had: nothing will play.
     */
    public void showLoadFailed() {
        // Leaves the loading view as it is; callers wanting it gone call hideLoading as well.
        centerPlayButton.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    /**
     * Chat messages of the live room shown as danmu (when danmu are on).
     */
    public void addDanmuMessages(ArrayList<ChatMsg> msgs) {
        // Without a danmu player, with danmu off, or with a null list nothing is shown; messages
        // with empty content are skipped one by one.
        if (danmuPlayer == null || !playerInfo.danmuEnabled || msgs == null) {
            return;
        }
        for (ChatMsg msg : msgs) {
            if (!TextUtils.isEmpty(msg.content)) {
                danmuPlayer.showLiveDanmu(msg.content);
            }
        }
    }
}
