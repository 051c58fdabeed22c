/*
 * Protobuf enum of client platforms; getValue returns the wire number, 0 for IOS and 1 for
 * ANDROID.
 */
package com.tencent.mgcproto.gamedetailsvr;

import com.squareup.wire1.ProtoEnum;

public enum PlatForm implements ProtoEnum {
    IOS(0),
    ANDROID(1);

    private final int value;

    private PlatForm(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
