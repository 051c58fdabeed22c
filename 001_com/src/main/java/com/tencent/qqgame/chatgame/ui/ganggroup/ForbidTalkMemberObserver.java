/*
 * Listens for gang group member data and, on Message code 5, reloads the forbid-talk list from a
 * role member list reply. Every update first reaches the superclass handler. Code 5 calls the
 * platform factory's pause before any checks. Only arg1 zero, with an obj that is a two-element
 * array holding the request and then the response, reaches refreshFromRoles.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import BelbeRa.TBodyGetGroupRoleMemberListReq;
import BelbeRa.TBodyGetGroupRoleMemberListResp;

import android.os.Message;

import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.observer.GangGroupMemberDataObserver;

class ForbidTalkMemberObserver
        extends GangGroupMemberDataObserver {

    final GroupForbidTalkMemberListView listView;

    ForbidTalkMemberObserver(GroupForbidTalkMemberListView view) {
        listView = view;
    }

    @Override
    public void onDataUpdate(Object object) {
        super.onDataUpdate(object);
        if ((object instanceof Message)) {
            Message message = (Message) object;
            switch (message.what) {
                case 5: {
                    DataModel.getPlatformFactory().pause(listView.getContext());
                    if (message.arg1 == 0
                            && message.obj != null
                            && (message.obj instanceof Object[])) {
                        Object[] result = (Object[]) message.obj;
                        // Element 0 must be a TBodyGetGroupRoleMemberListReq and element 1 a
                        // TBodyGetGroupRoleMemberListResp. Anything else, such as a three-element
                        // array, is ignored.
                        if (result.length >= 2 && result.length == 2 &&
                                (result[1] instanceof TBodyGetGroupRoleMemberListResp) &&
                                (result[0] instanceof TBodyGetGroupRoleMemberListReq)) {
                            TBodyGetGroupRoleMemberListReq req = (TBodyGetGroupRoleMemberListReq) result[0];
                            TBodyGetGroupRoleMemberListResp resp = (TBodyGetGroupRoleMemberListResp) result[1];

                            if (req != null && resp != null) {
                                listView.refreshFromRoles(resp.mUserInfoList);
                            }
                        }
                    }
                }
                break;
            }
        }
    }
}
