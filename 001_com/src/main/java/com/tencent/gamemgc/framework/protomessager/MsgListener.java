package com.tencent.gamemgc.framework.protomessager;

/**
 * 只关心结果数据的监听：成功时收到解析出的结果，失败时收到错误码和描述
 *
 * @param <RESULT> 结果类型
 */
public abstract class MsgListener<RESULT> implements OnProtoMessagerListener<RESULT, Boolean> {

    public abstract void onSuccess(RESULT result);

    public abstract void onError(int errCode, String errMsg);

    @Override
    public void onResult(Boolean status, RESULT data) {
        onSuccess(data);
    }

    @Override
    public void onError(ProtoError protoError) {
        onError(protoError.getCode(), protoError.getErrorMsg());
    }
}
