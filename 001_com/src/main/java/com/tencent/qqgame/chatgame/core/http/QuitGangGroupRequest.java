/*
 * Leaves a group under command 193, sending a flag along with the group id. Both values go by
 * position into the base args and are also kept in fields. Success and failure both post the
 * result code with an Object array of group id and flag, so the receiver can update that group
 * either way.
 */
package com.tencent.qqgame.chatgame.core.http;

import BelbeRa.TBodyQuitGroupReq;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;

public class QuitGangGroupRequest extends QmiPluginHttpProtocolRequest {

    long groupId;
    int flag;

    public QuitGangGroupRequest(Handler handler, int msgWhat, long groupId,int flag) {
        super(193, handler, msgWhat, groupId, flag);
        setNeedDeviceInfo(false);
        setNeedLoginStatus(true);
        this.groupId = groupId;
        this.flag = flag;
    }

    @Override
    protected JceStruct buildRequestStruct(Object... args) {
        TBodyQuitGroupReq req = new TBodyQuitGroupReq();
        req.groupId = (Long) args[0];
        req.flag = (Integer) args[1];
        return req;
    }

    @Override
    public Class getResponseClass() {
        return null;
    }

    @Override
    public void onRequestSuccess(ProtocolResponse arg0) {
        // Autoboxing makes data[0] a Long and data[1] an Integer.
        Object[] data = { groupId, flag };
        sendMessage(getMessageWhat(), arg0.getResultCode(), 0, data);
    }

    @Override
    public void onRequestFailed(ProtocolResponse arg0) {
        Object[] data = { groupId, flag };
        sendMessage(getMessageWhat(), arg0.getResultCode(), 0, data);
    }
}
