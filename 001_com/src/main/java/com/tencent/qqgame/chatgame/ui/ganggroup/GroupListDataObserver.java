/*
 * Dispatches gang group data Messages to the group list layout. Code 5 carries a group list reply.
 * After hiding the loading indicator, it drops replies with a null obj, a malformed array, a zero
 * uid, or a uid other than targetUin. Otherwise it completes the pull-to-refresh and updates the
 * refresh mode from nextBatch. Code 7 with arg2 1003 goes to GroupMainLayout.handleJoinResult.
 * Codes 12, 18 and 19 only call refreshNotMeData.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import BelbeRa.TBodyGetMyGroupListReq;
import BelbeRa.TBodyGetMyGroupListRsp;

import android.os.Message;
import android.text.TextUtils;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.observer.GangGroupDataObserver;

class GroupListDataObserver extends GangGroupDataObserver {

    final GroupListLayout layout;

    GroupListDataObserver(GroupListLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onDataUpdate(Object object) {
        LogUtil.d("GroupListLayout", "group list onChanged");
        if ((object instanceof Message)) {
            Message message = (Message) object;
            switch (message.what) {
                case 5: {
                    layout.hideLoading();
                    if (message.obj == null) {
                        LogUtil.d("GroupListLayout", "MSG_GET_GANG_LIST ui, msg.obj == null");
                    } else {
                        // A non-null obj must be an Object[], since it is cast before any type
                        // check.
                        Object[] temp = (Object[]) message.obj;
                        // The request is needed for its uid, so an array without a
                        // TBodyGetMyGroupListReq at index 0, or one whose length is not 2, is only
                        // logged.
                        if (temp == null || temp.length != 2 || (!(temp[0] instanceof TBodyGetMyGroupListReq))) {
                            LogUtil.d("GroupListLayout", "temp == null || temp.length != 2 || !(temp[0] instanceof TBodyGetMyGroupListReq)");
                        } else {
                            TBodyGetMyGroupListReq req = (TBodyGetMyGroupListReq) temp[0];
                            long uid = req.uid;
                            // A zero uid, or one that differs from targetUin, means the reply
                            // belongs to another target. It is ignored, with the loading indicator
                            // already hidden.
                            if (uid == 0) {
                                LogUtil.d("GroupListLayout", "MSG_GET_GANG_LIST ui, sendUid != mSendUid sendUid = 0");
                            } else if (uid != layout.targetUin) {
                                LogUtil.d("GroupListLayout", "MSG_GET_GANG_LIST ui, sendUid != mSendUid sendUid = " + uid + "; mSendUid = " + layout.targetUin);
                            } else if (layout.isOtherUser) {
                                boolean isToFirstPage = true;
                                TBodyGetMyGroupListRsp rsp = null;
                                if (message.arg1 == 0 && (message.obj instanceof Object[])) {
                                    Object[] result = (Object[]) message.obj;
                                    if (result.length == 2 && (result[1] instanceof TBodyGetMyGroupListRsp) &&
                                            (result[0] instanceof TBodyGetMyGroupListReq)) {
                                        rsp = (TBodyGetMyGroupListRsp) result[1];
                                        layout.refreshListView.setRefreshComplete(true);
                                        layout.updateRefreshMode(rsp.nextBatch);
                                        // isToFirstPage stays true only when the request's batch
                                        // is exactly "0". For example, batch "0" resets to the
                                        // first page, while an empty batch or "20" counts as a
                                        // later page.
                                        if (TextUtils.isEmpty(req.batch) || !req.batch.equals("0")) {
                                            isToFirstPage = false;
                                        }
                                    }
                                } else {
                                    // On a non-zero arg1 the refresh is marked unsuccessful.
                                    // handleGroupList still runs, with a null rsp and
                                    // isToFirstPage left true.
                                    layout.refreshListView.setRefreshComplete(false);
                                }
                                layout.handleGroupList(isToFirstPage, req, rsp);
                            } else {
                                // In this branch only the refresh state and mode come from the
                                // reply. refreshNotMeData reloads the list whether or not the
                                // request succeeded.
                                if (message.arg1 == 0
                                        && (message.obj instanceof Object[])) {
                                    Object[] result = (Object[]) message.obj;

                                    if (result.length == 2 && (result[1] instanceof TBodyGetMyGroupListRsp) &&
                                            (result[0] instanceof TBodyGetMyGroupListReq)) {
                                        TBodyGetMyGroupListRsp rsp = (TBodyGetMyGroupListRsp) result[1];
                                        layout.refreshListView.setRefreshComplete(true);
                                        layout.updateRefreshMode(rsp.nextBatch);
                                    }
                                } else {
                                    layout.refreshListView.setRefreshComplete(false);
                                }
                                layout.refreshNotMeData();
                            }
                        }
                    }
                    break;
                }
                case 7: {
                    // Code 7 is handled only when arg2 is 1003. The platform factory's pause is
                    // called before the message goes to handleJoinResult.
                    if (message.arg2 == 1003) {
                        DataModel.getPlatformFactory().pause(layout.getContext());
                        GroupMainLayout.handleJoinResult(message, layout.getContext());
                    }
                    break;
                }
                case 12: {
                    layout.refreshNotMeData();
                    break;
                }
                case 18:
                case 19: {
                    layout.refreshNotMeData();
                    // Codes 18 and 19 share this refresh; returning here acts the same as break,
                    // since nothing follows the switch.
                    return;
                }
            }
        }
    }

}
