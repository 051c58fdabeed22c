/*
 * Listens for gang group data updates and acts only on android Message objects with code 20, which
 * carry the outcome of a role member deletion. It first calls the platform factory's pause with
 * the view's context. It then either passes obj's text to openByName when arg1 is non-zero, or
 * hands a DeleteRoleMemberResult to the list view's onMemberDeleted. Other codes and non-Message
 * objects are ignored.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.os.Message;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.observer.GangGroupDataObserver;
import com.tencent.qqgame.chatgame.core.http.AddOrDeleteGroupRoleMemberReq;

class CoreMemberListDataObserver extends GangGroupDataObserver {

    final GroupCoreMemberListView listView;

    CoreMemberListDataObserver(GroupCoreMemberListView view) {
        listView = view;
    }

    @Override
    public void onDataUpdate(Object obj) {
        if ((obj instanceof Message)) {
            Message message = (Message) obj;
            LogUtil.d(GroupCoreMemberListView.TAG, "mDataObserver onChanged = " + message.what);
            switch (message.what) {
                case 20: {
                    DataModel.getPlatformFactory().pause(listView.getContext());
                    // On a non-zero arg1, obj's string form goes to openByName, so obj must be
                    // non-null on this path or toString throws.
                    if (message.arg1 != 0) {
                        DataModel.getPlatformFactory().openByName(message.obj.toString(), listView.getContext());
                    } else {
                        // With arg1 zero, any obj other than a DeleteRoleMemberResult is dropped
                        // without touching the list.
                        if ((message.obj == null) || (!(message.obj instanceof AddOrDeleteGroupRoleMemberReq.DeleteRoleMemberResult))) {
                            break;
                        }
                        AddOrDeleteGroupRoleMemberReq.DeleteRoleMemberResult deleteResult = (AddOrDeleteGroupRoleMemberReq.DeleteRoleMemberResult) message.obj;
                        listView.onMemberDeleted(deleteResult);
                    }
                    break;
                }
            }
        }
    }
}
