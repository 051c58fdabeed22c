/*
 * Uploads a picture of a given type for a group and returns the server's response to the caller's
 * handler. The group id, picture type and image bytes are passed as args in that order and read by
 * position in buildRequestStruct. The group id is also kept in a field so the success path can tag
 * the response with it.
 */
package com.tencent.qqgame.chatgame.core.http;

import BelbeRa.EGROUPPICTYPE;
import BelbeRa.TBodyUploadGroupPicReq;
import BelbeRa.TBodyUploadGroupPicRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.component.utils.log.LogUtil;

public class UploadImageRequest extends QmiPluginHttpProtocolRequest {

    private long groupId = 0;

    public UploadImageRequest(Handler handler, int messageWhat, long groupId, EGROUPPICTYPE picType, byte[] picData) {
        super(200, handler, messageWhat, groupId, picType, picData);
        setNeedDeviceInfo(false);
        setNeedLoginStatus(true);
        this.groupId = groupId;
    }

    @Override
    protected JceStruct buildRequestStruct(Object... args) {
        TBodyUploadGroupPicReq req = new TBodyUploadGroupPicReq();
        req.groupId = (Long) args[0];
        // The enum is sent as the integer returned by getValue.
        req.picType = ((EGROUPPICTYPE) args[1]).getValue();
        req.picData = (byte[]) args[2];

        return req;
    }
 
    @Override
    public void onRequestSuccess(ProtocolResponse response) {
        // The tag lets the receiver match the response to the group whose picture was uploaded.
        response.<JceStruct>getBusiResponse().setTag(groupId);
        sendMessage(getMessageWhat(), response.getResultCode(), 0, response.getBusiResponse());
    }

    @Override
    public void onRequestFailed(ProtocolResponse response) {
        LogUtil.d("ProtocolResponse", "_CMDID_UPLOADGROUPPIC:" + response.getResultCode() + " " + response.getResultMsg());
        // The server's code and message are only logged. The handler always gets a fixed result
        // code of -1 and no object.
        sendMessage(getMessageWhat(), -1, 0, null);
    }

    @Override
    public Class getResponseClass() {
        return TBodyUploadGroupPicRsp.class;
    }

}
