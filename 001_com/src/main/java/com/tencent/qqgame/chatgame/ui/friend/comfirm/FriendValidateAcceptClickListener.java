/*
 * On a click, reads the AddFriendRequestRecord tagged on the clicked view, asks DataModel to agree
 * to that request by uin, then dismisses and clears the layout's delete dialog if one is open.
 * Views without a record tag are ignored.
 */
package com.tencent.qqgame.chatgame.ui.friend.comfirm;

import android.view.View;

import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.ui.friend.comfirm.data.AddFriendRequestRecord;

class FriendValidateAcceptClickListener implements View.OnClickListener {


    final FriendValidateLayout layout;

    FriendValidateAcceptClickListener(FriendValidateLayout layout) {

        this.layout = layout;
    }

    @Override
    public void onClick(View v) {

        AddFriendRequestRecord record = (AddFriendRequestRecord) v.getTag();
        if (record != null) {

            DataModel.getInstance(layout.getContext()).agreeFriendRequest(record.uin);
            if (layout.deleteDialog != null) {
                // The reference is cleared as well so that a later back key or release does not
                // dismiss the same dialog again.
                layout.deleteDialog.dismissDialog();
                layout.deleteDialog = null;
            }

        }
    }
}
