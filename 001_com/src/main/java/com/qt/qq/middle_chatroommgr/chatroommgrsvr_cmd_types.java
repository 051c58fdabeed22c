/*
 * Declares the single command code this enum knows, 36870, for Wire encoding through ADAPTER;
 * fromValue maps that number back to the constant and returns null for anything else.
 */
package com.qt.qq.middle_chatroommgr;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum chatroommgrsvr_cmd_types implements WireEnum {
    CMD_MIDDLE_CHAT_ROOM_MGR(36870);
    
    public static final ProtoAdapter<chatroommgrsvr_cmd_types> ADAPTER = ProtoAdapter.newEnumAdapter(chatroommgrsvr_cmd_types.class);
    private final int value;

    chatroommgrsvr_cmd_types(int value) {
        this.value = value;
    }

    public static chatroommgrsvr_cmd_types fromValue(int value) {
        if (value != 36870) {
            return null;
        }
        return CMD_MIDDLE_CHAT_ROOM_MGR;
    }

    @Override // com.squareup.wire.WireEnum
    public int getValue() {
        return this.value;
    }
}
