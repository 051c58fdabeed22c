/*
 * Maps two platform constants to integer codes, iOS 0 and Android 1, exposed through getValue.
 */
package com.tencent.mgcproto.templatecfgsvr;

import com.squareup.wire1.ProtoEnum;

public enum PlatType implements ProtoEnum {

    PlatType_iOS(0),

    PlatType_Android(1);

    private final int value;

    private PlatType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
