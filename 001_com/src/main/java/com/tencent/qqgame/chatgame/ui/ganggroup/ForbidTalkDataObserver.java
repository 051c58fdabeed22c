/*
 * Watches gang group data updates for the forbid-talk list and handles only Message code 21. After
 * the platform factory's pause is called, a non-zero arg1 sends obj's string form to openByName.
 * When arg1 is zero, a DeleteRoleMemberResult in obj goes to the view's onMemberDeleted.
 * Non-Message objects and other codes are ignored.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.os.Message;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.observer.GangGroupDataObserver;
import com.tencent.qqgame.chatgame.core.http.AddOrDeleteGroupRoleMemberReq;

class ForbidTalkDataObserver extends GangGroupDataObserver {

    final GroupForbidTalkMemberListView listView;

    ForbidTalkDataObserver(GroupForbidTalkMemberListView view) {
        listView = view;
    }

    @Override
    public void onDataUpdate(Object obj) {
        if ((obj instanceof Message)) {
            Message message = (Message) obj;
            LogUtil.d(GroupForbidTalkMemberListView.TAG, "mDataObserver onChanged = " + message.what);
            switch (message.what) {
                case 21: {
                    DataModel.getPlatformFactory().pause(listView.getContext());
                    // obj must be non-null on this branch, since its toString result is passed on
                    // directly.
                    if (message.arg1 != 0) {
                        DataModel.getPlatformFactory().openByName(message.obj.toString(), listView.getContext());
                    } else {
                        // Any obj other than a DeleteRoleMemberResult leaves the list unchanged.
                        if ((message.obj == null) || (!(message.obj instanceof AddOrDeleteGroupRoleMemberReq.DeleteRoleMemberResult))) {
                            break;
                        } else {
                            AddOrDeleteGroupRoleMemberReq.DeleteRoleMemberResult deleteResult = (AddOrDeleteGroupRoleMemberReq.DeleteRoleMemberResult) message.obj;
                            listView.onMemberDeleted(deleteResult);
                        }
                    }
                }
                break;
            }
        }
    }
}
