package com.tencent.gamemgc.framework.protomessager;

/**
 * 监听器
 *
 * @param <RESULT> 结果数据类型
 * @param <STATUS> 状态码，一般是枚举类型
 */
public interface OnProtoMessagerListener<RESULT, STATUS> {

    /**
     * 通知结果。
     *
     * @param status 状态码
     * @param data   终端类型数据
     */
    public void onResult(STATUS status, RESULT data);

    /**
     * 通知错误。
     *
     * @param protoError 错误描述
     */
    public void onError(ProtoError protoError);
}
