/*
 * Hosts VideoGuideFragment in fragment_container and passes it, through CAN_PLAY_VIDEO_EXTRA,
 * whether to play the guide video. start launches this activity with that flag.
 */
package com.tencent.gamejoy.ui.guide.videoguide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.base.TActivity;

public class VideoViewGuideActivity extends TActivity {

    /**
     * The same key names both the Intent extra and the fragment argument.
     */
    public static String CAN_PLAY_VIDEO_EXTRA = "can_play_video";
    private VideoGuideFragment videoGuideFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitlebarEnabled(false);
        setContentView(R.layout.activity_channel_home);
        initViews();
    }

    private void initViews() {
        getTitlebar().setVisibility(View.GONE);
        videoGuideFragment = new VideoGuideFragment();
        // A missing extra defaults to true, so the video is attempted unless a caller passes
        // false.
        boolean canPlay = getIntent().getBooleanExtra(CAN_PLAY_VIDEO_EXTRA, true);
        Bundle args = new Bundle();
        args.putBoolean(CAN_PLAY_VIDEO_EXTRA, canPlay);
        videoGuideFragment.setArguments(args);
        // replace runs on every onCreate, so a new fragment instance goes into the container each
        // time.
        this.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, videoGuideFragment).commit();
    }

    public static void start(Activity context, boolean canPlay) {
        Intent intent = new Intent(context, VideoViewGuideActivity.class);
        intent.putExtra(CAN_PLAY_VIDEO_EXTRA, canPlay);
        context.startActivity(intent);
    }

    @Override
    public String hasBaseApplication() {
        return "4015";
    }
}
