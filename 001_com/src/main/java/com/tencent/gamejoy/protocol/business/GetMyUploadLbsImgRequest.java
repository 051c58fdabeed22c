/*
 * Fetches the images the user uploaded, starting at an index, with command 405. The index is
 * stored in a field and also forwarded as the only argument, which packageJceStruct reads. Both
 * callbacks are empty.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyGetUploadLbsImgReq;
import TelreZo.TBodyGetUploadLbsImgResp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class GetMyUploadLbsImgRequest extends QQGameProtocolRequest
{
    public int index = 0;

    public GetMyUploadLbsImgRequest(Handler notifyTransferHandler, int _index)
    {
        super(405, notifyTransferHandler, new Object[] { Integer.valueOf(_index) });
        this.index = _index;
        setNeedDeviceInfo(false);
        setNeedLoginStatus(true);
    }

    public void onRequestSuccess(ProtocolResponse response)
    {
    }

    public void onRequestFailed(int err, String msg)
    {
    }

    protected JceStruct packageJceStruct(Object... extras)
    {
        TBodyGetUploadLbsImgReq req = new TBodyGetUploadLbsImgReq();
        // extras[0] must be an Integer; a null there throws a NullPointerException when it is
        // unboxed.
        req.index = ((Integer)extras[0]).intValue();
        return req;
    }

    public Class getResponseClass()
    {
        return TBodyGetUploadLbsImgResp.class;
    }
}
