/*
 * Opens the profile center for a tapped row of the following list, using the FollowInfo the
 * adapter returns for that position, and reports three statistics events. A row whose item is null
 * is ignored, so nothing is opened or reported.
 */
package com.tencent.gamejoy.ui.friend;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.profile.FollowInfo;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.circle.PersonCenterActivity;

class FollowingItemClickListener implements AdapterView.OnItemClickListener {
    final MyFollowingListFragment fragment;

    FollowingItemClickListener(MyFollowingListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FollowInfo info = (FollowInfo) parent.getItemAtPosition(position);
        if (info != null) {
            PersonCenterActivity.start(fragment.getActivity(), info.getDaVUin());
            MainLogicCtrl.statics.reportEventWithValue(2061, 1);
            MainLogicCtrl.statics.reportEventWithValue(2005, 1);
            // The index sent is one-based: the first row, position 0, goes out as 1, together with
            // the followed user's uin as text.
            MainLogicCtrl.statics.reportActivityEventCode((TActivity) fragment.getActivity(), position + 1, String.valueOf(info.getDaVUin()), new String[] {
                "04"
            });
        }
    }

}
