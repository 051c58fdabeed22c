/*
 * Pages a user's information-flow records for a personal center. refresh restarts from index 0,
 * while loadMore continues from nextStartIndex; both send a GetUserCenterDynamicFeedRequest with
 * this manager as listener. Command 2082 responses are converted to PersonalCenterInfoFlowData and
 * appended to infoFlows. The list and userId then go to observers as event 1, while failures
 * become event 2 with code, userId and message. A first-page response also replaces this user's
 * database table, which loadCachedInfoFlows reads back. nextStartIndex is shared state: responses
 * whose start index differs from it are dropped.
 */
package com.tencent.gamejoy.business.feed;

import TelreZo.TBodyGetUserCenterDynamicRsp;

import LandaLor.TInfoFlowRecord;

import com.tencent.component.db.EntityManager;
import com.tencent.component.event.Observable;
import com.tencent.component.protocol.GameJoyProtocolManager;
import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolRequestListener;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.cache.db.QQGameEntityManagerFactory;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;
import com.tencent.gamejoy.protocol.business.GetUserCenterDynamicFeedRequest;
import com.tencent.gamejoy.ui.circle.userdynamic.PersonalCenterInfoFlowData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 个人中心信息流管理
 */
public class UserNewDynamicManager extends Observable implements ProtocolRequestListener {
    private static final String TAG = UserNewDynamicManager.class.getSimpleName();
    /**
     * Starts at 0 and is replaced by the server's nextIndex after each accepted response; hasMore
     * treats -1 as no further pages.
     */
    private int nextStartIndex = 0;
    /**
     * The same list instance is returned by getInfoFlows and sent in every event 1, so observers
     * share it.
     */
    private List<PersonalCenterInfoFlowData> infoFlows = new ArrayList<PersonalCenterInfoFlowData>();
    private AtomicInteger requestCount = new AtomicInteger();
    private long userId;

    public boolean hasMore() {
        return nextStartIndex != -1;
    }

    public UserNewDynamicManager(long userId) {
        super("UserCenterDynamic");
        this.userId = userId;
    }

    @Override
    public void onRequestSucessed(int cmdId, ProtocolRequest request, ProtocolResponse response) {
        DLog.info(TAG, "onRequestSucessed cmdID:" + cmdId);
        switch (cmdId) {
            case 2082:
                handleInfoFlowResponse(request, response);
                break;
        }
    }

    @Override
    public void onRequestFailed(int cmdId, ProtocolRequest request, ProtocolResponse response) {
        DLog.info(TAG, "onRequestFailed cmdID:" + cmdId + "code:" + response.getResultCode() + "msg:" + response.getResultMsg());
        switch (cmdId) {
            case 2082:
                DLog.info(TAG, "拉取信息流失败 " + response.getResultCode() + " " + response.getResultMsg());
                notifyNormal(2, Integer.valueOf(response.getResultCode()), Long.valueOf(userId),
                        response.getResultMsg());
                break;
        }
    }

    /**
     * Deleting before saving leaves the table holding only the latest first page; an empty list
     * leaves it empty.
     */
    private void saveInfoFlows(List<PersonalCenterInfoFlowData> infoFlows) {
        DLog.debug(TAG, "infoflows" + infoFlows.size());
        EntityManager<PersonalCenterInfoFlowData> em = getEntityManager();
        em.deleteAll();
        em.saveAll(infoFlows);
    }

    public List<PersonalCenterInfoFlowData> loadCachedInfoFlows() {
        EntityManager<PersonalCenterInfoFlowData> em = getEntityManager();
        return em.findAll();
    }

    private EntityManager<PersonalCenterInfoFlowData> getEntityManager() {
        Class<PersonalCenterInfoFlowData> clz = PersonalCenterInfoFlowData.class;
        // For example, userId 42 gives
        // "com_tencent_gamejoy_ui_circle_userdynamic_PersonalCenterInfoFlowData_uid_42", so each
        // user gets a separate table.
        String name = (clz.getName().replace('.', '_') + "_uid_" + String.valueOf(Long.valueOf(userId)));
        return QQGameEntityManagerFactory.getInstance(DLApp.getAppContext(), false).getEntityManager(clz, name);
    }

    private QQGameProtocolRequest buildInfoFlowRequest(boolean isRefresh) {
        // The reset must come before reading the index, or a refresh would reuse a later page's
        // offset.
        if (isRefresh) {
            nextStartIndex = 0;
        }
        final int startIndex = nextStartIndex;
        // The page size is only logged; the request carries just userId and the start index.
        final int pageSize = 10;
        DLog.info(TAG, "getInfoFlowProtocolRequest RICInfoFlowRequest nextStartIndex:" + startIndex + " pageSize:" + pageSize);
        return new GetUserCenterDynamicFeedRequest(null, userId, startIndex);
    }

    public synchronized void refresh() {
        QQGameProtocolRequest req = buildInfoFlowRequest(true);
        req.setListener(this);
        GameJoyProtocolManager.getInstance().send(req);
        DLog.debug(TAG, "refresh..");
    }

    public void loadMore() {
        // Continues from the current nextStartIndex without changing it; the index only moves when
        // a response is accepted.
        QQGameProtocolRequest req = buildInfoFlowRequest(false);
        req.setListener(this);
        GameJoyProtocolManager.getInstance().send(req);
        DLog.debug(TAG, "loadmore..");
    }

    private void handleInfoFlowResponse(ProtocolRequest request, ProtocolResponse response) {
        TBodyGetUserCenterDynamicRsp rsp = (TBodyGetUserCenterDynamicRsp) response
                .getBusiResponse();
        if (rsp != null) {
            DLog.info(TAG, " next:" + rsp.nextIndex + " length:" + (rsp.flowRecordList == null ? 0 : rsp.flowRecordList.size()));
        }
        GetUserCenterDynamicFeedRequest _request = (GetUserCenterDynamicFeedRequest) request;
        List<PersonalCenterInfoFlowData> tmpInfoFlows = new ArrayList<PersonalCenterInfoFlowData>();
        // Even with no usable body, observers get event 1 with the unchanged list.
        if (rsp == null || _request == null) {
            notifyNormal(1, infoFlows, userId);
            return;
        }

        DLog.info(TAG, " next:" + rsp.nextIndex + " length:" + (rsp.flowRecordList == null ? 0 : rsp.flowRecordList.size()));
        // 请求的startIndex和等待的nextIndex不匹配
        if (_request.startIndex != nextStartIndex) {
            return;
        }

        ArrayList<TInfoFlowRecord> records = rsp.flowRecordList;
        if (records != null) {
            for (TInfoFlowRecord record : records) {
                PersonalCenterInfoFlowData dynamic = new PersonalCenterInfoFlowData();
                // Each record fills a fresh data object, preserving the server's order.
                dynamic.onUpdate(null, record);
                tmpInfoFlows.add(dynamic);
                DLog.info(TAG, " next:" + dynamic + "noteNike>>" + dynamic.author.noteNikeName + "nikename>>" + dynamic.author.nickName);
            }
        }
        // A first page replaces the in-memory list and rewrites the database; later pages are kept
        // only in memory.
        if (_request.startIndex == 0) {
            infoFlows.clear();
            saveInfoFlows(tmpInfoFlows);
            DLog.info(TAG, "loadedInfoFlow.size().CLEAR>>>>" + infoFlows.size());
        }
        // Taking the server's index here means the next loadMore, and the stale check, use the new
        // offset.
        nextStartIndex = rsp.nextIndex;
        DLog.info(TAG, "nextStartIndex>>>>" + nextStartIndex);
        infoFlows.addAll(tmpInfoFlows);
        DLog.info(TAG, "tmpInfoFlows.size()>>>>" + tmpInfoFlows.size());
        tmpInfoFlows.clear();
        DLog.info(TAG, "loadedInfoFlow.size()>>>>" + infoFlows.size());

        notifyNormal(1, infoFlows, userId);
    }

    public List<PersonalCenterInfoFlowData> getInfoFlows() {
        return infoFlows;
    }
}
