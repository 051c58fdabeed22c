/*
 * Queries user info for one game package name. Login is required and device info is not; the reply
 * type is TBodyQueryGameUserRsp, but both callbacks do nothing.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyQueryGameUserReq;
import TelreZo.TBodyQueryGameUserRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

// For查询用户信息
public class QueryGameUserRequest extends QQGameProtocolRequest {
    /**
     * Packaging reads this field, not params, so changing it before packaging changes what is
     * sent.
     */
    public String gamePkgName = "";

    public QueryGameUserRequest(Handler handler, String gamePkgName) {
        // The name is also passed to the base as its only param.
        super(0xa2, handler, gamePkgName);
        this.gamePkgName = gamePkgName;
        setNeedDeviceInfo(false);
        setNeedLoginStatus(true);
    }

    @Override
    protected JceStruct packageJceStruct(Object... params) {
        TBodyQueryGameUserReq req = new TBodyQueryGameUserReq();
        req.gamePkgName = gamePkgName;
        return req;
    }

    @Override
    public void onRequestSuccess(ProtocolResponse response) {

    }

    @Override
    public void onRequestFailure(int reason, String errorMsg) {

    }

    @Override
    public Class getResponseClass() {
        return TBodyQueryGameUserRsp.class;
    }
}
