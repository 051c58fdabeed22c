/*
 * Empty implementations of both callback methods, so a subclass overrides only the one it needs.
 */
package com.tencent.wegame.common.protocol.commonhttp;

import java.util.Map;

public class CommonHttpProtocolCallbackAdapter implements CommonHttpProtocolCallback {

    @Override
    public void onSucceeded(Map<String, Object> data, boolean fromLocal) {

    }

    @Override
    public void onFailed(int errCode, String errMsg) {

    }
}
