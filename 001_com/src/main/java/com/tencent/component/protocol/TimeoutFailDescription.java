/*
 * Failure description that reports a timeout; it keeps the timed-out ProtocolRequest next to the
 * status code and object given to the parent.
 */
package com.tencent.component.protocol;

import com.tencent.component.net.http.AsyncHttpResult;

class TimeoutFailDescription extends AsyncHttpResult.FailDescription {
    final ProtocolRequest request;

    TimeoutFailDescription(ProtocolRequest protocolRequest, int statusCode, Object obj) {
        super(statusCode, obj);
        this.request = protocolRequest;
    }

    @Override
    public String description() {
        return "request timeout";
    }
}
