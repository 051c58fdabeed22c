/*
 * Handles taps on friend request rows. It reads the holder that FriendRequestAdapter stored in the
 * row's tag and passes the holder's uin with true to the platform factory's setGroupMuted, then
 * reports when a page interface is set.
 */
package com.tencent.qqgame.chatgame.ui.friend.comfirm;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.core.data.DataModel;

class FriendValidateItemClickListener implements AdapterView.OnItemClickListener {

    final FriendValidateLayout layout;

    FriendValidateItemClickListener(FriendValidateLayout layout) {

        this.layout = layout;
    }

    @Override
    public void onItemClick(AdapterView arg0, View arg1, int arg2, long arg3) {
        FriendRequestAdapter.Holder holder = (FriendRequestAdapter.Holder) arg1.getTag();
        // A row view without a holder tag is ignored, and no report is sent either.
        if (holder != null) {
            DataModel.getPlatformFactory().setGroupMuted(holder.uin, true, layout.getContext());
            if (layout.pageInterface != null) {
                ReportAgent.reportNewDopAction(layout.pageInterface.registerLifecycleCallbacks(),
                        layout.pageInterface.getPageTitle(),
                        "02", 2, "1217",
                        "");
            }
        }
    }
}
