/*
 * Hosts the following-list fragment under a sub-activity toolbar. The toolbar's right image is
 * turned into an add icon, and clicks on that area go to a RecommendFollowClickListener. The two
 * static launchers put the uin, and for fans a true EXTRA_FANS flag, into the intent that opens
 * this screen.
 */
package com.tencent.gamejoy.ui.friend;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.base.TActivity;

public class MyFollowingListActivity extends TActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_following_list);
        setTitleText("关注的人");
        // The right image is made visible before its icon is set. The click listener goes on the
        // surrounding right layout, so the whole area responds, not just the icon.
        this.getTitlebar().getRightImageView().setVisibility(View.VISIBLE);
        this.getTitlebar().getRightImageView().setImageResource(R.drawable.ic_add);
        this.getTitlebar().getRightLayout().setOnClickListener(new RecommendFollowClickListener(this));
        FragmentManager fm = this.getSupportFragmentManager();
        MyFollowingListFragment mainFragment = (MyFollowingListFragment) fm.findFragmentById(R.id.my_following_list_fragment);

        // The fragment is found by container id after a configuration change, when the fragment
        // manager has restored it. Adding another one only when none is found avoids stacking
        // duplicates.
        if (mainFragment == null) {
            mainFragment = new MyFollowingListFragment();
            fm.beginTransaction().add(R.id.my_following_list_fragment, mainFragment).commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected ToolbarStyle getToolbarStyle() {
        return ToolbarStyle.SUB_ACTIVITY;
    }

    @Override
    public String hasBaseApplication() {
        return "101602";
    }

    /**
     * Extra keys shared by both launchers. A receiver must read uin as a long and fans as a
     * boolean, since that is how they are put.
     */
    public static final String EXTRA_UIN = "uin";

    public static final String EXTRA_FANS = "fans";

    /**
     * Opens the list of the accounts that uin follows.
     */
    public static void launchFollowing(Activity activity, long uin) {
        Intent intent = new Intent(activity, MyFollowingListActivity.class);
        intent.putExtra(EXTRA_UIN, uin);
        activity.startActivity(intent);
    }

    /**
     * Opens the list for uin's fans (the extra EXTRA_FANS is set).
     */
    public static void launchFans(Activity activity, long uin) {
        Intent intent = new Intent(activity, MyFollowingListActivity.class);
        intent.putExtra(EXTRA_UIN, uin);
        intent.putExtra(EXTRA_FANS, true);
        activity.startActivity(intent);
    }
}
