/*
 * Currency codes; getValue returns the protobuf number 1 to 3, which here equals ordinal() plus
 * one.
 */
package com.tencent.mgcproto.gamedatasvr;

import com.squareup.wire1.ProtoEnum;

public enum CostType implements ProtoEnum {
    COST_GOLD(1),
    COST_STONE(2),
    COST_FORCE(3);

    private final int value;

    private CostType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
