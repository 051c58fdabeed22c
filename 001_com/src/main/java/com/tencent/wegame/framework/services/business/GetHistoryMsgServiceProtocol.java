/*
 * Declares a paged message-history query over a user, a channel and a message type, generic in the
 * message type T.
 */
package com.tencent.wegame.framework.services.business;

import com.tencent.wegame.framework.services.base.WGServiceProtocol;

import java.util.List;

public interface GetHistoryMsgServiceProtocol<T> extends WGServiceProtocol {

    /**
     * onSuccess carries the message list with an int flag and a loadMsgSeq sequence number; onFail
     * carries only an error string.
     */
    interface ResultCallback<T> {
        void onSuccess(List<T> result, int flag, long loadMsgSeq);
        void onFail(String error);
    }

    /**
     * @param loadDirection 0：查询fromSeqId之前(不包括fromSeqId)的消息；1：查询fromSeqId之后(包括fromSeqId)的消息
     */
    void getHistoryMsg(long fromUserId, long channelId, int msgType, long fromSeqId, long flag, int stampValue, long lastLoad, int loadDirection, int loadMsgCount, ResultCallback<T> callback);
}
