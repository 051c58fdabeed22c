/*
 * Requests the role list of one group and delivers it to a Handler wrapped in a GroupRoleListBean
 * tagged with the group id. buildRequestStruct takes the id from the field rather than from
 * objects. Every message uses 0 as its second argument, so the outcome shows only in the payload.
 * Failure sends a bean with just groupId set, a missing or empty list sends null, and otherwise
 * the bean holds the body.
 */
package com.tencent.qqgame.chatgame.core.http;

import BelbeRa.TBodyGetGroupRoleListReq;
import BelbeRa.TBodyGetGroupRoleListRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.ui.ganggroup.bean.GroupRoleListBean;

public class GetGroupRoleListReq extends QmiPluginHttpProtocolRequest {

    private long groupId;

    public GetGroupRoleListReq(Handler handler, int what, long groupId) {
        super(225, handler, what, groupId);
        this.groupId = groupId;
    }

    @Override
    protected JceStruct buildRequestStruct(Object[] objects) {
        TBodyGetGroupRoleListReq req = new TBodyGetGroupRoleListReq();
        req.groupId = groupId;
        LogUtil.d("grouprole", "GetGroupRoleListReq  groupId " + groupId);
        return req;
    }

    @Override
    public Class getResponseClass() {
        return TBodyGetGroupRoleListRsp.class;
    }

    @Override
    public void onRequestFailed(ProtocolResponse response) {
        GroupRoleListBean rsp = new GroupRoleListBean();
        rsp.groupId = groupId;
        LogUtil.d("grouprole", "GetGroupRoleListReq  onRequestFailed rsp= " + response);
        sendMessage(getMessageWhat(), 0, rsp);
    }

    @Override
    public void onRequestSuccess(ProtocolResponse response) {
        TBodyGetGroupRoleListRsp rsp = (TBodyGetGroupRoleListRsp) response.getBusiResponse();
        // A null body, a null list and an empty list are folded into one case, so the receiver
        // gets null and cannot tell them apart.
        if (rsp == null || rsp.groupRoleInfoList == null || rsp.groupRoleInfoList.isEmpty()) {
            LogUtil.d("grouprole", "GetGroupRoleListReq  onRequestSuccess but empty data ");
            sendMessage(getMessageWhat(), 0, null);
        } else {
            LogUtil.d("grouprole", "GetGroupRoleListReq  onRequestSuccess rsp= " + rsp + ", list=" + rsp.groupRoleInfoList);
            GroupRoleListBean data = new GroupRoleListBean();
            data.groupId = groupId;
            data.rsp = rsp;
            sendMessage(getMessageWhat(), 0, data);
        }
    }
}
