/*
 * Protobuf enum for a game's status; getValue returns the wire number: 1 online, 2 offline, 3
 * ignore.
 */
package com.tencent.mgcproto.gamedetailsvr;

import com.squareup.wire1.ProtoEnum;

public enum GameStatus implements ProtoEnum {
    GAME_STATUS_ONLINE(1),
    GAME_STATUS_OFFLINE(2),
    GAME_STATUS_IGNORE(3);

    private final int value;

    private GameStatus(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
