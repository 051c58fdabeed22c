/*
 * Wire enum holding the one command code, 24591, that GetFriendListProtocol and
 * GetGameListProtocol both return from getCmd; ADAPTER reads and writes it as that number in
 * protobuf messages.
 */
package com.tencent.wegame.gamefriend.proto.mwegame_game_friend_protos;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum cmd_types implements WireEnum {
    CMD_MWEGAME_GAME_FRIEND(24591);

    public static final ProtoAdapter<cmd_types> ADAPTER = ProtoAdapter.newEnumAdapter(cmd_types.class);
    private final int value;

    private cmd_types(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    /**
     * Reverse of getValue: 24591 gives the constant, and any other number gives null.
     */
    public static cmd_types fromValue(int value) {
        switch (value) {
            case 24591: {
                return CMD_MWEGAME_GAME_FRIEND;
            }
        }
        return null;
    }
}
