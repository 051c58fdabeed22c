/*
 * Keeps the gang-group join requests and invitations in three places: an in-memory map of every
 * record, a filtered map without status-4 records, and a database table, plus a single stored sync
 * cursor. resumeSync reads the cursor and sends a sync request. GangGroupVerifyHandler parses the
 * reply with parseSyncRecords, fills the maps, persists through saveRecordsAsync and announces
 * through notifyObservers. Confirm and reject calls send requests tagged with codes that the
 * handler's cases match, and those cases update the maps and rows here before notifying. Observers
 * added through addObserver receive each notification as a Message under
 * GangGroupVerifyDataObserver.simpleName.
 */
package com.tencent.qqgame.chatgame.core.data;

import TelreZo.TBodySyncRsp;
import TelreZo.TSyncItem;

import BelbeRa.TBodyVerifyJoinGroupReq;
import BelbeRa.TGroupInviteInfo;
import BelbeRa.TGroupVerifyInfo;

import android.content.ContentValues;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.tencent.component.db.EntityManager;
import com.tencent.component.db.sqlite.Selector;
import com.tencent.component.db.sqlite.WhereBuilder;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.core.data.bean.SyncRequest;
import com.tencent.qqgame.chatgame.core.data.observer.DataObservable;
import com.tencent.qqgame.chatgame.core.data.observer.DataObserver;
import com.tencent.qqgame.chatgame.core.http.BodySyncRequest;
import com.tencent.qqgame.chatgame.core.http.ConfirmInviteGanggroupRequest;
import com.tencent.qqgame.chatgame.core.http.ConfirmJoinGanggroupRequest;
import com.tencent.qqgame.chatgame.core.http.HttpProtocolManager;
import com.tencent.qqgame.chatgame.ui.friend.comfirm.data.GangGroupVerifyRequestRecord;
import com.tencent.qqgame.chatgame.utils.HandlerUtils;
import com.tencent.qqgame.chatgame.utils.WupTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class GangGroupVerifyDataManager {

    static final String                      LOG_TAG           = GangGroupVerifyDataManager.class.getSimpleName();
    /**
     * resumeSync sets this to 0, and so does the end of every finished sync chain; the handler
     * stops asking for more pages once it reaches 10.
     */
    int                                      retryCount        = 0;                                               // consecutive follow-up sync requests

    HashMap                                  verifyRecordMap   = new HashMap();                                   // all records, keyed by groupVerifyInfoId
    /**
     * Only rebuildValidRecords fills this map, and it never drops keys that are missing from
     * verifyRecordMap, so code that removes a record must remove it from both maps.
     */
    HashMap                                  validRecordMap    = new HashMap();                                   // records not marked as deleted

    final DataObservable                     observable        = new DataObservable();
    EntityManager                            verifyRecordDb;
    private EntityManager                    syncRequestDb;
    private Handler                          handler;
    private String                           syncKeyBuff       = "";
    private int                              syncTimeDiv       = 0;
    private long                             continueFlag      = 0;

    public GangGroupVerifyDataManager(Context context) {

        // Every request sent from this class carries this handler, which is bound to the worker
        // looper from HandlerUtils, so its handleMessage runs on that looper's thread.
        handler = new GangGroupVerifyHandler(this, HandlerUtils.getWorkerLooper());
        verifyRecordDb = QMiEntityManagerFactory.getInstance(context).getEntityManager2(GangGroupVerifyRequestRecord.class, "");
        syncRequestDb = QMiEntityManagerFactory.getInstance(context).getEntityManager2(SyncRequest.class, "");
    }

    /**
     * Sets status 2 on the cached record for the request's id and saves it. It does nothing for a
     * null request or for an id not in verifyRecordMap, so records held only in the database are
     * untouched. The handler calls this when a join confirmation fails with code 816.
     */
    void markJoinGroupVerified(TBodyVerifyJoinGroupReq request) {
        if (request == null) {
            return;
        }

        long groupVerifyInfoId = request.groupVerifyInfoId;
        // The long id is autoboxed to a Long for the lookup, so the map's keys must be Long values
        // for it to match.
        GangGroupVerifyRequestRecord record = (GangGroupVerifyRequestRecord) verifyRecordMap.get(groupVerifyInfoId);
        if (record == null) {
            return;
        }

        record.verifyStatus = 2;
        verifyRecordDb.saveOrUpdate(record);
    }

    /**
     * Turns each sync item into a record: type 0 decodes a TGroupVerifyInfo, type 1 decodes a
     * TGroupInviteInfo, and any other type is skipped. Returns null only for a null body, and an
     * empty list when syncItemList is null.
     */
    List parseSyncRecords(TBodySyncRsp body) {
        if (body == null) {
            return null;
        }
        List records = new ArrayList();
        if (body.syncItemList != null) {
            for (TSyncItem item : body.syncItemList) {
                switch (item.type) {
                    case 0: // join request
                        TGroupVerifyInfo joinInfo = (TGroupVerifyInfo) WupTools.decode(TGroupVerifyInfo.class, item.itemBuff);
                        GangGroupVerifyRequestRecord joinRecord = new GangGroupVerifyRequestRecord(joinInfo);
                        joinRecord.verifyType = 0;
                        // Records arriving with status 1 are flagged unread, which
                        // getUnreadJoinRecords and markAllRead later query; other statuses keep
                        // the constructor's value.
                        if (joinRecord.verifyStatus == 1) {
                            joinRecord.isUnRead = true;
                        }
                        records.add(joinRecord);
                        break;
                    case 1: // invitation
                        TGroupInviteInfo inviteInfo = (TGroupInviteInfo) WupTools.decode(TGroupInviteInfo.class, item.itemBuff);
                        GangGroupVerifyRequestRecord inviteRecord = new GangGroupVerifyRequestRecord(inviteInfo);
                        inviteRecord.verifyType = 1;
                        if (inviteRecord.verifyStatus == 1) {
                            inviteRecord.isUnRead = true;
                        }
                        records.add(inviteRecord);
                        break;
                }
            }
        }
        return records;
    }

    /**
     * Replaces the stored cursor with a single row; a null key is stored as an empty key instead.
     */
    void saveSyncParams(String syncKeyBuff, int syncTimeDiv, long continueFlag) {
        if (syncKeyBuff == null) {
            syncKeyBuff = "";
        }
        SyncRequest syncRequest = new SyncRequest(syncKeyBuff, syncTimeDiv, continueFlag);
        replaceSyncRequest(syncRequest);
    }

    /**
     * Replace last sync request.
     */
    private void replaceSyncRequest(SyncRequest syncRequest) {
        // Clearing before saving leaves exactly one cursor row, and that is the row resumeSync
        // reads as list.get(0).
        clearSyncRequests();
        syncRequestDb.save(syncRequest);
    }

    /**
     * Load sync requests.
     */
    private List loadSyncRequests() {
        return syncRequestDb.findAll();
    }

    /**
     * Clear sync requests.
     */
    private void clearSyncRequests() {
        syncRequestDb.deleteAll();
    }

    /**
     * Starts a fresh sync chain. It resets retryCount, then sends the stored key and time divisor,
     * or an empty key and 0 when no cursor row exists or the row is null.
     */
    public void resumeSync() {
        retryCount = 0;
        String syncKeyBuff = "";
        int syncTimeDiv = 0;
        List list = loadSyncRequests();
        if (list != null && list.size() > 0) {
            SyncRequest syncRequest = (SyncRequest) list.get(0);
            if (syncRequest != null) {
                syncKeyBuff = syncRequest.syncKeyBuff;
                syncTimeDiv = syncRequest.syncTimeDiv;
            }
        }
        sendSyncRequest(syncKeyBuff, syncTimeDiv);
    }

    /**
     * Requests the group verify records.
     * 
     * @param syncStr
     *            sync key of the last response, empty when nothing was synced before
     */
    public void sendSyncRequest(String syncStr, int syncTimeDiv) {
        LogUtil.d(LOG_TAG, "sendGetFriendVerifies,syncStr=" + syncStr + " ,syntimediv=" + syncTimeDiv);
        // Code 100 is the one GangGroupVerifyHandler's sync case handles.
        BodySyncRequest request = new BodySyncRequest(handler, 100, syncStr, syncTimeDiv);
        HttpProtocolManager.sendRequest(request);
    }

    /**
     * The write happens later through HandlerUtils.postToWorker and the task holds the given list;
     * the handler passes a fresh ArrayList copy of the map values.
     */
    void saveRecordsAsync(ArrayList records) {
        HandlerUtils.postToWorker(new GangGroupVerifySaveTask(this, records));
    }

    /**
     * Brings validRecordMap in line with verifyRecordMap: records with status 4 are removed, and
     * every other record is put, replacing any older object under the same id. Example: ids 7
     * (status 1) and 9 (status 4) leave the valid map holding 7 and not 9.
     */
    void rebuildValidRecords() {
        if ((verifyRecordMap != null) && (verifyRecordMap.size() > 0)) {
            Iterator it = verifyRecordMap.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                GangGroupVerifyRequestRecord record = (GangGroupVerifyRequestRecord) entry.getValue();
                if (record.verifyStatus == 4) {
                    if (validRecordMap.containsKey(record.groupVerifyInfoId)) {
                        validRecordMap.remove(record.groupVerifyInfoId);
                    }
                } else {
                    validRecordMap.put(record.groupVerifyInfoId, record);
                }
            }
        }
    }

    /**
     * Merges every stored record into verifyRecordMap, overwriting entries with the same id,
     * rebuilds the valid view, and returns a new list of the valid records. Null maps are
     * recreated first.
     */
    public List loadVerifyRecords() {
        if (null == verifyRecordMap) {
            verifyRecordMap = new HashMap();
        }
        if (validRecordMap == null) {
            validRecordMap = new HashMap();
        }
        List list = queryAllRecords();
        if (list != null && list.size() > 0) {
            Iterator itt = list.iterator();
            GangGroupVerifyRequestRecord record;
            while (itt.hasNext()) {
                record = (GangGroupVerifyRequestRecord) itt.next();
                verifyRecordMap.put(record.groupVerifyInfoId, record);
            }
            rebuildValidRecords();
        } else {
            // With no stored records the sync cursor is dropped, so the next resumeSync sends an
            // empty key and 0.
            clearSyncRequests();
        }
        // The returned list is a copy, so changing it leaves the map alone, though the record
        // objects themselves are shared.
        return new ArrayList(this.validRecordMap.values());
    }

    public List queryAllRecords() {
        Selector selector = Selector.create();
        List list = verifyRecordDb.findAll(selector);
        return list;
    }

    /**
     * Returns null rather than an empty list when there are no valid records, so callers must
     * check for null; otherwise it returns a copied list.
     */
    public List getValidRecords() {
        if ((validRecordMap != null) && (validRecordMap.size() > 0)) {
            return new ArrayList(validRecordMap.values());
        } else {
            return null;
        }
    }

    /**
     * Clears the unread flag on stored rows only; record objects in the maps keep their isUnRead
     * value. Observers then get code 1005.
     */
    public void markAllRead() {
        ContentValues cv = new ContentValues();
        cv.put("isUnRead", false);
        WhereBuilder condition = WhereBuilder.create("isUnRead", "=", true);
        verifyRecordDb.update(cv, condition);
        Message msg = Message.obtain();
        msg.what = 1005;
        notifyObservers(msg);
    }

    /**
     * Reads the database, not the maps: stored join requests (verifyType 0) with reqstatus 1 that
     * are still unread, ordered by createTime.
     */
    public List getUnreadJoinRecords() {
        Selector sl = Selector.create();
        WhereBuilder condition = WhereBuilder.create("reqstatus", "=", 1);
        condition.and("verifyType", "=", 0);
        condition.and("isUnRead", "=", true);
        sl.where(condition);
        sl.orderBy("createTime", true);
        List l = verifyRecordDb.findAll(sl);
        return l;
    }

    /**
     * Deletes only the stored row; callers remove the id from both maps themselves. On success
     * observers get 1000; if the delete throws, the exception is discarded and no notification is
     * sent.
     */
    public void removeRecord(long groupVerifyInfoId) {
        try {
            verifyRecordDb.deleteById(groupVerifyInfoId);
            Message msg = new Message();
            msg.what = 1000;
            notifyObservers(msg);

        } catch (Exception e) {
        }

    }

    /**
     * Type 0 sends a join confirmation tagged 1001 and type 1 an invitation confirmation tagged
     * 1002; any other type sends nothing. The handler's cases with these codes apply the reply.
     */
    public void confirmJoinOrInvite(long verifyInfoID, long groupId, int verifyType) {
        if (verifyType == 0) {
            HttpProtocolManager.sendRequest(new ConfirmJoinGanggroupRequest(handler, 1001, verifyInfoID, groupId, 0));
        } else if (verifyType == 1) {
            HttpProtocolManager.sendRequest(new ConfirmInviteGanggroupRequest(handler, 1002, verifyInfoID, groupId,
                    3));
        }
    }

    /**
     * Dispatches like confirmJoinOrInvite but with tags 1005 for a join and 1006 for an invite; on
     * success the handler drops the record from both maps and from the database.
     */
    public void rejectJoinOrInvite(long verifyInfoID, long groupId, int verifyType) {
        if (verifyType == 0) {
            HttpProtocolManager.sendRequest(new ConfirmJoinGanggroupRequest(handler, 1005, verifyInfoID,
                    groupId, 2));
        } else if (verifyType == 1) {
            HttpProtocolManager.sendRequest(new ConfirmInviteGanggroupRequest(handler, 1006,
                    verifyInfoID, groupId, 5));
        }
    }

    /**
     * Each notification is wrapped in GangGroupVerifyNotifyTask and posted through
     * HandlerUtils.postToMain, so observers are called later, not inside this call.
     */
    void notifyObservers(Message msg) {
        HandlerUtils.postToMain(new GangGroupVerifyNotifyTask(this, msg));
    }

    /**
     * Empties both maps but keeps the stored records and the cursor; loadVerifyRecords refills the
     * maps from the database.
     */
    public void clearCaches() {
        if (verifyRecordMap != null) {
            verifyRecordMap.clear();
        }
        if (validRecordMap != null) {
            validRecordMap.clear();
        }
    }

    public void addObserver(DataObserver observer) {
        observable.registerObserver(observer);
    }
}
