/*
 * Hosts a video player screen that wraps a VideoView with a title bar, a bottom control bar, a
 * seek bar, a loading spinner and an error view, and drives them from the MediaPlayer callbacks it
 * registers on the VideoView. A small state machine kept in PlayerInfo (error, idle, prepared,
 * playing, paused) decides whether play, pause, stop and layout work may run. In segmented mode a
 * network source is fetched as consecutive pieces whose time range is appended to the URL, and the
 * fragment tracks each piece's start offset so that seeking, progress and buffering can be mapped
 * between piece time and whole-video time. Container size and orientation changes both feed
 * updateVideoLayout, which fits the video inside the available area while keeping its aspect
 * ratio. The hosting Activity must implement VideoPlayerFragmentListener and is told when the
 * views exist and when a video is ready.
 */
package com.tencent.gamejoy.ui.video.videoplayer;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.ObjectAnimator;
import com.tencent.component.app.BaseFragment;
import com.tencent.component.utils.PlatformUtil;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.ui.global.widget.QQGameTitlebar;
import com.tencent.gamejoy.ui.global.widget.VideoView;
import com.tencent.gamejoy.ui.global.widget.image.GameJoyAsyncMarkImageView;

import java.io.File;
import java.util.Timer;

public class VideoPlayerFragment extends BaseFragment implements MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener,
        MediaPlayer.OnPreparedListener, View.OnClickListener, VideoView.MySizeChangeLinstener,
        VideoBaseView.OnViewSizeChangedListener, VideoSeekBar.VideoSeekBarListener {

    private static final String TAG = "VideoPlayerFragment";

    /**
     * The values are ordered so that a single check such as state <= STATE_IDLE catches both the
     * error and the idle state.
     */
    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARED = 1;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_PAUSED = 3;

    /**
     * Returned by getSourceType: network URLs take the piece path, existing files load directly,
     * and anything else goes to the error view.
     */
    private static final int SOURCE_TYPE_UNKNOWN = 0;
    private static final int SOURCE_TYPE_LOCAL = 1;
    private static final int SOURCE_TYPE_NETWORK = 2;
    /**
     * Milliseconds before hideBarsRunnable runs after scheduleHideBars; FADE_DURATION is the slide
     * animation length of the bars, also in milliseconds.
     */
    private static final int HIDE_BUTTON_DELAY = 5000;
    private static final int FADE_DURATION = 200;
    /**
     * Set from the hosting Activity in onAttach and cleared in onDestroy, so every use first
     * checks for null.
     */
    private VideoPlayerFragmentListener listener;

    VideoBaseView baseView;

    private QQGameTitlebar titleBar;

    public VideoView videoView;

    private GameJoyAsyncMarkImageView previewImage;

    private Button centerPlayButton;

    public LinearLayout controlBar;

    private LinearLayout bottomBarLayout;

    private ImageButton barPlayButton;

    private View rotationIcon;

    private View verticalDivider;

    private View horizontalDivider;

    private View errorView;

    private View loadingView;

    /**
     * When true, a network source is played in pieces of pieceDuration milliseconds, and
     * totalDuration must hold the whole video's length because getTotalDuration returns it instead
     * of the player's duration.
     */
    public boolean isSegmented;

    public int pieceDuration;

    /**
     * Whole-video time in milliseconds at which the loaded piece begins; getCurrentPosition adds
     * it to the player's position, and onPrepared subtracts it from seekTarget.
     */
    private int currentPieceRealStartPos;

    /**
     * Length the player reported for the loaded piece, set in onPrepared; zero means no piece has
     * been prepared since the last stop.
     */
    private int currentPieceDuration;

    /**
     * Start time passed to the most recent playPiece call; the next piece's range and retry are
     * computed from it.
     */
    private int currentPieceStartPos;

    public PlayerInfo playerInfo = new PlayerInfo();

    VideoSeekBar seekBar;

    /**
     * A java.util.Timer runs ProgressTimerTask on its own background thread once a second; it is
     * recreated on each start and cancelled by pause, stop, playPiece, onPause and onDestroy.
     */
    private Timer progressTimer;

    public int totalDuration;

    /**
     * While true, onPause leaves the playback state and the progress timer untouched.
     */
    public boolean isPausedByUser = false;

    /**
     * Set when the final piece or the whole video completes, and cleared again in onPrepared.
     */
    boolean isCompleted = false;

    /**
     * Created in onCreateView, so scheduleHideBars must not run before the view exists.
     */
    private Handler uiHandler;

    private View accessoryView;

    private View.OnClickListener rotationClickListener = new RotationClickListener(this);

    private View.OnClickListener centerPlayClickListener = new CenterPlayClickListener(this);

    private Runnable delayedStartRunnable = new DelayedStartRunnable(this);

    private Runnable hideBarsRunnable = new HideBarsRunnable(this);

    /**
     * Bound to the main looper at construction, so its messages are handled on the UI thread.
     */
    Handler mainHandler = new MainThreadHandler(this, Looper.getMainLooper());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initViews only wires the controls when the base view is found, and listener.onAttached
        // runs after that so the host can already call setVideoSourcePath and the other setters.
        View mainView = inflater.inflate(R.layout.fragment_video_system_player, container, false);
        baseView = (VideoBaseView) mainView.findViewById(R.id.video_player_base_view);
        initViews(mainView);
        // The spinner stays up from the start until onPrepared, onInfo or an error hides it.
        setLoadingVisible(true);
        uiHandler = new Handler(Looper.getMainLooper());
        if (listener != null) {
            listener.onAttached(this);
        }
        return mainView;
    }

    /**
     * In segmented mode the player only knows the length of one piece, so the totalDuration field
     * set by the caller stands for the whole video.
     */
    private int getTotalDuration() {
        if (isSegmented) {
            return totalDuration;
        }
        return videoView.getDuration();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void initViews(View parentView) {
        if (baseView != null) {
            previewImage = (GameJoyAsyncMarkImageView) parentView.findViewById(R.id.video_player_preview_image);
            previewImage.setMarker(R.drawable.lists_ic_play);
            previewImage.setMarkerPosition(1);
            previewImage.setMarkerVisible(true);

            // From Honeycomb on, layout changes arrive through a layout change listener; older
            // platforms register this fragment as the base view's size-change listener instead.
            if (PlatformUtil.version() >= Build.VERSION_CODES.HONEYCOMB) {
                baseView.addOnLayoutChangeListener(new ViewLayoutChangeListener(this));
            } else {
                baseView.setOnViewSizeChangedListener(this);
            }

            baseView.setOnClickListener(this);
            titleBar = (QQGameTitlebar) baseView.findViewById(R.id.video_player_titleBar);
            titleBar.setBackgroundResource(R.color.video_player_bar_bg);
            titleBar.getLeftImageView().setImageResource(R.drawable.icon_video_nav_back);
            titleBar.getLeftLayout().setBackgroundResource(R.drawable.selector_videoplayer_bar_btn);
            titleBar.getLeftLayout().setOnClickListener(new BackClickListener(this));
            TextView titleTextView = titleBar.getTitleTextView();
            titleTextView.setTextColor(getActivity().getResources().getColor(R.color.video_player_bar_textcolor));
            titleTextView.setSelected(true);
            // A marquee limit of -1 repeats indefinitely, and the selected state is what lets a
            // marquee TextView scroll.
            titleTextView.setMarqueeRepeatLimit(-1);
            ViewGroup.MarginLayoutParams titleLayoutParams = (ViewGroup.MarginLayoutParams) titleTextView
                    .getLayoutParams();
            if (titleLayoutParams != null) {
                titleLayoutParams.setMargins(0, 0, (int) getResources().getDimension(R.dimen.ToolBar_height), 0);
            }

            titleBar.getRightLayout().setBackgroundResource(R.drawable.selector_videoplayer_bar_btn);
            titleBar.getRightLayout().setVisibility(View.GONE);

            centerPlayButton = (Button) baseView.findViewById(R.id.video_player_centerPlayButton);
            centerPlayButton.setOnClickListener(centerPlayClickListener);
            rotationIcon = baseView.findViewById(R.id.video_player_rotation_icon);
            rotationIcon.setOnClickListener(rotationClickListener);
            // The rotation icon starts fully transparent through a zero-length alpha animation;
            // setCenterPlayEnabled(true) makes it opaque and clickable.
            setViewAlpha(rotationIcon, 0);
            videoView = (VideoView) baseView.findViewById(R.id.video_player_videoView);
            videoView.setOnPreparedListener(this);
            videoView.setOnCompletionListener(this);
            videoView.setOnErrorListener(this);
            videoView.setOnInfo(this);
            videoView.setMySizeChangeLinstener(this);
            // Tapping the video, the center button or the bar button all go through the same click
            // listener.
            videoView.setOnClickListener(centerPlayClickListener);
            videoView.setOnBufferingUpdateListener(this);

            bottomBarLayout = (LinearLayout) baseView.findViewById(R.id.video_player_bottomBarLayout);

            controlBar = (LinearLayout) baseView.findViewById(R.id.video_player_bar);
            seekBar = (VideoSeekBar) baseView.findViewById(R.id.video_player_seekBar);
            seekBar.setSeekBarListener(this);

            barPlayButton = (ImageButton) baseView.findViewById(R.id.video_player_barPlayButton);
            barPlayButton.setOnClickListener(centerPlayClickListener);

            horizontalDivider = baseView.findViewById(R.id.video_player_horizontalDivider);
            verticalDivider = baseView.findViewById(R.id.video_player_verticalDivider);

            errorView = baseView.findViewById(R.id.video_player_errorView);
            loadingView = baseView.findViewById(R.id.video_player_loadingView);

            // Applies the starting orientation once the views exist; the container size is still
            // zero here, so only the bottom bar arrangement changes until a size is reported.
            updateOrientation(getActivity().getResources().getConfiguration().orientation);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        DLog.debug(TAG, "onConfigurationChanged");
        super.onConfigurationChanged(newConfig);
        updateOrientation(newConfig.orientation);
    }

    /**
     * Portrait stacks the bottom bar vertically and lets the accessory view fill it; landscape
     * lays the bar out horizontally with the accessory view wrapping its content. The stored
     * container size is swapped so width is the shorter side in portrait and the longer in
     * landscape, e.g. 1080x1920 becomes 1920x1080 after turning to landscape. The layout is redone
     * only when both sides are nonzero, so nothing is resized before the first size report or for
     * any other orientation value.
     */
    private void updateOrientation(int orientation) {
        playerInfo.orientation = orientation;
        int width = 0;
        int height = 0;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            DLog.info(TAG, "updateOrientation: Portrait");
            bottomBarLayout.setOrientation(LinearLayout.VERTICAL);
            horizontalDivider.setVisibility(View.VISIBLE);
            verticalDivider.setVisibility(View.GONE);
            if (accessoryView != null) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                accessoryView.setLayoutParams(params);
            }
            width = Math.min(playerInfo.containerWidth, playerInfo.containerHeight);
            height = Math.max(playerInfo.containerWidth, playerInfo.containerHeight);
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            DLog.info(TAG, "updateOrientation: Landscape");
            bottomBarLayout.setOrientation(LinearLayout.HORIZONTAL);
            horizontalDivider.setVisibility(View.GONE);
            verticalDivider.setVisibility(View.VISIBLE);
            if (accessoryView != null) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                accessoryView.setLayoutParams(params);
            }
            width = Math.max(playerInfo.containerWidth, playerInfo.containerHeight);
            height = Math.min(playerInfo.containerWidth, playerInfo.containerHeight);
        }
        if (width != 0 && height != 0) {
            playerInfo.containerWidth = width;
            playerInfo.containerHeight = height;
            updateVideoLayout();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host Activity must implement the listener; otherwise a ClassCastException with a
            // message naming the Activity is thrown instead.
            listener = (VideoPlayerFragmentListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + "must implement VideoPlayerFragmentListener");
        }
    }

    @Override
    public void onResume() {
        DLog.debug(TAG, "onResume");
        super.onResume();
        // On return to a paused video that had a seek target while the player reports a negative
        // duration, the spinner is shown in place of the center button.
        if (playerInfo.state == STATE_PAUSED && playerInfo.seekTarget != 0 && videoView.getDuration() < 0) {
            centerPlayButton.setVisibility(View.GONE);
            setLoadingVisible(true);
        }
    }

    @Override
    public void onPause() {
        // Leaving the screen pauses playback only when the user has not already paused it; the
        // timer is stopped even when the video was not playing.
        if (!isPausedByUser) {
            if (playerInfo.state == STATE_PLAYING) {
                pause();
            }
            stopProgressTimer();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopProgressTimer();
        listener = null;
    }

    public void setVideoPath(String videoPath) {
        setVideoSourcePath(videoPath, null);
    }

    // Appends the piece range, in seconds, to the source url.
    private String buildPieceUrl(String url, int startTime, int endTime) {
        // Times are in milliseconds and go through integer division, so start 65500 and end 125500
        // become start=65&end=125; a '?' opens the query when the URL has none, otherwise '&'
        // joins it.
        if (!url.contains("?")) {
            url += "?";
        } else {
            url += "&";
        }
        url += "type=mp4&start=" + startTime / 1000 + "&end=" + (endTime) / 1000;
        return url;
    }

    /**
     * Without segmentation the whole source is reloaded as is. In segmented mode the real start
     * grows by the length the finished piece reported, and the next request starts pieceDuration
     * after the previous requested start; while no piece has been prepared (currentPieceDuration
     * is 0) the same start is requested again, which is 0 on the first call. Example with
     * pieceDuration 60000: the first call loads 0-60000, onPrepared records 60000, and on
     * completion the real start becomes 60000 and the piece 60000-120000 is loaded.
     */
    final void playNextPiece() {
        if (!isSegmented) {
            videoView.loadVideo(playerInfo.sourcePath);
        } else {
            DLog.debug(TAG, "autoStartNextPiece [currentPieceStartPos:" + currentPieceStartPos + "|currentPieceRealStartPos:"
                    + currentPieceRealStartPos + "|currentPieceDuration:" + currentPieceDuration + "|pieceDuration:"
                    + pieceDuration + "]");
            currentPieceRealStartPos += currentPieceDuration;
            playPiece(currentPieceDuration == 0 ? currentPieceStartPos : currentPieceStartPos + pieceDuration);
        }
    }

    /**
     * Records the requested start and shows the spinner; the progress timer stays stopped until
     * onPrepared restarts it for the new piece.
     */
    private void playPiece(int startTime) {
        centerPlayButton.setVisibility(View.GONE);
        String pieceUrl = buildPieceUrl(playerInfo.sourcePath, startTime, startTime + pieceDuration);
        currentPieceStartPos = startTime;
        DLog.debug(TAG, "start play piece :" + pieceUrl);
        videoView.loadVideo(pieceUrl);
        stopProgressTimer();
        setLoadingVisible(true);
    }

    public void setVideoSourcePath(String videoPath, String videoPreviewUrl) {
        RLog.info(TAG, "setVideoSourcePath: " + videoPath);
        playerInfo.sourcePath = videoPath;
        // The preview URL is kept as sourceName and is only used by showError to show a preview
        // image.
        playerInfo.sourceName = videoPreviewUrl;
        playerInfo.sourceType = getSourceType(videoPath);
        switch (playerInfo.sourceType) {
            case SOURCE_TYPE_UNKNOWN:
                RLog.debug(TAG, "VideoSourceError: source type unknown!");
                // An unknown source goes straight to the error view, without the preview image.
                showError(false);
                break;
            case SOURCE_TYPE_LOCAL:
                videoView.loadVideo(playerInfo.sourcePath);
                break;
            case SOURCE_TYPE_NETWORK:
                // Network sources always go through playNextPiece, so isSegmented and
                // pieceDuration must be set before this call for the source to be loaded in
                // pieces.
                playNextPiece();
                break;
        }
    }

    private int getSourceType(String sourcePath) {
        // The network check comes first; a non-empty path that exists on disk counts as local, and
        // null, empty or missing paths are unknown.
        if (URLUtil.isNetworkUrl(sourcePath)) {
            return SOURCE_TYPE_NETWORK;
        }
        if (!TextUtils.isEmpty(sourcePath)) {
            File file = new File(sourcePath);
            if (file.exists()) {
                return SOURCE_TYPE_LOCAL;
            }
        }
        return SOURCE_TYPE_UNKNOWN;
    }

    public void setAutoPlay(boolean autoPlay) {
        playerInfo.autoPlay = autoPlay;
    }

    /**
     * Besides the rotation icon's clickability and opacity, this flag makes updateVideoLayout use
     * the stored container size instead of the fragment view's size, and lets setBarsVisible show
     * and hide the icon with the bars.
     */
    public void setCenterPlayEnabled(boolean centerPlayEnabled) {
        playerInfo.centerPlayEnabled = centerPlayEnabled;
        if (rotationIcon != null) {
            rotationIcon.setClickable(centerPlayEnabled);
            setViewAlpha(rotationIcon, centerPlayEnabled ? 1 : 0);
        }
    }

    public void addAccessoryView(View view) {
        addAccessoryView(view, null);
    }

    /**
     * Any earlier accessory view is removed first, so only one is attached; the new one goes to
     * the end of the bottom bar, with default params that follow the current orientation the same
     * way updateOrientation sets them.
     */
    public void addAccessoryView(View accessoryView, LinearLayout.LayoutParams params) {
        if (this.accessoryView != null) {
            bottomBarLayout.removeView(this.accessoryView);
        }
        DLog.info(TAG, "addAccessoryView");
        this.accessoryView = accessoryView;
        if (params == null) {
            if (playerInfo.orientation == Configuration.ORIENTATION_PORTRAIT) {
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
            } else {
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
        bottomBarLayout.addView(accessoryView, bottomBarLayout.getChildCount(), params);
        bottomBarLayout.invalidate();
    }

    public QQGameTitlebar getTitleBar() {
        return titleBar;
    }

    /**
     * Ignored in the error, idle and playing states, so it only takes effect after onPrepared or
     * onSizeChanged has moved the state to prepared, or from paused. When the bars are shown,
     * their auto-hide countdown restarts.
     */
    public void play() {
        if (playerInfo.state <= STATE_IDLE || playerInfo.state == STATE_PLAYING) {
            return;
        }
        DLog.debug(TAG, "play");
        centerPlayButton.setVisibility(View.GONE);
        barPlayButton.setImageResource(R.drawable.player_bar_ic_pause);
        videoView.start();
        playerInfo.state = STATE_PLAYING;
        setLoadingVisible(false);
        if (playerInfo.controlsShown) {
            scheduleHideBars();
        }
        startProgressTimer();
    }

    /**
     * Ignored in the error, idle and paused states; the spinner and bars are left as they are.
     */
    public void pause() {
        if (playerInfo.state <= STATE_IDLE || playerInfo.state == STATE_PAUSED) {
            return;
        }
        DLog.debug(TAG, "pause");
        centerPlayButton.setVisibility(View.VISIBLE);
        barPlayButton.setImageResource(R.drawable.selector_video_play_btn);
        videoView.pause();
        playerInfo.state = STATE_PAUSED;
        stopProgressTimer();
    }

    /**
     * Ignored in the error, idle and prepared states. Rewinds the player, shows the bars without
     * auto-hide, and clears the seek target and piece bookkeeping so the next playNextPiece call
     * starts again from time 0.
     */
    public void stop() {
        if (playerInfo.state <= STATE_IDLE || playerInfo.state == STATE_PREPARED) {
            return;
        }
        DLog.debug(TAG, "pause");
        videoView.seekTo(0);
        centerPlayButton.setVisibility(View.VISIBLE);
        barPlayButton.setImageResource(R.drawable.player_bar_ic_play);
        seekBar.setCurrentTime(0);
        playerInfo.state = STATE_PREPARED;
        setBarsVisible(true, false);
        playerInfo.seekTarget = 0;
        currentPieceDuration = 0;
        currentPieceStartPos = currentPieceRealStartPos = 0;
        stopProgressTimer();
    }

    /**
     * Resets the state to idle before reloading; a segmented network source reloads the piece that
     * was requested last, and every other source goes back through setVideoSourcePath.
     */
    public void retry() {
        errorView.setVisibility(View.GONE);
        playerInfo.state = STATE_IDLE;
        if (isSegmented && playerInfo.sourceType == SOURCE_TYPE_NETWORK) {
            playPiece(currentPieceStartPos);
        } else {
            setVideoSourcePath(playerInfo.sourcePath, playerInfo.sourceName);
        }
    }

    /**
     * In segmented mode the whole-video position is the piece's real start, with negatives clamped
     * to 0, plus the player's position inside the piece; a real start of 120000 and a player
     * position of 5000 give 125000.
     */
    public int getCurrentPosition() {
        if (videoView != null) {
            if (isSegmented) {
                return Math.max(currentPieceRealStartPos, 0) + videoView.getCurrentPosition();
            }
            return videoView.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public void onSeekStart(VideoSeekBar videoSeekBar) {
        playerInfo.isSeeking = true;
    }

    @Override
    public void onSeekStop(VideoSeekBar videoSeekBar, int currentTime) {
        DLog.debug(TAG, "User Seek To: " + currentTime);
        playerInfo.isSeeking = false;
        playerInfo.seekTarget = currentTime;
        if (isSegmented) {
            seekToPosition(currentTime);
        } else {
            videoView.seekTo(currentTime);
        }
    }

    // Seeks inside the current piece when possible, otherwise loads the piece starting at the position.
    private void seekToPosition(int currentPosition) {
        // Example with real start 60000 and a reported piece length of 60000: a target of 90000
        // seeks the player to 30000, while 30000 or 130000 loads a new piece starting exactly
        // there, so the real start equals the target and onPrepared seeks to 0.
        if (currentPosition < currentPieceRealStartPos) {
            currentPieceRealStartPos = currentPosition;
            playPiece(currentPieceRealStartPos);
        } else if (currentPosition < currentPieceRealStartPos + currentPieceDuration) {
            videoView.seekTo(Math.max(0, currentPosition - currentPieceRealStartPos));
        } else {
            currentPieceRealStartPos = currentPosition;
            playPiece(currentPieceRealStartPos);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        DLog.debug(TAG, "onPrepared");
        playerInfo.state = STATE_PREPARED;
        playerInfo.videoWidth = mediaPlayer.getVideoWidth();
        playerInfo.videoHeight = mediaPlayer.getVideoHeight();
        playerInfo.totalDuration = getTotalDuration();
        if (isSegmented) {
            currentPieceDuration = mediaPlayer.getDuration();
        }
        isCompleted = false;
        seekBar.setTotalTime(playerInfo.totalDuration);
        if (isSegmented) {
            // The whole-video target is made piece-relative: a target of 90000 with a real start
            // of 60000 seeks to 30000, and a target before the piece start gives a negative value
            // that is clamped to 0.
            int seekTime = playerInfo.seekTarget - Math.max(0, currentPieceRealStartPos);
            DLog.info(TAG, "onPrepared seekTime:" + seekTime + " | currentPlayTime:" + playerInfo.seekTarget
                    + " | currentPieceStartPos:" + currentPieceStartPos + " | currentPieceRealStartPos:"
                    + currentPieceRealStartPos);
            videoView.seekTo(Math.max(seekTime, 0));
        } else {
            videoView.seekTo(playerInfo.seekTarget);
        }
        updateVideoLayout();
        startProgressTimer();
        setLoadingVisible(false);
        if (playerInfo.autoPlay && playerInfo.seekTarget == 0) {
            postDelayed(delayedStartRunnable, 1000);
        } else {
            if (isSegmented) {
                if (currentPieceStartPos == 0) {
                    centerPlayButton.setVisibility(View.VISIBLE);
                } else {
                    postDelayed(delayedStartRunnable, 50);
                }
            } else {
                centerPlayButton.setVisibility(View.VISIBLE);
            }
        }
        if (listener != null) {
            listener.onVideoReady();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        if (isSegmented) {
            int currentPlayTime = getCurrentPosition();
            if (currentPlayTime >= getTotalDuration()) {
                DLog.debug(TAG, "onCompletion");
                isCompleted = true;
                stop();
            } else {
                DLog.debug(TAG, "try auto start next piece [currentPlayTime:" + currentPlayTime + "|duration:"
                        + getTotalDuration() + "]");
                playNextPiece();
            }
        } else {
            DLog.debug(TAG, "onCompletion");
            isCompleted = true;
            stop();
        }
    }

    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, int i, int i2) {
        DLog.debug(TAG, "onInfo:" + i);
        // Buffering start shows the spinner, and buffering end or the first rendered frame hides
        // it; returning false leaves the event unhandled.
        if (i == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            setLoadingVisible(true);
        } else if (i == MediaPlayer.MEDIA_INFO_BUFFERING_END || i == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            setLoadingVisible(false);
        }
        return false;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        DLog.debug(TAG, "onError: " + i);
        showError(true);
        return false;
    }

    @Override
    public void onSizeChanged() {
        if (playerInfo.state == STATE_IDLE) {
            playerInfo.state = STATE_PREPARED;
            playerInfo.videoWidth = videoView.getVideoWidth();
            playerInfo.videoHeight = videoView.getVideoHeight();
            updateVideoLayout();
        }
    }

    public void updateVideoLayout() {
        // Skipped while idle because the video size is not known yet; it also requires the
        // fragment's view to exist. The area is the view size, or with centerPlayEnabled the
        // stored container size turned to match the orientation. If the video is relatively wider
        // than the area, width fills it and height scales; otherwise height fills. A 1280x720
        // video in a 1080x1920 area has ratio 1.78 against 0.56, so it becomes 1080 by
        // 1080/1280*720 = 607.5, truncated to 607, centered in the parent.
        if (playerInfo.state != STATE_IDLE) {
            int videoWidth = playerInfo.videoWidth;
            int videoHeight = playerInfo.videoHeight;
            int screenWidth = getView().getWidth();
            int screenHeight = getView().getHeight();
            if (playerInfo.centerPlayEnabled) {
                int containerWidth = playerInfo.containerWidth;
                int containerHeight = playerInfo.containerHeight;
                if (playerInfo.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    screenWidth = Math.min(containerWidth, containerHeight);
                    screenHeight = Math.max(containerWidth, containerHeight);
                } else {
                    screenWidth = Math.max(containerWidth, containerHeight);
                    screenHeight = Math.min(containerWidth, containerHeight);
                }
            }
            float videoRatio = (float) videoWidth / videoHeight;
            float viewRatio = (float) screenWidth / screenHeight;
            if (videoRatio >= viewRatio) {
                DLog.debug(TAG, "上下黑边");
                videoHeight = (int) (((float) screenWidth) / videoWidth * videoHeight);
                videoWidth = screenWidth;

            } else {
                DLog.debug(TAG, "左右黑边");
                videoWidth = (int) (((float) screenHeight) / videoHeight * videoWidth);
                videoHeight = screenHeight;
            }
            DLog.debug(TAG, "autoAdjustVideoView:" + "(" + videoWidth + ", " + videoHeight + ") " + "videoSize:(" + playerInfo.videoWidth + ", " + playerInfo.videoHeight + ") " + "screenSize:(" + screenWidth + ", " + screenHeight + ")");
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(videoWidth, videoHeight);
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            videoView.setLayoutParams(params);
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
        if (isSegmented) {
            // Converts the piece's buffering percent into a percent of the whole video.
            int totalPercent = (int) (pieceDuration * ((float) percent / 100)) + currentPieceRealStartPos;
            // Example with pieceDuration 60000, real start 120000, 50 percent buffered and
            // totalDuration 600000: 30000 + 120000 = 150000 ms, and 150000 / 600000 * 100 gives 25
            // percent of the whole video.
            percent = (int) (totalPercent * 1.0f / (totalDuration * 1.0f) * 100);
        }
        playerInfo.bufferPercent = percent;
        seekBar.setBufferingPercent(percent);
    }

    @Override
    public void onSizeChanged2(int w, int h, int oldw, int oldh) {
        // Stores the container size only when it changed; these stored values are what
        // updateOrientation swaps and what updateVideoLayout uses when centerPlayEnabled is set.
        if (w != oldw || h != oldh) {
            playerInfo.containerWidth = w;
            playerInfo.containerHeight = h;
            Log.i(TAG, "onViewSizeChanged(" + playerInfo.containerWidth + ", " + playerInfo.containerHeight + ")");
            updateVideoLayout();
        }
    }

    @Override
    public void onClick(View view) {
        // A tap on the player toggles the bars, and showing them this way starts the auto-hide
        // countdown; only the idle state blocks it.
        if (playerInfo.state != STATE_IDLE) {
            if (playerInfo.controlsShown) {
                setBarsVisible(false, false);
            } else {
                setBarsVisible(true, true);
            }
        }
    }

    /**
     * Does nothing when the bars are already in the requested state or any needed view is missing.
     * From Honeycomb on the bars slide by animating y, the title bar between minus its height and
     * 0 and the bottom bar between the view's bottom edge and that edge minus its height, so bars
     * hidden this way keep their visibility and are only moved off screen; older platforms toggle
     * visibility instead. autoHide only matters when showing.
     */
    void setBarsVisible(boolean visible, boolean autoHide) {
        View mainView = getView();
        if (playerInfo.controlsShown == visible || mainView == null || titleBar == null || bottomBarLayout == null) {
            return;
        }
        DLog.debug(TAG, "showBars " + visible + " " + autoHide);
        playerInfo.controlsShown = visible;
        if (visible) {
            if (PlatformUtil.version() >= Build.VERSION_CODES.HONEYCOMB) {
                ObjectAnimator topAnimator = ObjectAnimator.ofFloat(titleBar, "y", -titleBar.getHeight(), 0);
                ObjectAnimator bottomAnimator = ObjectAnimator.ofFloat(bottomBarLayout, "y", mainView.getHeight(),
                        mainView.getHeight() - bottomBarLayout.getHeight());
                if (topAnimator != null && bottomAnimator != null) {
                    topAnimator.setDuration(FADE_DURATION);
                    topAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

                    bottomAnimator.setDuration(FADE_DURATION);
                    bottomAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

                    topAnimator.start();
                    bottomAnimator.start();
                } else {
                    titleBar.setVisibility(View.VISIBLE);
                    bottomBarLayout.setVisibility(View.VISIBLE);
                }
            } else {
                titleBar.setVisibility(View.VISIBLE);
                bottomBarLayout.setVisibility(View.VISIBLE);
            }
            if (playerInfo.centerPlayEnabled) {
                rotationIcon.setVisibility(View.VISIBLE);
            }
            if (autoHide) {
                scheduleHideBars();
            }
        } else {
            if (PlatformUtil.version() >= Build.VERSION_CODES.HONEYCOMB) {
                ObjectAnimator topAnimator = ObjectAnimator.ofFloat(titleBar, "y", 0, -titleBar.getHeight());
                ObjectAnimator bottomAnimator = ObjectAnimator.ofFloat(bottomBarLayout, "y", mainView.getHeight()
                        - bottomBarLayout.getHeight(), mainView.getHeight());
                if (topAnimator != null && bottomAnimator != null) {
                    topAnimator.setDuration(FADE_DURATION);
                    topAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

                    bottomAnimator.setDuration(FADE_DURATION);
                    bottomAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

                    topAnimator.start();
                    bottomAnimator.start();
                } else {
                    titleBar.setVisibility(View.GONE);
                    bottomBarLayout.setVisibility(View.GONE);
                }
            } else {
                titleBar.setVisibility(View.GONE);
                bottomBarLayout.setVisibility(View.GONE);
            }
            if (playerInfo.centerPlayEnabled) {
                rotationIcon.setVisibility(View.GONE);
            }
        }
    }

    private void scheduleHideBars() {
        DLog.debug(TAG, "scheduleToHideBar");
        // Removing the pending runnable first keeps at most one hide queued, so each call restarts
        // the full five-second countdown.
        uiHandler.removeCallbacks(hideBarsRunnable);
        uiHandler.postDelayed(hideBarsRunnable, HIDE_BUTTON_DELAY);
    }

    private void setLoadingVisible(boolean visible) {
        // Showing starts an endless rotation only when none is running, so repeated calls neither
        // restart it nor stack animations; if the animation fails to load, the view is not made
        // visible. Hiding clears the animation. Exceptions are logged and swallowed.
        try {
            if (loadingView != null) {
                if (visible) {
                    if (loadingView.getAnimation() == null) {
                        Animation rotate = AnimationUtils.loadAnimation(DLApp.getAppContext(), R.anim.loading_anim_rotate);
                        if (rotate != null) {
                            loadingView.setVisibility(View.VISIBLE);
                            rotate.setRepeatCount(Animation.INFINITE);
                            loadingView.startAnimation(rotate);
                        }
                    }
                } else {
                    loadingView.clearAnimation();
                    loadingView.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            RLog.debug(TAG, e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * A zero-duration AlphaAnimation with fillAfter keeps the given opacity after it ends, which
     * sets transparency without View.setAlpha, a method only added in Honeycomb; nothing happens
     * while rotationIcon is null.
     */
    private void setViewAlpha(View view, float alpha) {
        if (rotationIcon != null) {
            AlphaAnimation alphaAnimation = new AlphaAnimation(alpha, alpha);
            alphaAnimation.setDuration(0);
            alphaAnimation.setFillAfter(true);
            view.startAnimation(alphaAnimation);
        }
    }

    private void startProgressTimer() {
        // Any running timer is cancelled first so that at most one exists; the task runs
        // immediately and then every 1000 ms.
        if (progressTimer != null) {
            stopProgressTimer();
        }
        progressTimer = new Timer();
        progressTimer.scheduleAtFixedRate(new ProgressTimerTask(this), 0, 1000);
    }

    private void stopProgressTimer() {
        // A cancelled Timer cannot be scheduled again, which is why the field is cleared and
        // startProgressTimer always builds a new one.
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
    }

    /**
     * Marks the error state so play, pause and stop are ignored until retry. When the preview is
     * allowed and both the preview URL and the source path are non-empty, the whole player is
     * hidden and the preview image is shown with its own click listener; otherwise the error view
     * is shown. setVideoSourcePath passes false and onError passes true.
     */
    private void showError(boolean showSourcePreview) {
        setLoadingVisible(false);
        playerInfo.state = STATE_ERROR;
        videoView.stopVideo();
        if (showSourcePreview && !TextUtils.isEmpty(playerInfo.sourceName) && !TextUtils.isEmpty(playerInfo.sourcePath)) {
            baseView.setVisibility(View.GONE);
            previewImage.setVisibility(View.VISIBLE);
            previewImage.setAsyncImageUrl(playerInfo.sourceName);
            previewImage.setOnClickListener(new PreviewClickListener(this));
        } else {
            errorView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Mutable player state shared by the callbacks, with times in milliseconds; seekTarget is
     * always whole-video time, and controlsShown starts true, so the first tap hides the bars.
     */
    public class PlayerInfo {
        public int state = STATE_IDLE;
        public int sourceType = SOURCE_TYPE_UNKNOWN;
        public String sourcePath;
        public String sourceName;
        public boolean autoPlay;
        public int seekTarget;
        public boolean controlsShown = true;
        public int videoWidth;
        public int videoHeight;
        public int containerWidth;
        public int containerHeight;
        public int totalDuration;
        public boolean centerPlayEnabled = false;
        public float bufferPercent;
        public boolean isSeeking;
        public int orientation;
    }

    /**
     * onAttached is called from onCreateView once the views are wired, and onVideoReady at the end
     * of every onPrepared.
     */
    public interface VideoPlayerFragmentListener {
        public void onAttached(VideoPlayerFragment videoPlayerFragment);

        public void onVideoReady();
    }
}
