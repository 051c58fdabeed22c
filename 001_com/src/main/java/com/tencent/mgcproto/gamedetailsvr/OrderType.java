/*
 * Protobuf enum of order kinds; getValue returns the wire number, 1 for ORDER_NORMAL and 2 for
 * ORDER_GIFT.
 */
package com.tencent.mgcproto.gamedetailsvr;

import com.squareup.wire1.ProtoEnum;

public enum OrderType implements ProtoEnum {
    ORDER_NORMAL(1),
    ORDER_GIFT(2);

    private final int value;

    private OrderType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
