/*
 * Allows one request in flight at a time. sendSerialRequest sends only when busy is false and
 * routes the outcome through an internal SerialListener, while callers register their own listener
 * with setListener. A call made while busy is answered at once with ERROR_BUSY. The two-argument
 * sendRequest is overridden to throw.
 */
package com.tencent.gamemgc.framework.dataaccess.pb.protomessager2;

import com.tencent.gamemgc.framework.base.ErrorFactoryPb;
import com.tencent.gamemgc.framework.dataaccess.pb.PBRequest;
import com.tencent.gamemgc.framework.dataaccess.pb.PBSender;
import com.tencent.gamemgc.framework.log.ALog;

/**
 * 串行发送请求的ProtoMessager，前一个请求未完成时拒绝发送新的请求
 */
public abstract class SerialProtoMessager<PARAM, RESULT, STATUS> extends ProtoMessager<PARAM, RESULT, STATUS> {
    private static final ALog.ALogger log = new ALog.ALogger("DataAccess", "SerialProtoMessager");

    OnProtoMessagerListener<PARAM, RESULT, STATUS> listener;

    private OnProtoMessagerListener<PARAM, RESULT, STATUS> internalListener;

    private ProtoMessageRequest<PARAM, RESULT, STATUS> currentRequest;

    //  true表示忙，标识有请求正在发起，直到这次请求完成前会拒绝其他请求的发送
    boolean busy;
    private PARAM[] params;

    public SerialProtoMessager() {
        internalListener = new SerialListener<PARAM, RESULT, STATUS>(this);
    }

    public void setListener(OnProtoMessagerListener<PARAM, RESULT, STATUS> listener) {
        this.listener = listener;
    }

    /**
     * 串行发送，发送之前必须用setListener设置回调
     */
    public void sendSerialRequest(PARAM... params) {
        if (busy) {
            log.d("Can't send request when previous haven't finished!");
            if (listener != null) {
                // The rejected request is built and tracked only so onError receives a request
                // object carrying these params; it is never passed to the sender.
                PBRequest<PARAM> request = PBSender.newRequest(getCommand(), getSubCommand(), params);
                ProtoMessageRequest<PARAM, RESULT, STATUS> protoRequest = trackRequest(request, listener);
                listener.onError(protoRequest, ErrorFactoryPb.ERROR_BUSY);
            }
        } else {
            busy = true;
            this.params = params;
            // Calls ProtoMessager's sendRequest directly because this class's override throws.
            // internalListener receives the outcome, not the caller's listener.
            currentRequest = super.sendRequest(internalListener, params);
        }
    }

    /**
     * 在串行方式中，不允许调用这个方法！！
     */
    @Deprecated
    @Override
    public ProtoMessageRequest<PARAM, RESULT, STATUS> sendRequest(OnProtoMessagerListener<PARAM, RESULT, STATUS> listener, PARAM... params) {
        // Always throws, so callers must use setListener and sendSerialRequest.
        throw new RuntimeException("Call sendRequest together with setOnProtoMessagerListener instead");
    }
}
