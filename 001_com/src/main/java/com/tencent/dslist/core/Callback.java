/*
 * Result contract for asynchronous requests: a success with a non-null result, or a failure with a
 * code and message.
 */
package com.tencent.dslist.core;

import android.support.annotation.NonNull;

/**
 * 异步请求结果的回调
 * @param <Result>
 */
public interface Callback<Result> {

    void onSuccess(@NonNull Result result);

    void onFailure(int errCode, String errMsg);

}
