/*
 * Protobuf enum with one command code, 24583, which Wire encodes through ADAPTER using getValue.
 */
package com.tencent.wegame.gamecenter.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum cmd_types implements WireEnum {
    CMD_GAME_INFO_SVR(24583);

    public static final ProtoAdapter<cmd_types> ADAPTER = ProtoAdapter.newEnumAdapter(cmd_types.class);
    private final int value;

    private cmd_types(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Only 24583 maps to a constant; any other number returns null.
     */
    public static cmd_types fromValue(int value) {
        cmd_types result;
        switch (value) {
            case 24583:
                result = CMD_GAME_INFO_SVR;
                break;
            default:
                result = null;
        }

        return result;
    }
}
