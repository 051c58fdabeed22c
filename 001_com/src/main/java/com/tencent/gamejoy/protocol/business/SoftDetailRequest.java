/*
 * Fetches detail for one game under command 3, with device info attached, no login needed and
 * 15000 passed to setTimeout. The game id and installed version from params become one-element
 * lists in a TBodyGameDetailInfoReq. On success the reply is converted by the adapter's
 * getGameDetail and posted as 1006. Failure posts 6160 with the error code, command id and
 * message.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyGameDetailInfoReq;
import TelreZo.TBodyGameDetailInfoRsp;
import TelreZo.TGameVerInfo;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.net.QQGame2QQDownloadAdapter;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

import java.util.ArrayList;

public class SoftDetailRequest extends QQGameProtocolRequest {
    public SoftDetailRequest(Handler handler, Object... params) {
        super(3, handler, params);
        setNeedLoginStatus(false);
        setNeedDeviceInfo(true);
        setTimeout(15000);
    }

    @Override
    public Class getResponseClass() {
        return TBodyGameDetailInfoRsp.class;
    }

    @Override
    protected JceStruct packageJceStruct(Object... params) {
        ArrayList gameIds = new ArrayList(1);
        // params[0], a Long game id, fills both gameIdList and the installed-game entry, so each
        // request names the same game in both lists, and params[1] is its version String. A null
        // id throws NullPointerException at the unboxing two lines down.
        gameIds.add((Long)params[0]);
        TGameVerInfo verInfo = new TGameVerInfo();
        verInfo.gameId = ((Long)params[0]).longValue();
        verInfo.gameVer = (String)params[1];
        ArrayList installedGames = new ArrayList(1);
        installedGames.add(verInfo);
        TBodyGameDetailInfoReq req = new TBodyGameDetailInfoReq();
        req.gameIdList = gameIds;
        req.installedGame = installedGames;
        return req;
    }

    @Override
    public void onRequestFailed(int errorCode, String errorMsg) {
        sendMessage(6160, errorCode, getCmd(), errorMsg);
    }

    @Override
    public void onRequestSuccess(ProtocolResponse response) {
        sendMessage(1006, 0, QQGame2QQDownloadAdapter.getGameDetail((TBodyGameDetailInfoRsp)response.getBusiResponse()));
    }
}
