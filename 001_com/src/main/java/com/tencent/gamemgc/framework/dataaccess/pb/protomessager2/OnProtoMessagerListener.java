package com.tencent.gamemgc.framework.dataaccess.pb.protomessager2;

import com.tencent.gamemgc.framework.base.BaseError;

/**
 * ProtoMessager请求回调
 *
 */
public interface OnProtoMessagerListener<PARAM, RESULT, STATUS> {
    /**
     * 请求错误
     * @param request 请求
     * @param ex 错误原因
     */
    public void onError(ProtoMessageRequest<PARAM, RESULT, STATUS> request, BaseError ex);

    /**
     * 请求成功
     * @param request 请求
     * @param rspStatus 回包的状态
     * @param rspData 回包的数据
     */
    public void onResult(ProtoMessageRequest<PARAM, RESULT, STATUS> request, STATUS rspStatus, RESULT rspData);
}
