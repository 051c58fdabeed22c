/*
 * Wire enum with one command code, 24578, for CMD_MUSERCENTER. ADAPTER writes it as that number,
 * and fromValue maps the number back, returning null for any other value.
 */
package com.tencent.wegame.user.protocol;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum cmd_types implements WireEnum {
    CMD_MUSERCENTER(24578);

    public static final ProtoAdapter<cmd_types> ADAPTER = ProtoAdapter.newEnumAdapter(cmd_types.class);
    private final int value;

    private cmd_types(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    public static cmd_types fromValue(int value) {
        switch(value) {
            case 24578:
                return CMD_MUSERCENTER;
            default:
                return null;
        }
    }
}
