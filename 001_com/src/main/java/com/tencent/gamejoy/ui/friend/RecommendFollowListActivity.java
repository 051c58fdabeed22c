/*
 * Hosts the recommended-follow fragment under a sub-activity toolbar. The fragment is added only
 * when the fragment manager has none in the container, so a recreated activity reuses the one it
 * restored.
 */
package com.tencent.gamejoy.ui.friend;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.base.TActivity;

/*
 * 大神列表Activity
 */
public class RecommendFollowListActivity extends TActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_follow_list);
        setTitleText("大神列表");

        FragmentManager fm = this.getSupportFragmentManager();
        RecommendFollowListFragment groupTab = (RecommendFollowListFragment) fm.findFragmentById(R.id.fragmentContainer);

        if (groupTab == null) {
            groupTab = new RecommendFollowListFragment();
            fm.beginTransaction().add(R.id.fragmentContainer, groupTab).commit();
        }

    }

    @Override
    public void finish() {
        // Released in finish, not in onDestroy. It therefore runs only when the screen is closed
        // through finish, not when the activity is destroyed for a configuration change.
        MainLogicCtrl.friendManager.releaseFriends();
        super.finish();
    }

    @Override
    protected ToolbarStyle getToolbarStyle() {
        return ToolbarStyle.SUB_ACTIVITY;

    }

    @Override
    public String hasBaseApplication() {
        return "101603";
    }
}
