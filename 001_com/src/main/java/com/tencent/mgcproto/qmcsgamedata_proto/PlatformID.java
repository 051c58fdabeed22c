/*
 * Maps the two platforms to wire integers 0 and 1, which getValue returns for encoding.
 */
package com.tencent.mgcproto.qmcsgamedata_proto;

import com.squareup.wire1.ProtoEnum;

public enum PlatformID implements ProtoEnum {
    IOS(0),
    ANDROID(1);

    private final int value;

    PlatformID(int value) {
        this.value = value;
    }

    @Override public int getValue() {
        return value;
    }
}
