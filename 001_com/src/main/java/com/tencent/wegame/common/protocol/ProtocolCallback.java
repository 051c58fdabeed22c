/*
 * Reports a protocol outcome: the result on success, or an error code, a message and a possibly
 * null result on failure.
 */
package com.tencent.wegame.common.protocol;

import android.support.annotation.Nullable;

/**
 * 协议回调
 */
public interface ProtocolCallback<Result> {

    void onSuccess(final Result result);
    void onFail(final int errCode, final String errMsg, @Nullable final Result realResult);
}
