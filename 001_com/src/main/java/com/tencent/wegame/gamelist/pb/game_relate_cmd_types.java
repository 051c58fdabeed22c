/*
 * Pairs one command name with the integer that getValue returns when it is encoded.
 */
package com.tencent.wegame.gamelist.pb;

import com.squareup.wire.WireEnum;

public enum game_relate_cmd_types implements WireEnum {
    CMD_GAME_RELATE_SVR(24589);
    
    private final int value;

    private game_relate_cmd_types(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
