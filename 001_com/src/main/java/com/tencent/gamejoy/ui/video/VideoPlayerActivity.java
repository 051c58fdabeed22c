package com.tencent.gamejoy.ui.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.model.video.VideoInfo;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.video.videoplayer.VideoTXPlayerFragment;

/**
 * Full-screen player for one VideoInfo: a local file (videoSourceType 0) by its localSourceUrl,
 * any other video by its id. The video comes in the extra "VideoPlayerActivity.videoInfo"; the
 * caller's flag travels as "VideoPlayerActivity.flag" (1: the viewer's own video).
 */
public class VideoPlayerActivity extends TActivity implements VideoTXPlayerFragment.VideoPlayerFragmentListener {

    public static final String KEY_VIDEO_INFO = "VideoPlayerActivity.videoInfo";

    public static final String KEY_FLAG = "VideoPlayerActivity.flag";

    private VideoInfo videoInfo;

    private VideoTXPlayerFragment playerFragment;

    public static void start(Context context, VideoInfo videoInfo) {
        start(context, videoInfo, 0);
    }

    public static void start(Context context, VideoInfo videoInfo, int flag) {
        if (context == null || videoInfo == null) {
            return;
        }
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra(KEY_VIDEO_INFO, videoInfo);
        intent.putExtra(KEY_FLAG, flag);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startWithFlag(Context context, VideoInfo videoInfo, boolean flag) {
        start(context, videoInfo, flag ? 1 : 0);
    }

    public static void launch(Context context, VideoInfo videoInfo) {
        start(context, videoInfo, 0);
    }

    public static void launch(Context context, VideoInfo videoInfo, int flag) {
        start(context, videoInfo, flag);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        setTitlebarEnabled(false);
        videoInfo = (VideoInfo) getIntent().getSerializableExtra(KEY_VIDEO_INFO);
        if (videoInfo == null) {
            finish();
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        playerFragment = (VideoTXPlayerFragment) fragmentManager.findFragmentById(R.id.video_player_container);
        if (playerFragment == null) {
            playerFragment = new VideoTXPlayerFragment();
            fragmentManager.beginTransaction().add(R.id.video_player_container, playerFragment).commit();
        }
    }

    @Override
    public void onPlayerAttached(VideoTXPlayerFragment fragment) {
        playerFragment = fragment;
        fragment.getTitleBar().getLeftImageView().setVisibility(View.VISIBLE);
        fragment.getTitleBar().getLeftImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        fragment.getTitleBar().getTitleTextView().setText(videoInfo.fileDesc);
        fragment.setPreviewUrl(videoInfo.picUrl);
        fragment.setWillPlay(true);
        if (videoInfo.videoSourceType == VideoInfo.VIDEO_SOURCE_TYPE_LOCAL) {
            fragment.playLocalVideo(videoInfo.localSourceUrl, videoInfo.picUrl);
        } else {
            fragment.playCloudVideo(videoInfo.videoId, videoInfo.picUrl, 0, null);
        }
    }

    @Override
    public void onInviteDismissed() {
    }
}
