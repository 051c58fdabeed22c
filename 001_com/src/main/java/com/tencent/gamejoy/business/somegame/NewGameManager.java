/*
 * Loads the new-game list for the logged-in user, reports it to observers and caches the raw
 * response so the list can be shown again before the next reply. loadNewGames sends a
 * NewGameRequest with this manager as its listener. On success, a non-empty list goes to observers
 * with code 3 and the response struct is saved in MainLogicCtrl.cache under 450 and the user's
 * uin. An empty or missing list, or a failed request, notifies code 4. getCachedNewGames reads the
 * same key back.
 */
package com.tencent.gamejoy.business.somegame;

import GameJoyNewGameProto.TBodyMainPageNewGameRsp;
import GameJoyNewGameProto.TNewGameInfo;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.event.Observable;
import com.tencent.component.protocol.GameJoyProtocolManager;
import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolRequestListener;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.protocol.business.NewGameRequest;

import java.util.ArrayList;

public class NewGameManager extends Observable implements ProtocolRequestListener {
    public static String tag = NewGameManager.class.getSimpleName();

    private static NewGameManager instance = new NewGameManager();

    private NewGameManager() {
        super("FindGame");
    }

    public static NewGameManager getInstance() {
        return instance;
    }

    /**
     * 新游请求响应缓存
     * 
     * @param response
     */
    public void cacheResponse(ProtocolResponse response) {
        // A null response is ignored, but a response whose business object is null still reaches
        // saveStruct.
        if (response == null) {
            return;
        }
        JceStruct recgameRsp = (JceStruct) response.getBusiResponse();
        // The key (450, uin, 0) must match the one getCachedNewGames passes to getStruct, or the
        // cached struct will not be found.
        MainLogicCtrl.cache.saveStruct(recgameRsp, 450, MainLogicCtrl.sybLoginManager.getUin(), 0);
    }

    /**
     * 获取新游缓存，在请求返回之前二次显示新游列表是调用
     */
    public ArrayList<TNewGameInfo> getCachedNewGames() {
        // The lookup is keyed by the current uin, so only a struct saved under that uin is
        // returned.
        TBodyMainPageNewGameRsp rsp = (TBodyMainPageNewGameRsp) MainLogicCtrl.cache.getStruct(
                450, MainLogicCtrl.sybLoginManager.getUin(), 0,
                TBodyMainPageNewGameRsp.class, true);
        // Callers get null, never an empty list, when no usable cache exists.
        if (rsp == null || rsp.newGameInfoList == null || rsp.newGameInfoList.size() <= 0) {
            return null;
        }

        return rsp.newGameInfoList;
    }

    @Override
    public void onRequestSucessed(int cmdID, ProtocolRequest request, ProtocolResponse response) {
        NewGameRequest newGameRequest = (NewGameRequest) request;
        if (newGameRequest == null) {
            return;
        }
        TBodyMainPageNewGameRsp busiResponse = (TBodyMainPageNewGameRsp) response.getBusiResponse();
        if ((busiResponse == null) || (busiResponse.newGameInfoList.size() <= 0)) {
            // 无数据
            notifyNormal(4);
            return;
        }

        // Only non-empty responses are cached, so an empty reply leaves the earlier cached list in
        // place.
        notifyNormal(3, busiResponse.newGameInfoList);
        cacheResponse(response);
    }

    @Override
    public void onRequestFailed(int cmdID, ProtocolRequest request, ProtocolResponse response) {
        NewGameRequest newGameRequest = (NewGameRequest) request;
        if (newGameRequest == null) {
            return;
        }
        notifyNormal(4, response.getResultCode());
    }

    public void loadNewGames() {
        NewGameRequest request = new NewGameRequest(null, MainLogicCtrl.sybLoginManager.getUin());
        request.setRequestListener(this);
        GameJoyProtocolManager.getInstance().sendRequest(request);
    }
}
