/*
 * Opens the profile center of a friend tapped in the local search results, taking the
 * BusinessFriendInfo from the row's FriendListAdapter holder, and reports event 2005.
 */
package com.tencent.gamejoy.ui.friend;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.profile.BusinessFriendInfo;
import com.tencent.gamejoy.ui.circle.PersonCenterActivity;

class LocalFriendItemClickListener implements AdapterView.OnItemClickListener {
    final LocalSearchFriendFragment fragment;

    LocalFriendItemClickListener(LocalSearchFriendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) { // 点击某一条好友
        // The tag must be a FriendListAdapter holder, since any other type throws
        // ClassCastException; a null holder or item is skipped without a report.
        FriendListAdapter.Holder holder = (FriendListAdapter.Holder) view.getTag();
        if ((holder != null) && (holder.item != null)) {
            BusinessFriendInfo mainInfo = holder.item;
            PersonCenterActivity.start(fragment.getActivity(), mainInfo.uin);
            MainLogicCtrl.statics.reportEventWithValue(2005, 1);
        }
    }
}
