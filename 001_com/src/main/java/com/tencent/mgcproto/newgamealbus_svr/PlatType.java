/*
 * Maps two platform kinds to the integer values 0 and 1, which getValue supplies for encoding.
 */
package com.tencent.mgcproto.newgamealbus_svr;

import com.squareup.wire1.ProtoEnum;

public enum PlatType implements ProtoEnum {

    PlatType_iOS(0),

    PlatType_Android(1);


    PlatType(int value) {
        this.value = value;
    }

    private final int value;

    @Override
    public int getValue() {
        return value;
    }
}
