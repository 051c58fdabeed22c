/*
 * An activity with no title bar that hosts a RecommendChannelFragment in fragment_container and
 * slides it in with right-in and left-out animations.
 */
package com.tencent.gamejoy.ui.guide.videoguide;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.base.TActivity;

/**
 * 新手引导页
 */
public class RecommendChannelActivity extends TActivity {
    Fragment channelFragment;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitlebarEnabled(false);
        setContentView(R.layout.activity_channel_recommend);
        initChannelFragment();
    }
    
    private void initChannelFragment() {
        // setTitlebarEnabled alone leaves the title bar view in place, so it is also hidden here.
        getTitlebar().setVisibility(View.GONE);
        channelFragment = new RecommendChannelFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The animations must be set before replace to apply to it. replace removes any fragment
        // already in the container.
        transaction.setCustomAnimations(R.anim.activity_right_in, R.anim.activity_left_out);
        transaction.replace(R.id.fragment_container, channelFragment)
                .commit();
    }
}
