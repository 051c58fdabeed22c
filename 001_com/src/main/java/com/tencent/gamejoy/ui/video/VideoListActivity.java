/*
 * Hosts one VideoListFragment under the popular-videos title, with a video icon in the title bar.
 * The fragment is added only when its container is empty, so a recreated activity keeps the
 * restored fragment. The activity implements the fragment's OnDataChangedListener, which
 * VideoListFragment.onAttach requires, and only logs the sizes it receives.
 */
package com.tencent.gamejoy.ui.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.ui.base.TActivity;

/**
 * 游戏视频列表页面
 * 
 */
public class VideoListActivity extends TActivity implements
        VideoListFragment.OnDataChangedListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        setTitleText("人气视频");

        setGestureEnabled(false);

        onInviteDismissed();
    }

    @Override
    protected ToolbarStyle getToolbarStyle() {
        return ToolbarStyle.SUB_ACTIVITY;
    }

    @Override
    public String hasBaseApplication() {
        // Fixed page id for this screen.
        return "1001";
    }

    /**
     * Called once from onCreate. Adds a VideoListFragment to layout_fragment unless one is
     * already there (e.g. restored from saved state), and sets up the title bar.
     */
    private void onInviteDismissed() {
        // The click listener goes on the right image view itself, so only the icon reacts.
        titlebar.getRightImageView().setVisibility(View.VISIBLE);
        int marginRight = getResources().getDimensionPixelSize(R.dimen.margin_distance_player_left_right);
        titlebar.setMarinEdge(0, marginRight, 0);
        titlebar.getRightImageView().setImageResource(R.drawable.gamejoy_selector_icon_video);
        titlebar.getRightImageView().setOnClickListener(new VideoListLocalClickListener(this));
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.findFragmentById(R.id.layout_fragment) == null) {
            VideoListFragment mhot = new VideoListFragment();
            fragmentManager.beginTransaction().add(R.id.layout_fragment, mhot).commit();
        }
    }

    /**
     * A context that is not an Activity has no task to join, and Android requires
     * FLAG_ACTIVITY_NEW_TASK when starting an activity from such a context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, VideoListActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCategoryListData(int size) {
        // Only logs the size; nothing on this screen changes with it.
        DLog.debug("VideoListActivity", "onCategoryListData onActivity size:" + size);
    }
}
