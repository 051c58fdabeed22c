/*
 * No-op callback for callers that ignore both the result and the error.
 */
package com.tencent.wegame.framework.services.base;

public class WGServiceCallbackEmptyImpl<Result> implements WGServiceCallback<Result> {
    @Override
    public void onResult(int ret, Result result) {
    }

    @Override
    public void onError(String errMsg) {
    }
}
