/*
 * Asks for one channel's info by id under command 28014. The constructor stores the id,
 * packageJceStruct copies it into a TGetPindaoInfoReq, and getResponseClass names
 * TGetPindaoInfoRsp as the reply type.
 */
package com.tencent.gamejoy.protocol.business;

import PindaoProto.TGetPindaoInfoReq;
import PindaoProto.TGetPindaoInfoRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class GetPinDaoInfoRequest extends QQGameProtocolRequest {

    private long pindaoId;
    /**
     * the constructor
     *
     * @param reqHandler the req handler
     * @param pindaoId the channel id
     */
    public GetPinDaoInfoRequest(Handler reqHandler, long pindaoId) {
        // Only the command and handler go to super, so no extra arguments reach packageJceStruct.
        super(28014, reqHandler);
        this.pindaoId = pindaoId;
    }

    @Override
    protected JceStruct packageJceStruct(Object... args) {
        TGetPindaoInfoReq request = new TGetPindaoInfoReq();
        // Reads the field rather than args, because the constructor passed nothing into args.
        request.pindaoId = pindaoId;
        return request;
    }

    @Override
    public Class<? extends JceStruct> getResponseClass() {
        return TGetPindaoInfoRsp.class;
    }
}
