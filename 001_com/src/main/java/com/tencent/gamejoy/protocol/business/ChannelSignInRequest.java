/*
 * Sends a sign-up for one channel (command 28038) carrying only the channel id and decodes
 * TPindaoSignUpRsp; it gives no cache class.
 */
package com.tencent.gamejoy.protocol.business;

import PindaoProto.TPindaoSignUpReq;
import PindaoProto.TPindaoSignUpRsp;

import android.support.annotation.NonNull;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamejoy.business.BaseModuleCacheableRequest;

public class ChannelSignInRequest extends BaseModuleCacheableRequest {

    private long pindaoId;

    /**
     * Unlike its siblings, this constructor sets neither the login nor the device-info flag, so
     * the base class defaults apply.
     */
    public ChannelSignInRequest(long pindaoId) {
        super(28038);
        this.pindaoId = pindaoId;
    }

    @Override
    public JceStruct buildJceStruct() {
        TPindaoSignUpReq request = new TPindaoSignUpReq();
        request.pindaoId = pindaoId;
        return request;
    }

    @Override
    public Class<? extends JceStruct> getResponseClass() {
        return TPindaoSignUpRsp.class;
    }

    @NonNull
    @Override
    public Class<?> getCacheClass() {
        return null;
    }
}
