/*
 * Relays two live-show queries to observers. A command 5018 response becomes event 1 with its
 * TGameVideoPlayInfoListRsp body, and a non-null body is cached under a fixed key. A 5018 failure
 * becomes event 2 with code and message, or code 1 and a fixed message when there is no response.
 * A command 5019 response becomes event 3 with the anchor-room body and the request. For a
 * GetNormalLiveShowsInfoRequest, the server's nextIndex is kept, and a page starting at 0 is
 * cached under a second key. 5019 failures are only logged.
 */
package com.tencent.gamejoy.business.game;

import TelreZo.TGameVideoPlayInfoListRsp;
import TelreZo.TGetNormalGameAnchorRoomListRsp;

import com.tencent.component.event.Observable;
import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolRequestListener;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.protocol.business.GetNormalLiveShowsInfoRequest;

/**
 * 直播游戏管理类
 */
public class LiveShowGamesManager extends Observable implements ProtocolRequestListener {

    private static LiveShowGamesManager instance = null;

    /**
     * Holds the nextIndex from the most recent anchor-room response for a
     * GetNormalLiveShowsInfoRequest.
     */
    private int nextIndex = 0;

    private LiveShowGamesManager() {
        super("GameLiveShowEvent");
    }

    @Override
    public void onRequestSucessed(int cmdId, ProtocolRequest request,
            ProtocolResponse response) {
        LogUtil.d("LiveShowGamesManager", "onRequestSucessed CMD=" + cmdId);
        switch (cmdId) {
            case 5018:
                handleLiveShowsResponse(response);
                break;
            case 5019:
                handleAnchorRoomListResponse(request, response);
                break;
        }
    }

    private void handleAnchorRoomListResponse(ProtocolRequest request, ProtocolResponse response) {
        if (response == null) {
            return;
        }
        TGetNormalGameAnchorRoomListRsp resp = (TGetNormalGameAnchorRoomListRsp) response.getBusiResponse();
        // The event goes out before the null check, so observers may receive a null body with the
        // request.
        notifyNormal(3, resp, request);

        if (resp != null) {
            // Only this request type updates paging or caching; other requests still produce the
            // event above.
            if (request != null && request instanceof GetNormalLiveShowsInfoRequest) {
                nextIndex = resp.nextIndex;
                GetNormalLiveShowsInfoRequest r = (GetNormalLiveShowsInfoRequest) request;
                // Only a first page is cached, so the stored copy always starts the list at index
                // 0.
                if (r.startIndex == 0) {
                    MainLogicCtrl.cache.saveStructByKey(resp, "LiveShowGamesManagerNORMAL_LIVE_SHOW_CACHE_KEY");
                }
            }
        }
    }

    @Override
    public void onRequestFailed(int cmdId, ProtocolRequest request,
            ProtocolResponse response) {
        LogUtil.d("LiveShowGamesManager", "onRequestFailed CMD=" + cmdId);
        switch (cmdId) {
            case 5018:
                handleLiveShowsFailed(response);
                break;
        }
    }

    private void handleLiveShowsResponse(ProtocolResponse response) {
        if (response != null) {
            TGameVideoPlayInfoListRsp resp = (TGameVideoPlayInfoListRsp) response.getBusiResponse();
            // Event 1 is sent even when the body is null; only the cache write is skipped.
            notifyNormal(1, resp);
            if (resp != null) {
                MainLogicCtrl.cache.saveStructByKey(resp, "LiveShowGamesManagerLIVE_SHOW_CACHE_KEY");
            }
        }
    }

    private void handleLiveShowsFailed(ProtocolResponse response) {
        if (response != null) {
            notifyNormal(2, Integer.valueOf(response.getResultCode()),
                    response.getResultMsg());
        } else {
            // With no response, observers still get event 2, using code 1 and a fixed
            // network-error message.
            notifyNormal(2, 1, "网络错误");
        }
    }
}
