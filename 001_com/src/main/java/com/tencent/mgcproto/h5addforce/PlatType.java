/*
 * Protobuf enum for client platform: iOS maps to wire value 1 and Android to 2, both returned by
 * getValue.
 */
package com.tencent.mgcproto.h5addforce;

import com.squareup.wire1.ProtoEnum;

public enum PlatType implements ProtoEnum {
    PlatType_Ios(1),
    PlatType_Android(2);
    
    private final int value;

    private PlatType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
