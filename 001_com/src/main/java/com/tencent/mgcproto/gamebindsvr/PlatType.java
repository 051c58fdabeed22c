/*
 * Maps the two platform choices to fixed wire numbers returned by getValue, iOS as 0 and Android
 * as 1.
 */
package com.tencent.mgcproto.gamebindsvr;

import com.squareup.wire1.ProtoEnum;

public enum PlatType implements ProtoEnum {
    PlatType_iOS(0),
    PlatType_Android(1);

    private final int value;

    private PlatType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
