/*
 * Rejects the friend request whose record is tagged on the clicked view, through DataModel by uin,
 * then reports the action. FriendValidateLayout hands this listener to FriendRequestAdapter, which
 * sets it on each row's button.
 */
package com.tencent.qqgame.chatgame.ui.friend.comfirm;

import android.view.View;

import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.ui.friend.comfirm.data.AddFriendRequestRecord;

class FriendValidateIgnoreClickListener implements View.OnClickListener {


    final FriendValidateLayout layout;

    FriendValidateIgnoreClickListener(FriendValidateLayout layout) {

        this.layout = layout;
    }

    @Override
    public void onClick(View v) {

        // There is no null check here, so the clicked view must carry a record tag, as the adapter
        // sets on each row's button.
        AddFriendRequestRecord record = (AddFriendRequestRecord) v.getTag();
        DataModel.getInstance(layout.getContext()).rejectFriendRequest(record.uin);
        ReportAgent.init(1007, layout.context);
        // pageInterface is set by the dialog's bindPages; when it is null, the reject still
        // happens but no report is sent.
        if (layout.pageInterface != null) {
            // The first two arguments come from the dialog: its title and its fixed report id.
            ReportAgent.reportNewDopAction(layout.pageInterface.registerLifecycleCallbacks(),
                    layout.pageInterface.getPageTitle(),
                    "02", 1, "1209",
                    "");
        }

    }


}
