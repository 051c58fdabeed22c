/*
 * Searches games by keyword and returns them to the caller's handler as a list of CheckGameInfo
 * holding name, package name and icon URL. The keyword travels from the constructor through the
 * base class args to buildRequestStruct. On success, each returned game is copied into the list in
 * the order the server sent it.
 */
package com.tencent.qqgame.chatgame.core.http;

import IxneTia.TBodySearchGameReq;
import IxneTia.TBodySearchGameRsp;
import IxneTia.TGameSearchInfo;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.qqgame.chatgame.core.data.bean.CheckGameInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索方案搜索游戏的接口请求处理
 */
public class SearchMatchGameRequest extends QmiPluginHttpProtocolRequest {
    @Override
    protected JceStruct buildRequestStruct(Object... args) {
        TBodySearchGameReq req = new TBodySearchGameReq();
        req.keyWord    = (String) args[0];
        // The page number and size are fixed, so the keyword is the only input that changes
        // between requests.
        req.pageNumber = 1;
        req.pageSize   = 0;
        return req;
    }

    @Override
    public void onRequestSuccess(ProtocolResponse response) {
        TBodySearchGameRsp rsp = (TBodySearchGameRsp) response.getBusiResponse();
        // The list is created before the null check. A successful call with a null response or
        // null game list therefore still delivers an empty list, and only onRequestFailed sends
        // null.
        List<CheckGameInfo> gameList = new ArrayList<CheckGameInfo>();
        if (rsp != null && rsp.gameList != null)
            for (TGameSearchInfo game : rsp.gameList) {
                CheckGameInfo info = new CheckGameInfo();
                info.name = game.gameName;
                info.packageName = game.gamePkgName;
                info.url = game.gameIconUrl;
                gameList.add(info);
            }
        sendMessage(getMessageWhat(), response.getResultCode(), 0, gameList);
    }

    @Override
    public void onRequestFailed(ProtocolResponse response) {
        sendMessage(getMessageWhat(), response.getResultCode(), 0, null);
    }

    @Override
    public Class getResponseClass() {
        return TBodySearchGameRsp.class;
    }

    public SearchMatchGameRequest(Handler handler, int messageWhat, String keyWord) {
        super(108, handler, messageWhat, keyWord);
    }
}
