/*
 * Protobuf enum of two flag values, GAME_FLAG_OLD as 0 and GAME_FLAG_NEW as 1, exposed through
 * getValue.
 */
package com.tencent.mgcproto.gamedetailsvr;

import com.squareup.wire1.ProtoEnum;

public enum GameNewFlag implements ProtoEnum {
    GAME_FLAG_OLD(0),
    GAME_FLAG_NEW(1);

    private final int value;

    GameNewFlag(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
