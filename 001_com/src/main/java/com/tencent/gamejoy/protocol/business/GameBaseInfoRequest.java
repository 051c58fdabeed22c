/*
 * Fetches basic info for one or more games, along with the version info of installed games, in one
 * batch. Only the first game in the reply is used. It is adapted with its package type and, unless
 * the reply is fake, cached under type 2 and its game id. It is then reported with message 6006.
 * Failure goes out with message 6007, and so does an empty reply, through onRequestFailed(-3, "").
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyGameBaseInfoReq;
import TelreZo.TBodyGameBaseInfoRsp;
import TelreZo.TGameVerInfo;
import TelreZo.TUnitBaseInfo;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.net.QQGame2QQDownloadAdapter;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

import java.util.ArrayList;

//批量获取游戏基本信息
public class GameBaseInfoRequest extends QQGameProtocolRequest {
    public GameBaseInfoRequest(Handler handler, Object... vArgs) {
        super(2, handler, vArgs);
        setNeedDeviceInfo(true);
        setNeedLoginStatus(false);
    }

    @Override
    protected JceStruct packageJceStruct(Object... vArgs) {
        TBodyGameBaseInfoReq req = new TBodyGameBaseInfoReq();
        // Lists are used as they are only when both arguments are lists. Otherwise each argument
        // is wrapped in a one-item list. For example, (123L, info) becomes [123] and [info].
        if (vArgs[0] instanceof ArrayList && vArgs[1] instanceof ArrayList) {
            req.gameIdList = (ArrayList<Long>) vArgs[0];
            req.installedGame = (ArrayList<TGameVerInfo>) vArgs[1];
        } else {
            ArrayList<Long> list1 = new ArrayList<Long>(1);
            ArrayList<TGameVerInfo> list2 = new ArrayList<TGameVerInfo>(1);
            list1.add((Long)vArgs[0]);
            list2.add((TGameVerInfo)vArgs[1]);
            req.gameIdList = list1;
            req.installedGame = list2;
        }
        return req;
    }

    @Override
    public void onRequestSuccess(ProtocolResponse response) { 
        TBodyGameBaseInfoRsp rsp = (TBodyGameBaseInfoRsp)response.getBusiResponse();
        if (rsp != null && rsp.gameList != null && rsp.gameList.size() > 0) {
        	TUnitBaseInfo gameBase = QQGame2QQDownloadAdapter.withPkgType(rsp.gameList.get(0));
        	if (!response.isFake()) {
        		MainLogicCtrl.cache.saveStruct(gameBase, 2, gameBase.gameId, 0);
        	}
            sendMessage(6006, this.getSeqNo(), gameBase);
        } else {
        	// An empty or missing body or list is reported as failure -3 with an empty message.
        	onRequestFailed(-3, "");
        }
    }
    
    /**
     * Lets a caller report a game that it already holds, for example from its cache, through the
     * same 6006 and 6007 messages as a server reply.
     */
    public void sendGameInfo(TUnitBaseInfo gameBase) {
        if (gameBase != null) {
            sendMessage(6006, this.getSeqNo(), gameBase);
        } else {
        	onRequestFailed(-3, "");
        }
    }

    @Override
    public void onRequestFailed(int errorCode, String errorMsg) {
        sendMessage(6007, errorCode, this.getSeqNo(), errorMsg);
    }

    @Override
    public Class getResponseClass() {
        return TBodyGameBaseInfoRsp.class;
    }
}
