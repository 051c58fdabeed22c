/*
 * Handles the replies to the verify data manager's requests on the worker looper. Each message
 * must carry an Object[] of at least two items: element 0 is the request body, and element 1 is
 * the response, or an error string when arg1 is non-zero. The sync case caches and persists the
 * parsed records and may chain more sync requests, while the confirm and reject cases update the
 * matching cached record and stored row. Every case copies the incoming message, sets a new what
 * and puts the original code in arg2 before calling notifyObservers, so observers see arg1 and can
 * tell which request finished.
 */
package com.tencent.qqgame.chatgame.core.data;

import TelreZo.TBodySyncRsp;

import BelbeRa.TBodyVerifyGroupInviteReq;
import BelbeRa.TBodyVerifyJoinGroupReq;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.ui.friend.comfirm.data.GangGroupVerifyRequestRecord;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class GangGroupVerifyHandler extends Handler {
    final GangGroupVerifyDataManager dataManager;

    GangGroupVerifyHandler(GangGroupVerifyDataManager dataManager, Looper looper) {
        super(looper);
        this.dataManager = dataManager;
    }

    @Override
    public void handleMessage(final Message message) {

        // Messages without the expected array are dropped here and no observer hears of them.
        if (message.obj == null || !(message.obj instanceof Object[])) {
            return;
        }
        Object[] obj = (Object[]) message.obj;
        if (obj.length < 2)
            return;
        TBodySyncRsp resp = null;
        String error = null;
        Object item0 = obj[0];
        Object item1 = null;
        // A non-zero arg1 marks failure, and obj[1] is then cast to String, so a failing reply
        // must put its error text there.
        if (message.arg1 != 0) {
            error = (String) obj[1];
        } else {
            item1 = obj[1];
        }
        switch (message.what) {
            case 100: {

                // Message.obtain(message) copies the fields, including arg1 and obj, so on success
                // obj still holds the original array.
                Message msg = Message.obtain(message);
                msg.what = 1004;
                msg.arg2 = message.what;
                List list = null;
                if (message.arg1 != 0) {
                    msg.obj = error;
                } else {
                    resp = (TBodySyncRsp) item1;
                    if (null != resp) {
                        list = dataManager.parseSyncRecords(resp);
                        // The cursor is saved before the next page is requested, so a later
                        // resumeSync continues from the latest key.
                        dataManager.saveSyncParams(resp.syncKeyBuff, resp.syncTimeDiv, resp.continueFlag);
                        LogUtil.d(GangGroupVerifyDataManager.LOG_TAG, "syncStr saveSyncReqParam resp.syncKeyBuff = " + resp.syncKeyBuff
                                + "; resp.syncTimeDiv=" + resp.syncTimeDiv + ";resp.continueFlag=" + resp.continueFlag);

                        if (list != null && list.size() > 0) {
                            Iterator itt = list.iterator();
                            GangGroupVerifyRequestRecord record;
                            while (itt.hasNext()) {
                                record = (GangGroupVerifyRequestRecord) itt.next();
                                // New records overwrite cached ones with the same id, so the
                                // latest synced copy is the one kept.
                                dataManager.verifyRecordMap.put(record.groupVerifyInfoId, record);
                            }
                            LogUtil.d(GangGroupVerifyDataManager.LOG_TAG, "syncStr records no null");
                        }
                        LogUtil.d(GangGroupVerifyDataManager.LOG_TAG, "syncStr getVerifyTime =" + dataManager.retryCount);
                        // Example: resumeSync sets retryCount to 0, and each response with
                        // continueFlag > 0 raises it through 1 to 10 while asking for more. The
                        // 11th such response falls through, so one chain makes at most 10
                        // follow-up requests. The break skips the notification until the chain
                        // ends.
                        if (resp.continueFlag > 0 && (dataManager.retryCount < 10)) {
                            // more items pending on the server: fetch the next batch
                            dataManager.retryCount++;
                            dataManager.sendSyncRequest(resp.syncKeyBuff, resp.syncTimeDiv);
                            break;
                        }
                    }
                }

                // This is reached on failure, on a null response, and at the end of a chain. The
                // counter is reset, the valid view is rebuilt, every cached record (status 4
                // included) is saved in the background, and observers get 1004.
                dataManager.retryCount = 0;
                dataManager.rebuildValidRecords();
                ArrayList validRecords = new ArrayList(dataManager.verifyRecordMap.values());
                dataManager.saveRecordsAsync(validRecords);
                dataManager.notifyObservers(msg);
                break;
            }
            // Invitation confirmation reply: marks the cached record status 2, saves it and sets
            // isInvite true in the message data, but only when the record is cached. Group
            // notification is then switched off for the group and its chat info is requested from
            // DataModel.
            case 1002: {
                Message msg = Message.obtain(message);
                msg.what = 1003;
                msg.arg2 = message.what;
                TBodyVerifyGroupInviteReq verifyGroupInviteReq;
                long groupInviteInfoId;
                GangGroupVerifyRequestRecord record;
                if (message.arg1 != 0) {
                    msg.obj = error;
                } else {
                    verifyGroupInviteReq = (TBodyVerifyGroupInviteReq) item0;
                    groupInviteInfoId = verifyGroupInviteReq.groupInviteInfoId;
                    record = (GangGroupVerifyRequestRecord) dataManager.verifyRecordMap.get(groupInviteInfoId);
                    if (record != null) {
                        // update record status
                        record.verifyStatus = 2;
                        dataManager.verifyRecordDb.saveOrUpdate(record);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isInvite", true);
                        msg.setData(bundle);
                    }
                    if (message.what == 1002) {
                        DataModel.getInstance(PluginConstant.context).setGangGroupNotify(verifyGroupInviteReq.groupId, false);
                        DataModel.getInstance(PluginConstant.context).getChatInfoById(
                                String.valueOf(verifyGroupInviteReq.groupId));
                    }
                }
                dataManager.notifyObservers(msg);

                break;
            }

            // The join request is read from obj[0]. A cached record gets status
            // 3, and observers receive 1001.
            case 1003:
            case 1004: {
                Message msg = Message.obtain(message);
                msg.what = 1001;
                msg.arg2 = message.what;
                long groupInviteInfoId;
                GangGroupVerifyRequestRecord record;
                if (message.arg1 != 0) {
                    msg.obj = error;
                } else {
                    groupInviteInfoId = ((TBodyVerifyJoinGroupReq) item0).groupVerifyInfoId;
                    record = (GangGroupVerifyRequestRecord) dataManager.verifyRecordMap.get(groupInviteInfoId);
                    if (record != null) {
                        record.verifyStatus = 3;
                        dataManager.verifyRecordDb.saveOrUpdate(record);
                    }
                }
                dataManager.notifyObservers(msg);
                break;
            }

            // Join confirmation reply. Observers get 1003, as in the invitation case, and tell the
            // two apart by isInvite false in the data bundle; the bundle is absent when the record
            // is not cached.
            case 1001: {
                Message msg = Message.obtain(message);
                msg.what = 1003;
                msg.arg2 = message.what;
                TBodyVerifyJoinGroupReq resq = (TBodyVerifyJoinGroupReq) item0;
                long groupVerifyInfoId;
                GangGroupVerifyRequestRecord record;
                if (message.arg1 != 0) {
                    msg.obj = error;
                    // For error code 816 the record is still marked status 2 through
                    // markJoinGroupVerified, while observers also receive the error text.
                    if (message.arg1 == 816) {
                        dataManager.markJoinGroupVerified(resq);
                    }
                } else {
                    groupVerifyInfoId = resq.groupVerifyInfoId;

                    record = (GangGroupVerifyRequestRecord) dataManager.verifyRecordMap.get(groupVerifyInfoId);
                    if (null != record) {
                        record.verifyStatus = 2;
                        dataManager.verifyRecordDb.saveOrUpdate(record);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isInvite", false);
                        msg.setData(bundle);
                    }
                    if (message.what == 1002) {
                        DataModel.getInstance(PluginConstant.context).setGangGroupNotify(resq.groupId, false);
                        DataModel.getInstance(PluginConstant.context).getChatInfoById(String.valueOf(resq.groupId));
                    }
                }
                dataManager.notifyObservers(msg);
                break;
            }
            // Invitation rejection reply: on success the id leaves both maps and the stored row is
            // deleted. removeRecord posts 1000 before this case posts 1002, so observers hear of
            // the removal twice.
            case 1006: {
                Message message_reject_invite = Message.obtain(message);
                message_reject_invite.what = 1002;
                message_reject_invite.arg2 = message.what;
                if (message.arg1 != 0) {
                    message_reject_invite.obj = error;
                } else {
                    long groupInviteInfoId = ((TBodyVerifyGroupInviteReq) item0).groupInviteInfoId;
                    if (dataManager.verifyRecordMap.containsKey(groupInviteInfoId)) {
                        dataManager.verifyRecordMap.remove(groupInviteInfoId);
                    }
                    if (dataManager.validRecordMap.containsKey(groupInviteInfoId)) {
                        dataManager.validRecordMap.remove(groupInviteInfoId);
                    }
                    dataManager.removeRecord(groupInviteInfoId);
                }
                dataManager.notifyObservers(message_reject_invite);
                break;
            }
            // Join rejection reply, handled like 1006 but keyed by groupVerifyInfoId from a
            // TBodyVerifyJoinGroupReq.
            case 1005: {
                Message message_reject = Message.obtain(message);
                message_reject.what = 1002;
                message_reject.arg2 = message.what;
                if (message.arg1 != 0) {
                    message_reject.obj = error;
                } else {
                    long groupVerifyInfoId = ((TBodyVerifyJoinGroupReq) item0).groupVerifyInfoId;
                    if (dataManager.verifyRecordMap.containsKey(groupVerifyInfoId)) {
                        dataManager.verifyRecordMap.remove(groupVerifyInfoId);
                    }
                    if (dataManager.validRecordMap.containsKey(groupVerifyInfoId)) {
                        dataManager.validRecordMap.remove(groupVerifyInfoId);
                    }
                    dataManager.removeRecord(groupVerifyInfoId);
                }
                dataManager.notifyObservers(message_reject);
                break;
            }
        }

    }
}
