/*
 * Ties one command name to the wire integer 24583, so it can be sent and read as a protobuf enum
 * through ADAPTER.
 */
package com.tencent.wegame.gamelist.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum cmd_types implements WireEnum {
    CMD_GAME_INFO_SVR(24583);
    
    public static final ProtoAdapter<cmd_types> ADAPTER = ProtoAdapter.newEnumAdapter(cmd_types.class);
    private final int value;

    private cmd_types(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }

    /**
     * This is the reverse of getValue. Any other integer gives null instead of an exception.
     */
    public static cmd_types fromValue(int value) {
        switch (value) {
            case 24583:
                return CMD_GAME_INFO_SVR;
            default:
                return null;
        }
    }
}
