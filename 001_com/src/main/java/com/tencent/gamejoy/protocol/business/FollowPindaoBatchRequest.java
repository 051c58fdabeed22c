/*
 * Follows several channels at once (command 28103), reports to the given handler and declares no
 * response class.
 */
package com.tencent.gamejoy.protocol.business;

import PindaoProto.TFollowPindaoBatchReq;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

import java.util.ArrayList;

public class FollowPindaoBatchRequest extends QQGameProtocolRequest {

    public ArrayList<Long> pindaoIds;

    public FollowPindaoBatchRequest(Handler handler, ArrayList<Long> pindaoIds_) {
        super(28103, handler);
        pindaoIds = pindaoIds_;
    }


    @Override
    public Class<? extends JceStruct> getResponseClass() {
        return null;
    }

    @Override
    protected JceStruct packageJceStruct(Object... objects) {
        TFollowPindaoBatchReq req = new TFollowPindaoBatchReq();
        // The list is assigned by reference, so changes the caller makes before packaging show up
        // in what is sent.
        req.vecPindaoId = pindaoIds;
        return req;
    }
}
