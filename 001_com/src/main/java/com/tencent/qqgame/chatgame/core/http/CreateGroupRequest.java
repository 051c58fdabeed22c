/*
 * Creates a group from a game package name and a group name, and reports a CreateGroupBean through
 * the handler. On success the bean holds true, the new group id from TBodyCreateGroupRsp and the
 * result code. On failure it holds false, group id 0 and the result code.
 */
package com.tencent.qqgame.chatgame.core.http;

import BelbeRa.TBodyCreateGroupReq;
import BelbeRa.TBodyCreateGroupRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.qqgame.chatgame.ui.ganggroup.bean.CreateGroupBean;

public class CreateGroupRequest extends QmiPluginHttpProtocolRequest {
    public CreateGroupRequest(Handler handler, int i, String str, String str2) {
        super(190, handler, i, str, str2);
        setNeedLoginStatus(true);
    }

    @Override
    public Class getResponseClass() {
        return TBodyCreateGroupRsp.class;
    }

    @Override
    protected JceStruct buildRequestStruct(Object... objArr) {
        TBodyCreateGroupReq tBodyCreateGroupReq = new TBodyCreateGroupReq();
        // Slot 0 is the package name and slot 1 is the group name, in constructor order. Both are
        // Strings, so swapping the constructor arguments swaps these fields without any cast
        // error.
        tBodyCreateGroupReq.gamePkgName = (String) objArr[0];
        tBodyCreateGroupReq.groupName = (String) objArr[1];
        return tBodyCreateGroupReq;
    }

    @Override
    public void onRequestSuccess(ProtocolResponse protocolResponse) {
        TBodyCreateGroupRsp tBodyCreateGroupRsp = (TBodyCreateGroupRsp) protocolResponse.getBusiResponse();
        CreateGroupBean createGroupBean = null;
        // If the business response is null, the message is still sent, but its payload is null
        // rather than a bean.
        if (tBodyCreateGroupRsp != null) {
            createGroupBean = new CreateGroupBean(true, tBodyCreateGroupRsp.groupId, protocolResponse.getResultCode());
        }
        sendMessage(getMessageWhat(), protocolResponse.getResultCode(), 0, createGroupBean);
    }

    @Override
    public void onRequestFailed(ProtocolResponse protocolResponse) {
        sendMessage(getMessageWhat(), protocolResponse.getResultCode(), 0, new CreateGroupBean(false, 0L, protocolResponse.getResultCode()));
    }
}
