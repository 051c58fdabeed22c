/*
 * Lists four prize kinds with wire values 0 to 3, which getValue supplies for encoding.
 */
package com.tencent.mgcproto.newgamealbus_svr;

import com.squareup.wire1.ProtoEnum;

public enum PrizeType implements ProtoEnum {

    PRIZE_NONE(0),

    PRIZE_GIFT(1),

    PRIZE_ACTIVATION(2),

    PRIZE_BOTH(3);


    PrizeType(int value) {
        this.value = value;
    }

    private final int value;

    @Override
    public int getValue() {
        return value;
    }
}
