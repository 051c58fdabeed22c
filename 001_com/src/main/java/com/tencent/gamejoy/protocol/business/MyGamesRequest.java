/*
 * Sends the game package names, versions and a from value, and on success posts the returned list
 * as message 8100 with that from value. It also saves the body through MainLogicCtrl.cache with 32
 * and the current uin when the reply is not fake. Failures post 8101.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyMyGamesReqV2;
import TelreZo.TBodyMyGamesRspV2;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

import java.util.ArrayList;

public class MyGamesRequest extends QQGameProtocolRequest {
    /**
     * Defaults to 1 and is overwritten from params[2] while packaging, so onRequestSuccess reports
     * the value actually sent.
     */
    public int from = 1;

    public MyGamesRequest(Handler handler, Object... params) {
        super(0x20, handler, params);
        setNeedLoginStatus(false);
        setNeedDeviceInfo(true);
    }

    @Override
    protected JceStruct packageJceStruct(Object... params) {
        TBodyMyGamesReqV2 req = new TBodyMyGamesReqV2();
        // params must hold the name list, the version list and an Integer, in that order; a
        // missing entry or a wrong type throws here.
        req.gamePackageNameList = (ArrayList<String>) params[0];
        req.gameVersionList = (ArrayList) params[1];
        from = (Integer) params[2];
        req.from = from;
        return req;
    }

    @Override
    public void onRequestSuccess(ProtocolResponse response) {
        TBodyMyGamesRspV2 rsp = (TBodyMyGamesRspV2) response.getBusiResponse();
        if (rsp != null) {
            ArrayList list = rsp.list;
            sendMessage(8100, from, list);
            // Only non-fake responses to a request with at least one param are cached.
            if (!response.isFake() && params.length > 0) {
                MainLogicCtrl.cache.saveStruct(response.getBusiResponse(), 32, MainLogicCtrl.sybLoginManager
                        .getUin(), 0);
            }
        }
    }

    @Override
    public void onRequestFailure(int reason, String errorMsg) {
        // The failure message carries the reason, the sequence number and the error text.
        sendMessage(8101, reason, this.getSeqNo(), errorMsg);
    }

    @Override
    public Class getResponseClass() {
        return TBodyMyGamesRspV2.class;
    }

}
