/*
 * Opens the recommended-follow list from the following screen through an explicit intent, then
 * reports a page event with tag "06" for the current activity.
 */
package com.tencent.gamejoy.ui.friend;

import android.content.Intent;
import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;

class RecommendFollowClickListener implements View.OnClickListener {
    final MyFollowingListActivity activity;

    RecommendFollowClickListener(MyFollowingListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, RecommendFollowListActivity.class);
        activity.startActivity(intent);
        MainLogicCtrl.statics.reportActivityPage(activity, new String[] {
            "06"
        });
    }

}
