/*
 * Handles the group-list reply on the thread that created it, and acts only when what is 1. It
 * calls pause on the platform factory. On success it wraps each non-null TQQFriendGroup as a
 * BusinessGroupInfo, in the order received, and gives the list to the layout's adapter. It then
 * shows the list if there are entries and the empty view if there are none. Any other what is
 * ignored.
 */
package com.tencent.qqgame.chatgame.ui.addfriends;

import IxneTia.TQQFriendGroup;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.ui.friend.comfirm.data.BusinessGroupInfo;

import java.util.ArrayList;

class GroupListHandler extends Handler {
    final GroupListLayout layout;

    GroupListHandler(GroupListLayout layout) {
        super();
        this.layout = layout;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {

            DataModel.getPlatformFactory().pause(layout.getContext());

            // An arg1 of 0 means success. Any other value shows the empty view and leaves the
            // adapter unchanged.
            if (msg.arg1 == 0) {
                ArrayList<TQQFriendGroup> ds = (ArrayList<TQQFriendGroup>) msg.obj;
                // A null payload keeps the previous adapter data, while an empty one replaces it
                // with nothing.
                if (ds != null) {
                    ArrayList<BusinessGroupInfo> list = new ArrayList<BusinessGroupInfo>();
                    for (TQQFriendGroup info : ds) {
                        if (info != null)
                            list.add(new BusinessGroupInfo(info));
                    }

                    layout.adapter.setDatas(list);
                }
                // This checks the raw list size, so a list of only null groups shows an empty list
                // view and not the empty view.
                if (ds != null && ds.size() > 0) {
                    if (layout.emptyView != null)
                        layout.emptyView.setVisibility(View.GONE);
                    if (layout.listView != null)
                        layout.listView.setVisibility(View.VISIBLE);
                } else {
                    if (layout.emptyView != null)
                        layout.emptyView.setVisibility(View.VISIBLE);
                    if (layout.listView != null)
                        layout.listView.setVisibility(View.GONE);
                }
            } else {
                if (layout.emptyView != null)
                    layout.emptyView.setVisibility(View.VISIBLE);
                if (layout.listView != null)
                    layout.listView.setVisibility(View.GONE);
            }

        }
    }
}
