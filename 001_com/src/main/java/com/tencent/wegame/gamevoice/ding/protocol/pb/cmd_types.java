/*
 * Wire enum with one constant whose wire value is 24645. ADAPTER writes it as that integer, and
 * fromValue maps 24645 back to the constant and returns null for any other number.
 */
package com.tencent.wegame.gamevoice.ding.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum cmd_types implements WireEnum {
    CMD_CHANNEL_EXT_SVR(24645);

    public static final ProtoAdapter<cmd_types> ADAPTER = ProtoAdapter.newEnumAdapter(cmd_types.class);

    private final int value;

    private cmd_types(int value) {
        this.value = value;
    }

    public static cmd_types fromValue(int value) {
        switch (value) {
            case 24645: return CMD_CHANNEL_EXT_SVR;
            default: return null;
        }
    }

    public int getValue() {
        return value;
    }
}
