/*
 * Requests ad data for one location id. On success, the first returned TAdLocationInfo, or null,
 * is posted with message 5001 and then cached with the response timestamp when present. On
 * failure, message 2200 carries the error code, command and error message.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TAdLocationInfo;
import TelreZo.TBodyAdReq;
import TelreZo.TBodyAdRsp;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

import java.util.ArrayList;

public class AdRequest extends QQGameProtocolRequest {

    @Override
    protected JceStruct packageJceStruct(Object... params) {
        TBodyAdReq req = new TBodyAdReq();

        // Only params[1] is read; it must be a non-null Integer for the unboxing to succeed.
        int locationId = (Integer) params[1];

        // Only a positive id is sent; 0 or a negative id leaves adLocationId unset on the request.
        if (locationId > 0) {
            ArrayList<Integer> adLocationId = new ArrayList<Integer>();

            adLocationId.add(locationId);

            req.adLocationId = adLocationId;
        }

        return req;
    }

    @Override
    public void onRequestSuccess(ProtocolResponse response) {
        TBodyAdRsp adRsp = (TBodyAdRsp) response.getBusiResponse();
        // Only the first location is used; an empty list or a missing body gives null.
        TAdLocationInfo info = (adRsp != null && adRsp.adLocation.size() > 0) ? (TAdLocationInfo) adRsp.adLocation.get(0) : null;

        // Posted before caching and even when info is null, so listeners also hear about empty
        // results.
        sendMessage(5001, 0, info);

        if (info != null) {
            // Stores the location together with the server timestamp of this response.
            MainLogicCtrl.cache.saveAdLocation(info, response.getTimestamp());
        }
    }

    @Override
    public void onRequestFailed(int errorCode, String msg) {
        sendMessage(2200, errorCode, getCmd(), msg);
    }

    @Override
    public Class getResponseClass() {
        return TBodyAdRsp.class;
    }

    protected AdRequest() {
        super(0, null, null);
    }

}
