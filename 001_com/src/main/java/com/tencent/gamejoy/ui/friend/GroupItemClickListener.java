/*
 * Click handler bound to one group row: it opens that group's member list by name and id through
 * the adapter's context, then reports the tap.
 */
package com.tencent.gamejoy.ui.friend;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.profile.BusinessGroupInfo;
import com.tencent.gamejoy.ui.base.TActivity;

class GroupItemClickListener implements View.OnClickListener {
    final GroupListAdapter adapter;
    final BusinessGroupInfo info;
    final int position;

    GroupItemClickListener(GroupListAdapter adapter, BusinessGroupInfo info, int position) {
        this.adapter = adapter;
        this.info = info;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        GroupFriendListActivity.start(adapter.context, info.groupName, info.groupId);
        // Casts the adapter's context to TActivity, so the adapter must be built with one; the
        // index is one-based.
        MainLogicCtrl.statics.reportActivityEventFull((TActivity) adapter.context, position + 1, "", "200", new String[] {
            "03"
        });
    }
}
