/*
 * Wire enum of the six sub-command codes, 1 to 6, that sit under the game-friend command.
 * GetFriendListProtocol sends 4 and GetGameListProtocol sends 3, both through getValue in
 * getSubCmd.
 */
package com.tencent.wegame.gamefriend.proto.mwegame_game_friend_protos;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum subcmd_types implements WireEnum {
    SUBCMD_SET_PRIVACY_FOR_GAME_STATUS(1),
    SUBCMD_GET_PRIVACY_FOR_GAME_STATUS(2),
    SUBCMD_GET_FRIEND_PLAY_GAME(3),
    SUBCMD_GET_GAME_FRIEND(4),
    SUBCMD_GET_CAN_QUERY_ONLINE_GAME_LIST(5),
    SUBCMD_PREPROCESS(6);

    /**
     * Lets Wire read and write these constants in protobuf messages as their numeric values.
     */
    public static final ProtoAdapter<subcmd_types> ADAPTER = ProtoAdapter.newEnumAdapter(subcmd_types.class);
    private final int value;

    private subcmd_types(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    /**
     * Inverse of getValue for 1 to 6; any other number returns null, so callers must check the
     * result before using it.
     */
    public static subcmd_types fromValue(int value) {
        switch (value) {
            case 1: {
                return SUBCMD_SET_PRIVACY_FOR_GAME_STATUS;
            }
            case 2: {
                return SUBCMD_GET_PRIVACY_FOR_GAME_STATUS;
            }
            case 3: {
                return SUBCMD_GET_FRIEND_PLAY_GAME;
            }
            case 4: {
                return SUBCMD_GET_GAME_FRIEND;
            }
            case 5: {
                return SUBCMD_GET_CAN_QUERY_ONLINE_GAME_LIST;
            }
            case 6: {
                return SUBCMD_PREPROCESS;
            }
        }
        return null;
    }
}
