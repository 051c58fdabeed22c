package com.tencent.gamemgc.framework.dataaccess.pb.protomessager2;

import com.tencent.gamemgc.framework.base.BaseError;

/**
 * SerialProtoMessager 的内部回调：请求完成后清除忙状态，再把结果或错误转给 setListener 设置的 listener
 */
class SerialListener<PARAM, RESULT, STATUS> implements OnProtoMessagerListener<PARAM, RESULT, STATUS> {
    private final SerialProtoMessager<PARAM, RESULT, STATUS> messager;

    SerialListener(SerialProtoMessager<PARAM, RESULT, STATUS> messager) {
        this.messager = messager;
    }

    @Override
    public void onError(ProtoMessageRequest<PARAM, RESULT, STATUS> request, BaseError ex) {
        messager.busy = false;
        if (messager.listener != null) {
            messager.listener.onError(request, ex);
        }
    }

    @Override
    public void onResult(ProtoMessageRequest<PARAM, RESULT, STATUS> request, STATUS rspStatus, RESULT rspData) {
        messager.busy = false;
        if (messager.listener != null) {
            messager.listener.onResult(request, rspStatus, rspData);
        }
    }
}
