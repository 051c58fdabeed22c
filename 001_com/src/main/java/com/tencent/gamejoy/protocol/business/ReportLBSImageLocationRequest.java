/*
 * Sends a latitude and longitude pair under command 400 with login status required and no device
 * info. No response class is declared and both outcome callbacks are empty, so no handler message
 * is posted from this class.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyReportLbsImgLocationReq;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class ReportLBSImageLocationRequest extends QQGameProtocolRequest {
    public double latitude;
    public double longitude;

    public ReportLBSImageLocationRequest(Handler handler, double latitude, double longitude) {
        // The Double order here, latitude then longitude, is the order packageJceStruct reads them
        // back by index.
        super(400, handler, new Object[] {
            Double.valueOf(latitude), Double.valueOf(longitude)
        });
        this.latitude = 0.0D;
        this.longitude = 0.0D;
        this.latitude = latitude;
        this.longitude = longitude;
        setNeedDeviceInfo(false);
        setNeedLoginStatus(true);
    }

    @Override
    public Class getResponseClass() {
        return null;
    }

    @Override
    protected JceStruct packageJceStruct(Object... params) {
        TBodyReportLbsImgLocationReq req = new TBodyReportLbsImgLocationReq();
        // The body is built from the boxed values in params, not from the public fields, so
        // swapping the order above would swap the coordinates.
        req.latitude = ((Double)params[0]).doubleValue();
        req.longitude = ((Double)params[1]).doubleValue();
        return req;
    }

    @Override
    public void onRequestFailed(int errorCode, String errorMsg) {}

    @Override
    public void onRequestSuccess(ProtocolResponse response) {}
}
