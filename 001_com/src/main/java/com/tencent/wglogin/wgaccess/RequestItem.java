/*
 * One queued engine request: auth and retry flags, auth type, key, and task; fail and succeed pass
 * the outcome straight to that task.
 */
package com.tencent.wglogin.wgaccess;

import com.tencent.wglogin.connect.RequestPackage;
import com.tencent.wglogin.connect.ResponsePackage;
import com.tencent.wglogin.datastruct.SsoAuthType;

class RequestItem {
    boolean authRequired;
    boolean retryable;
    SsoAuthType authType;
    String key;
    EngineTask task;
    private RequestPackage requestPackage;

    public RequestItem(EngineTask task) {
        this.task = task;
    }

    void fail(WGAError.Type errorType) {
        task.onError(errorType);
    }

    void succeed(ResponsePackage responsePackage) {
        task.onResponse(responsePackage);
    }

    public RequestPackage getRequestPackage() {
        return requestPackage;
    }
}
