/*
 * Pages through recommended groups for a game under command 197, with login required. Package
 * name, index, dimension and paging style go by position into the base args, and the index is also
 * kept in a field. A successful reply becomes a SearchGroupBean built from the request index, the
 * server's total and the server's index, plus match info. Failure posts the result code with a
 * null object.
 */
package com.tencent.qqgame.chatgame.core.http;

import BelbeRa.TBodyGetRecommendGroupReq;
import BelbeRa.TBodyGetRecommendGroupRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.ui.ganggroup.bean.SearchGroupBean;

public class GetRecommendGangGroupRequest extends QmiPluginHttpProtocolRequest {

    private static final String TAG = GetRecommendGangGroupRequest.class.getSimpleName();
    /**
     * The index this page was requested from. It goes into the bean next to the index the server
     * returns.
     */
    private int index;

    public GetRecommendGangGroupRequest(Handler handler, int msgWhat, String gamePkgName, int index, int dimension,
            int pagingStyle) {
        super(197, handler, msgWhat, gamePkgName, index, dimension,
                pagingStyle);
        setNeedDeviceInfo(false);
        setNeedLoginStatus(true);
        this.index = index;
    }

    @Override
    protected JceStruct buildRequestStruct(Object... args) {
        TBodyGetRecommendGroupReq req = new TBodyGetRecommendGroupReq();
        req.gamePkgName = (String) args[0];
        req.index = (Integer) args[1];
        req.dimension = (Integer) args[2];
        req.pagingStyle = (Integer) args[3];

        return req;
    }

    @Override
    public Class getResponseClass() {
        return TBodyGetRecommendGroupRsp.class;
    }

    @Override
    public void onRequestFailed(ProtocolResponse arg0) {
        LogUtil.d(TAG, "onRequestFailed");
        sendMessage(getMessageWhat(), arg0.getResultCode(), 0, null);
    }

    @Override
    public void onRequestSuccess(ProtocolResponse arg0) {
        // No message is sent when the response, its body or its recommendGroups list is null, so
        // the Handler hears nothing for such a reply.
        if (arg0 != null) {
            TBodyGetRecommendGroupRsp astBodyResp = (TBodyGetRecommendGroupRsp) arg0.getBusiResponse();
            if (astBodyResp != null && astBodyResp.recommendGroups != null) {
                SearchGroupBean bean = new SearchGroupBean(astBodyResp.recommendGroups, index, astBodyResp.total,
                        astBodyResp.index);
                bean.matchInfo = astBodyResp.matchInfo;
                LogUtil.d(TAG, "onRequestSuccess " + astBodyResp.recommendGroups.size());
                sendMessage(getMessageWhat(), arg0.getResultCode(), 0, bean);
            }
        }
    }
}
