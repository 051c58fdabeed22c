/*
 * Receives a JSON response as a map, flagged when served locally, or an error code and message.
 */
package com.tencent.wegame.common.protocol.commonhttp;

import java.util.Map;

public interface CommonHttpProtocolCallback {
    public void onSucceeded(final Map<String, Object> data, final boolean fromLocal);
    public void onFailed(final int errCode, final String errMsg);
}
