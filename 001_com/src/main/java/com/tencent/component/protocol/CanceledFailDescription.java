/*
 * Failure description that reports a cancel; it keeps the canceled ProtocolRequest next to the
 * status code and object given to the parent.
 */
package com.tencent.component.protocol;

import com.tencent.component.net.http.AsyncHttpResult;

class CanceledFailDescription extends AsyncHttpResult.FailDescription {
    final ProtocolRequest request;

    /**
     * 取消请求
     */
    CanceledFailDescription(ProtocolRequest protocolRequest, int statusCode, Object obj) {
        super(statusCode, obj);
        this.request = protocolRequest;
    }

    @Override
    public String description() {
        return "request canceled";
    }
}
