/*
 * Reports a service outcome: a return code with a result, or an error message.
 */
package com.tencent.wegame.framework.services.base;

public interface WGServiceCallback<Result> {
    void onResult(int ret, Result result);

    void onError(String errMsg);
}
