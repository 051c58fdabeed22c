/*
 * Requests nearby images with command 401 for a position and a pair of gender filters. The
 * constructor forwards all four values to the superclass and also keeps them in fields, and
 * packageJceStruct copies the fields, not the extras, into the request. Both callbacks are empty,
 * so the TBodyGetLbsImgResp result is not processed here.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyGetLbsImgReq;
import TelreZo.TBodyGetLbsImgResp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class GetLBSImageListRequest extends QQGameProtocolRequest
{
    /**
     * The coordinates default to 0.0, but the only constructor replaces them along with both
     * flags.
     */
    public double latitude = 0.0D;
    public double longitude = 0.0D;
    public boolean viewImgOfGirl = false;
    public boolean viewImgOfBoy = false;

    public GetLBSImageListRequest(Handler notifyTransferHandler, double latitude, double longitude, boolean viewImgOfGirl, boolean viewImgOfBoy)
    {
        super(401, notifyTransferHandler, new Object[] { Double.valueOf(latitude), Double.valueOf(longitude), Boolean.valueOf(viewImgOfGirl), Boolean.valueOf(viewImgOfBoy) });
        this.latitude = latitude;
        this.longitude = longitude;
        this.viewImgOfGirl = viewImgOfGirl;
        this.viewImgOfBoy = viewImgOfBoy;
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
        TBodyGetLbsImgReq req = new TBodyGetLbsImgReq();
        req.latitude = this.latitude;
        req.longitude = this.longitude;
        // Both flags are sent exactly as given; no combination is checked or rejected here.
        req.viewImgOfGirl = this.viewImgOfGirl;
        req.viewImgOfBoy = this.viewImgOfBoy;
        return req;
    }

    public Class getResponseClass()
    {
        return TBodyGetLbsImgResp.class;
    }
}
