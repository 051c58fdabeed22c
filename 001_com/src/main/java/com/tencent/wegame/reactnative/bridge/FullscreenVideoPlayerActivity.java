/*
 * Plays a single video-on-demand item by id in a landscape, fullscreen activity. launchVideoPlayer
 * passes the id as the "vid" extra; onCreate reads it back, finishes at once if it is missing, and
 * otherwise creates the player inside playerContainer. The player and the paused flag are shared
 * by the lifecycle callbacks: onPause stops playback and sets paused, onResume restarts playback
 * only when paused is set, and onDestroy and closeAndFinish drop the player reference. Listener
 * callbacks can also end the activity through closeAndFinish.
 */
package com.tencent.wegame.reactnative.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.tencent.common.log.TLog;
import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.rn.R;
import com.tencent.wegame.videoplayer.common.VideoBuilder;
import com.tencent.wegame.videoplayer.common.data.VideoInfoUI;
import com.tencent.wegame.videoplayer.common.player.IVideoPlayer;
import com.tencent.wegame.videoplayer.common.player.VideoPlayerFactory;
import com.tencent.wegame.videoplayer.common.player.VideoPlayerListener;
import com.tencent.wegame.videoplayer.common.player.VideoPlayerType;

public class FullscreenVideoPlayerActivity extends WGActivity {
    private static final String TAG = FullscreenVideoPlayerActivity.class.getSimpleName();

    /**
     * A null or empty id starts nothing. A context that is not an Activity has no task to join, so
     * FLAG_ACTIVITY_NEW_TASK is added, which Android requires when starting an activity from such
     * a context.
     */
    public static void launchVideoPlayer(Context context, String vid) {
        if (vid == null || vid.length() == 0) {
            return;
        }
        Intent intent = new Intent(context, FullscreenVideoPlayerActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("vid", vid);
        context.startActivity(intent);
    }

    /**
     * Null until startPlayback creates it and set back to null by onDestroy or closeAndFinish, so
     * every use checks it first.
     */
    private IVideoPlayer player;

    private FrameLayout playerContainer;

    /**
     * True between onPause and the next onResume, so the first onResume after onCreate does not
     * restart playback.
     */
    private boolean paused;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fullscreen_video_player;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String vid = intent.getStringExtra("vid");
        // Repeats launchVideoPlayer's check for launches that bypass it; the return after finish
        // keeps any player from being created.
        if (vid == null || vid.length() == 0) {
            finish();
            return;
        }

        // Must be looked up before startPlayback, which attaches the player to this container.
        playerContainer = (FrameLayout) findViewById(R.id.playerContainer);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        startPlayback(vid);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (paused && player != null) {
            player.startPlayback();
            paused = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            paused = true;
            player.stopPlayback();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skipped when onCreate finished before creating a player or closeAndFinish has already
        // cleared it.
        if (player!=null) {
            player.pausePlayback();
            player.resumePlayback();
            player = null;
        }
    }

    /**
     * The seek bar is shown and the network-change hint hidden. If the factory returns null,
     * nothing is attached and the activity stays open with an empty container.
     */
    private void startPlayback(String vid) {
        VideoBuilder builder = VideoBuilder.create();
        builder.showSeekBar = true;
        builder.showNetChangeHint = false;
        player = VideoPlayerFactory.createPlayer(this, builder);

        if (player != null) {
            player.attachToView(this.playerContainer);

            player.openVideo(this, "", vid, VideoPlayerType.VideoType.VIDEO_TYPE_VOD, null);

            // The listener is set after openVideo. Only onVideoPrepared, and onBufferingChanged
            // with false, take action, and both call closeAndFinish; the other callbacks only log.
            player.setPlayerListener(new VideoPlayerListener() {
                @Override
                public void onVideoPrepared(VideoInfoUI data) {
                    TLog.i(TAG, "onCompletion");
                    closeAndFinish();
                }

                @Override
                public void onVideoCompleted(VideoInfoUI data) {
                    TLog.v(TAG, "onPauseAction");

                }

                @Override
                public void onVideoError(VideoInfoUI data) {
                    TLog.v(TAG, "onStartAction");

                }

                @Override
                public void onVideoClosed(VideoInfoUI data) {
                    TLog.v(TAG, "onResetAction");

                }

                @Override
                public void onThumbnailCaptured(int width, int height, int index, Bitmap bmp) {
                    TLog.v(TAG, "onCaptureImageSucceed");

                }

                @Override
                public void onProgressChanged(VideoInfoUI data, long cur, long total) {
                    TLog.v(TAG, "onGetCurrentPosition");

                }

                @Override
                public void onBufferingChanged(boolean seekProgress) {
                    TLog.i(TAG, "onFullScreen:isFullScreen=" + seekProgress);
                    if (!seekProgress) {
                        closeAndFinish();
                    }
                }
            });

            // Playback is muted from the start.
            player.setMuted(true);
        }
    }

    /**
     * Clears player before finish so the block in onDestroy does not run a second time for this
     * instance.
     */
    private void closeAndFinish() {
        if (player != null) {
            player.resumePlayback();
            player = null;
        }
        finish();
    }
}
