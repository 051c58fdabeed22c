package com.tencent.wegame.user.protocol;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Wire enum of eight subcommand codes: 1 to 6, 16 and 17. getValue gives the wire number, and
 * ADAPTER encodes the constants by that number. The numbers 7 and 8, which inner_subcmd_types
 * uses, are not constants of this enum.
 */
public enum subcmd_types implements WireEnum {
    SUBCMD_REG_USER_ID(1),
    SUBCMD_SET_USER_PROFILE(2),
    SUBCMD_GET_USER_PROFILE(3),
    SUBCMD_GET_USER_GAME_PROFILE_STATE(4),
    SUBCMD_CANCEL_USER_GAME_PROFILE(5),
    SUBCMD_GET_USER_PROFILE_LIST(6),
    SUBCMD_USER_EARN_COIN(16),
    SUBCMD_SET_USER_VFLAG(17);

    public static final ProtoAdapter<subcmd_types> ADAPTER = ProtoAdapter.newEnumAdapter(subcmd_types.class);
    private final int value;

    private subcmd_types(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    public static subcmd_types fromValue(int value) {
        switch(value) {
            case 1:
                return SUBCMD_REG_USER_ID;
            case 2:
                return SUBCMD_SET_USER_PROFILE;
            case 3:
                return SUBCMD_GET_USER_PROFILE;
            case 4:
                return SUBCMD_GET_USER_GAME_PROFILE_STATE;
            case 5:
                return SUBCMD_CANCEL_USER_GAME_PROFILE;
            case 6:
                return SUBCMD_GET_USER_PROFILE_LIST;
            // Cases 7 to 15 have no body and fall through into default, so they return null just
            // like any other unlisted number.
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            default:
                return null;
            // Cases 16 and 17 are still reached even though they come after default, because a
            // switch jumps to the matching label whatever the order of the cases.
            case 16:
                return SUBCMD_USER_EARN_COIN;
            case 17:
                return SUBCMD_SET_USER_VFLAG;
        }
    }
}
