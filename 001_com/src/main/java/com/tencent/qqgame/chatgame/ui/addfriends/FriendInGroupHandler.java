/*
 * Handles replies for the friends-in-group screen on the thread that created it. When what is 0,
 * it calls pause on the platform factory. On success it wraps each non-null TSimpleUserInfo with
 * the layout's groupId, sorts the results with QQGroupFriendComparator, gives them to the adapter,
 * and then shows either the list or the empty view. When what is 9527, it shows a toast saying
 * whether the friend request was sent.
 */
package com.tencent.qqgame.chatgame.ui.addfriends;

import IxneTia.TSimpleUserInfo;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.ui.friend.comfirm.data.BusinessQQGroupFriendInfo;
import com.tencent.qqgame.chatgame.ui.widget.QMiToast;

import java.util.ArrayList;
import java.util.Collections;

class FriendInGroupHandler extends Handler {
    final FriendInGroupLayout layout;

    FriendInGroupHandler(FriendInGroupLayout layout) {
        // super() binds to the current thread's Looper, so this handler must be created on a
        // thread that has one.
        super();
        this.layout = layout;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {

            // pause runs before arg1 is checked, so failed replies reach it too.
            DataModel.getPlatformFactory().pause(layout.getContext());

            // An arg1 of 0 means success. Any other value shows the empty view and leaves the
            // adapter data unchanged.
            if (msg.arg1 == 0) {
                ArrayList<TSimpleUserInfo> ds = (ArrayList<TSimpleUserInfo>) msg.obj;
                // A null list keeps the adapter's previous data, while an empty list replaces that
                // data with nothing.
                if (ds != null) {
                    ArrayList<BusinessQQGroupFriendInfo> list = new ArrayList<BusinessQQGroupFriendInfo>();
                    for (TSimpleUserInfo info : ds) {
                        if (info != null)
                            list.add(new BusinessQQGroupFriendInfo(info,
                                    layout.groupId));
                    }
                    // Types 0 and 3 sort first, then 1 and 2, then all others. For example, types
                    // 5, 1, 3 become 3, 1, 5.
                    Collections.sort(list, new QQGroupFriendComparator());

                    layout.adapter.setDatas(list);
                }
                // Visibility follows the raw list size, so a list holding only null entries shows
                // an empty list view and not the empty view.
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

        } else if (msg.what == 9527) {
            // An arg1 of 0 means the request was sent. Any other value reports failure. Both
            // toasts pass 1000 as the duration.
            if (msg.arg1 == 0) {
                QMiToast.makeText(
                        layout.getContext(),
                        layout.getContext().getResources()
                                .getString(R.string.chatplug_add_friend_send_success), 1000)
                        .show();
            } else {
                QMiToast.makeText(
                        layout.getContext(),
                        layout.getContext().getResources()
                                .getString(R.string.chatplug_add_friend_send_failed),
                        1000).show();
            }
        }
    }
}
