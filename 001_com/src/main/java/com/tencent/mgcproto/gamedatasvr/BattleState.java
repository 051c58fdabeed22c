/*
 * Battle outcome codes; getValue returns the protobuf number, 1 or 2, not ordinal().
 */
package com.tencent.mgcproto.gamedatasvr;

import com.squareup.wire1.ProtoEnum;

public enum BattleState implements ProtoEnum {
    WIN(1),
    LOSE(2);

    private final int value;

    private BattleState(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
