/*
 * Long-pressing a followed user asks the fragment to show its unfollow dialog for that FollowInfo
 * and records a statistics event.
 */
package com.tencent.gamejoy.ui.friend;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.profile.FollowInfo;

class FollowingItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final MyFollowingListFragment fragment;

    FollowingItemLongClickListener(MyFollowingListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        FollowInfo info = (FollowInfo) parent.getItemAtPosition(position);
        if (info != null) {
            fragment.showUnfollowDialog(info);
            MainLogicCtrl.statics.reportEventWithValue(2014, 1);
        }
        // Returns true even when the item is null, so every long press is consumed and no ordinary
        // item click follows it.
        return true;
    }

}
