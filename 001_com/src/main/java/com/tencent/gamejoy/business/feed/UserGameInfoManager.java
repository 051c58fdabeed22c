/*
 * Receives the results of a user-center game-info request. A success is handed to the shared
 * thread pool as a GameInfoResponseTask holding this manager, the request and the response. A
 * failure reaches observers as event 2 with the result code and userId. cacheUserGameInfo writes a
 * response's business struct to the main cache, keyed by userId.
 */
package com.tencent.gamejoy.business.feed;

import android.text.TextUtils;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.event.Observable;
import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolRequestListener;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.protocol.business.GetUserCenterGameInfoRequest;

public class UserGameInfoManager extends Observable implements ProtocolRequestListener {
    /**
     * Serves both as the log tag and as the observable name passed to the superclass constructor.
     */
    static String TAG = UserGameInfoManager.class.getSimpleName();

    /**
     * Package-visible; it keys the cached struct and is the id carried in failure events.
     */
    long userId;

    private String accountId;

    public UserGameInfoManager() {
        super(TAG);
    }

    @Override
    public void onRequestSucessed(int cmdId, ProtocolRequest request, ProtocolResponse response) {
        DLog.debug(TAG, "onRequestSucessed");
        // Response handling runs on a pool thread rather than the callback thread.
        ThreadPool.getInstance().post(new GameInfoResponseTask(this, request, response));
    }

    public void cacheUserGameInfo(ProtocolResponse response) {
        if (response != null) {
            // The business response is cast to JceStruct; a null response skips the save entirely.
            MainLogicCtrl.cache.saveStruct((JceStruct) response.getBusiResponse(),
                    380, userId, 0);
        }
    }

    @Override
    public void onRequestFailed(int cmdId, ProtocolRequest request, ProtocolResponse response) {
        GetUserCenterGameInfoRequest req = (GetUserCenterGameInfoRequest) request;
        DLog.debug(TAG, "onRequestFailed");
        // The request is cast first, so a null request sends no event at all.
        if (req != null) {
            if (TextUtils.isEmpty(accountId)) {
            }
            // Event 2 carries the boxed result code, then the boxed userId.
            notifyNormal(2, Integer.valueOf(response.getResultCode()), Long.valueOf(userId));
        }
    }
}
