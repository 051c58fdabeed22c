/*
 * Opens the profile page of the recommended user tapped in the activity's list, then reports the
 * tap with its position.
 */
package com.tencent.gamejoy.ui.someone;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.profile.RecommendUserInfo;
import com.tencent.gamejoy.ui.circle.PersonCenterActivity;

class RecommendedFriendItemClickListener implements AdapterView.OnItemClickListener {

    final RecommendedFriendsActivity activity;

    RecommendedFriendItemClickListener(RecommendedFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is read from the refreshable view's own adapter using the raw click position;
        // the cast requires that adapter to hold RecommendUserInfo items.
        RecommendUserInfo info = (RecommendUserInfo) this.activity.listView
                .getRefreshableView().getAdapter().getItem(position);
        PersonCenterActivity.start(activity, info.getUin(), 15, null);
        MainLogicCtrl.statics.reportActivityEventFull(activity, position, "", "200", new String[] {"03"});
    }

}
