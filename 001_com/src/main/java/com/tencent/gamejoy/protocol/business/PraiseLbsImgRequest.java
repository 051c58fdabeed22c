/*
 * Sends a praise operation on a picture, identified by picId, together with an operation code and
 * a source. No response class is named and both callbacks do nothing.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyPicPraiseReq;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class PraiseLbsImgRequest extends QQGameProtocolRequest {
    /**
     * Copies of the constructor arguments; packaging reads the same values from params instead.
     */
    public String picId = "";
    public int praiseOper = 0;
    public int picSource = 0;

    public PraiseLbsImgRequest(Handler handler, String picId, int praiseOper, int picSource) {
        // The three values go to the base as params, in the order packageJceStruct reads them.
        super(0x1b4, handler, picId, praiseOper, picSource);
        this.picId = picId;
        this.praiseOper = praiseOper;
        this.picSource = picSource;
        setNeedDeviceInfo(false);
        setNeedLoginStatus(true);
    }

    @Override
    public void onRequestSuccess(ProtocolResponse response) {

    }

    @Override
    public void onRequestFailure(int reason, String errorMsg) {

    }

    @Override
    protected JceStruct packageJceStruct(Object... params) {
        TBodyPicPraiseReq req = new TBodyPicPraiseReq();
        req.picId = (String) params[0];
        // Indexes 1 and 2 must be Integers; the autoboxed ints from the constructor meet this.
        req.praiseOper = (Integer) params[1];
        req.picSource = (Integer) params[2];
        return req;
    }

    @Override
    public Class getResponseClass() {
        return null;
    }

}
