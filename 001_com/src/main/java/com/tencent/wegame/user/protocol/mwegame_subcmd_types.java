package com.tencent.wegame.user.protocol;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Wire enum of six subcommand codes in two runs, 33 to 35 and 48 to 50. getValue exposes the wire
 * number, and ADAPTER encodes the constants as that number inside protobuf messages.
 */
public enum mwegame_subcmd_types implements WireEnum {
    SUBCMD_SET_MWEGAMEUSER_PROFILE(33),
    SUBCMD_GET_MWEGAMEUSER_PROFILE(34),
    SUBCMD_BT_GET_MWEGAMEUSER_PROFILE(35),
    SUBCMD_GET_MWEGAME_SMS_VERIFY_CODE(48),
    SUBCMD_MWEGAME_BIND_MOBILE_PHONE(49),
    SUBCMD_MWEGAME_CHECK_OLD_PHONE_NUM(50);

    public static final ProtoAdapter<mwegame_subcmd_types> ADAPTER = ProtoAdapter.newEnumAdapter(mwegame_subcmd_types.class);
    private final int value;

    private mwegame_subcmd_types(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Maps a wire number back to its constant. The gap from 36 to 47 and every other unlisted
     * value fall to default and return null, so a caller must check for null before switching on
     * the result.
     */
    public static mwegame_subcmd_types fromValue(int value) {
        switch(value) {
            case 33:
                return SUBCMD_SET_MWEGAMEUSER_PROFILE;
            case 34:
                return SUBCMD_GET_MWEGAMEUSER_PROFILE;
            case 35:
                return SUBCMD_BT_GET_MWEGAMEUSER_PROFILE;
            case 48:
                return SUBCMD_GET_MWEGAME_SMS_VERIFY_CODE;
            case 49:
                return SUBCMD_MWEGAME_BIND_MOBILE_PHONE;
            case 50:
                return SUBCMD_MWEGAME_CHECK_OLD_PHONE_NUM;
            default:
                return null;
        }
    }
}
