/*
 * Pairs two subcommand names with the integers that getValue returns. The values are 1 and 161,
 * not a contiguous range.
 */
package com.tencent.wegame.gamelist.pb;

import com.squareup.wire.WireEnum;

public enum game_relate_subcmd_types implements WireEnum {
    SUBCMD_GET_ENVIRONMENT_SCORE(1),
    SUBCMD_GET_GAME_DYNAMIC(161);
    
    private final int value;

    private game_relate_subcmd_types(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
