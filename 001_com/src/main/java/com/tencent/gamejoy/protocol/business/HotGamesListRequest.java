/*
 * Requests the hot game list under command 160, with device info on and login status off.
 * packageJceStruct supplies no body struct and returns null, and replies are decoded as
 * TBodyHotGameListRsp. The success and failure handlers of this class have empty bodies.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyHotGameListRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

/**
 * 获取热玩游戏列表
 * 
 */
public class HotGamesListRequest extends QQGameProtocolRequest {

    public HotGamesListRequest(Handler msgReceiver, Object... extraData) {
        super(160, msgReceiver, extraData);
        setNeedDeviceInfo(true);
        setNeedLoginStatus(false);
    }

    @Override
    public void onRequestSuccess(ProtocolResponse response) {
    }

    @Override
    public void onRequestFailure(int errCode, String errMsg) {
    }

    @Override
    public Class getResponseClass() {
        return TBodyHotGameListRsp.class;
    }

    @Override
    protected JceStruct packageJceStruct(Object... extraData) {
        return null;
    }

}
