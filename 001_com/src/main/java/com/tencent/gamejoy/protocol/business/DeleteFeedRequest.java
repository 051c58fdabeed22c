/*
 * Sends a delete request for one feed entry, wrapping the id taken at construction directly in
 * TBodyDeleteFeedReq. The device-info and login flags stay at the base defaults, no response class
 * is declared, and both callbacks are empty.
 */
package com.tencent.gamejoy.protocol.business;

import BelmeTec.TBodyDeleteFeedReq;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class DeleteFeedRequest extends QQGameProtocolRequest {

    /**
     * 动态ID
     */
    private long feedId;

    public DeleteFeedRequest(Handler handler, long feedId) {
        super(173, handler);
        this.feedId = feedId;
    }

    @Override
    public void onRequestSuccess(ProtocolResponse response) {
    }

    @Override
    public void onRequestFailed(int errorCode, String errorMsg) {
    }

    @Override
    protected JceStruct packageJceStruct(Object... params) {
        return new TBodyDeleteFeedReq(feedId);
    }

    @Override
    public Class getResponseClass() {
        return null;
    }
}
