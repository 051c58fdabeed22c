/*
 * Requests plugin notices for a list of plugin package names. It hands the decoded reply, or the
 * failure, to the UndealCountManager singleton with this request's handler.
 */
package com.tencent.gamejoy.protocol.business;

import RalvoMex.TBodyGetPluginNoticeReq;
import RalvoMex.TBodyGetPluginNoticeRsp;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.business.feed.UndealCountManager;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

import java.util.ArrayList;

public class PluginNotifyRequest extends QQGameProtocolRequest {

    /**
     * Protected, with 0 as the first base argument and no handler or params.
     */
    protected PluginNotifyRequest() {
        super(0, null, null);
    }

    @Override
    public void onRequestSuccess(ProtocolResponse response) {
        UndealCountManager.getInstance().handlePluginNoticeRsp((TBodyGetPluginNoticeRsp) response.getBusiResponse(),
                getHandler());
    }

    @Override
    public void onRequestFailure(int reason, String errorMsg) {
        // Failures go to ignoreHandlerCallback with the handler, reason and text.
        UndealCountManager.getInstance().ignoreHandlerCallback(getHandler(), reason, errorMsg);
    }

    @Override
    protected JceStruct packageJceStruct(Object... params) {
        TBodyGetPluginNoticeReq req = new TBodyGetPluginNoticeReq();
        // params[0] must be an ArrayList of package names; the list is assigned as is.
        req.pluginPkgNameList = (ArrayList<String>) params[0];
        return req;
    }

    @Override
    public Class getResponseClass() {
        return TBodyGetPluginNoticeRsp.class;
    }

}
