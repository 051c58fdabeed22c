/*
 * Queries the status of an earlier publish by its sequence id (command 28608) and decodes
 * TCheckPublishStatusRsp. The ChannelPublishMsg is kept only on the object and is not sent, so
 * code that holds the request can read it afterwards.
 */
package com.tencent.gamejoy.protocol.business;

import PindaoProto.TCheckPublishStatusReq;
import PindaoProto.TCheckPublishStatusRsp;

import android.support.annotation.NonNull;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamejoy.business.BaseModuleCacheableRequest;
import com.tencent.gamejoy.model.channel.ChannelPublishMsg;

public class CheckChannelPublishStatusRequest extends BaseModuleCacheableRequest {

    /**
     * Only this id is sent; it comes from the constructor.
     */
    private long sequenceId = 0;
    public ChannelPublishMsg publishMsg;

    public CheckChannelPublishStatusRequest(long sequenceId, ChannelPublishMsg msg) {
        super(28608);
        this.sequenceId = sequenceId;
        this.publishMsg = msg;
    }


    @Override
    public Class<? extends JceStruct> getResponseClass() {
        return TCheckPublishStatusRsp.class;
    }

    @Override
    public JceStruct buildJceStruct() {
        TCheckPublishStatusReq req = new TCheckPublishStatusReq();
        req.sequence_id = sequenceId;
        return req;
    }

    /**
     * The key is fixed, so every status check shares one cache key whatever its sequence id;
     * getCacheClass returns null.
     */
    @Override
    public String getCacheKey() {
        return "channel_publish_status";
    }

    @NonNull
    @Override
    public Class<?> getCacheClass() {
        return null;
    }
}
