/*
 * Click handler bound to one QQ group member row. It keeps the adapter, the member and the row
 * position, opens the member's profile center with a null third argument, and reports two
 * statistics events.
 */
package com.tencent.gamejoy.ui.friend;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.profile.BusinessQQGroupFriendInfo;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.circle.PersonCenterActivity;

class GroupFriendItemClickListener implements View.OnClickListener {
    final GroupFriendListAdapter adapter;
    final BusinessQQGroupFriendInfo info;
    final int position;

    GroupFriendItemClickListener(GroupFriendListAdapter adapter, BusinessQQGroupFriendInfo info, int position) {
        this.adapter = adapter;
        this.info = info;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        PersonCenterActivity.start(adapter.context, info.info.uin, null);
        MainLogicCtrl.statics.reportEventWithValue(2005, 1);
        // The adapter's context must be a TActivity for this cast to work; the index is one-based,
        // so position 0 is sent as 1.
        MainLogicCtrl.statics.reportActivityEventFull((TActivity) adapter.context, position + 1, "", "200", new String[] {
            "03"
        });
    }
}
