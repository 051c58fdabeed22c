/*
 * Requests extended info for the given game package names, optionally with version info, and
 * always sets bGetBBSUrl to false. It overrides no callbacks and names TBodyGetGameExtendInfoRsp
 * as the reply type.
 */
package com.tencent.gamejoy.protocol.business;

import RalvoMex.TBodyGetGameExtendInfoReq;
import RalvoMex.TBodyGetGameExtendInfoRsp;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

import java.util.ArrayList;

public class QmiGameItemRequest extends QQGameProtocolRequest {
    public QmiGameItemRequest(ArrayList<String> packageName, ArrayList gameVersionInfo) {
        // No handler is passed, and the login flag is left at the base default.
        super(0x3ec, null, packageName, gameVersionInfo);
        setNeedDeviceInfo(true);
    }

    @Override
    protected JceStruct packageJceStruct(Object... params) {
        TBodyGetGameExtendInfoReq req = new TBodyGetGameExtendInfoReq();
        req.vGamePkgName = (ArrayList<String>) params[0];
        req.bGetBBSUrl = false;
        // Version info is attached only when a second param exists; this constructor always passes
        // two, and the second may be null.
        if (params.length > 1) {
            req.vGameVerInfos = (ArrayList) params[1];
        }
        return req;
    }

    @Override
    public Class getResponseClass() {
        return TBodyGetGameExtendInfoRsp.class;
    }
}
