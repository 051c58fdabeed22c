/*
 * Protobuf enum of config-fetch outcomes, each constant mapped by getValue to wire number 0, 1 or
 * 2.
 */
package com.tencent.mgcproto.clicfgsvr;

import com.squareup.wire1.ProtoEnum;

public enum GetConfigByOpenappidTypeResult implements ProtoEnum {
    GetConfigResultOK(0),
    GetConfigResultEmpty(1),
    GetConfigResultAlreadyGot(2);

    private final int value;

    private GetConfigByOpenappidTypeResult(int value) {
        this.value = value;
    }

    @Override public int getValue() {
        return value;
    }
}
