/*
 * Handle returned to callers that pairs the PBRequest handed to the sender with the listener to
 * notify; ProtoMessager fills both fields when tracking a request.
 */
package com.tencent.gamemgc.framework.dataaccess.pb.protomessager2;

import com.tencent.gamemgc.framework.dataaccess.pb.PBRequest;

/**
 * PB协议请求对象
 */
public class ProtoMessageRequest<PARAM, RESULT, STATUS> {
    /**
     * Package-private so ProtoMessager can fill it; getParams assumes it is set.
     */
    PBRequest<PARAM> originalRequest;
    OnProtoMessagerListener<PARAM, RESULT, STATUS> listener;

    public PARAM[] getParams() {
        return originalRequest.params;
    }

    @Override
    public String toString() {
        return "ProtoMessageRequest{" +
                "orignalRequest=" + originalRequest +
                '}';
    }
}
