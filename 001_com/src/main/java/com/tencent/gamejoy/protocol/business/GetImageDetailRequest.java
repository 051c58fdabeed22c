/*
 * Fetches the detail of one image by id with command 435. Success posts 9004 with the sequence
 * number and the response, and failure posts 9005 with the error code, the command and the
 * message.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyViewPopImgDetailReq;
import TelreZo.TBodyViewPopImgDetailResp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class GetImageDetailRequest extends QQGameProtocolRequest
{
    public String imgId;

    public GetImageDetailRequest(Handler notifyTransferHandler, String imgId)
    {
        super(435, notifyTransferHandler, new Object[] { imgId });
        setNeedDeviceInfo(false);
        setNeedLoginStatus(true);
        this.imgId = imgId;
    }

    protected JceStruct packageJceStruct(Object... extras)
    {
        TBodyViewPopImgDetailReq body = new TBodyViewPopImgDetailReq();
        // The id comes from extras[0], which the constructor fills with the same imgId it stores
        // in the field; a non-String value there fails the cast.
        body.imgId = ((String)extras[0]);
        return body;
    }

    public void onRequestSuccess(ProtocolResponse response)
    {
        sendMessage(9004, getSeqNo(), response.getBusiResponse());
    }

    public void onRequestFailed(int err, String msg)
    {
        sendMessage(9005, err, getCmd(), msg);
    }

    public Class getResponseClass()
    {
        return TBodyViewPopImgDetailResp.class;
    }
}
