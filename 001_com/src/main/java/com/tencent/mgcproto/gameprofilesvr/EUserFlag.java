/*
 * Two user flags as protobuf enum constants, each reporting its wire number (1 or 2) through
 * getValue, with no constant for 0.
 */
package com.tencent.mgcproto.gameprofilesvr;

import com.squareup.wire1.ProtoEnum;

/**
 * User flags.
 */
public enum EUserFlag implements ProtoEnum {
    /**
     * 蓝V用户
     */
    EUSERFLAG_BLUE_V(1),
    /**
     * 红V用户
     */
    EUSERFLAG_RED_V(2);

    private final int value;

    private EUserFlag(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
