/*
 * Wire enum of two subcommand codes, 7 and 8. getValue gives the number sent on the wire, and
 * fromValue reverses it. Any number other than these two yields null, so callers must check the
 * result before using it.
 */
package com.tencent.wegame.user.protocol;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum inner_subcmd_types implements WireEnum {
    SUBCMD_GET_USER_ACCOUNT_ID_LIST(7),
    SUBCMD_GET_USER_REG_ID_LIST(8);

    public static final ProtoAdapter<inner_subcmd_types> ADAPTER = ProtoAdapter.newEnumAdapter(inner_subcmd_types.class);
    private final int value;

    private inner_subcmd_types(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    public static inner_subcmd_types fromValue(int value) {
        switch(value) {
            case 7:
                return SUBCMD_GET_USER_ACCOUNT_ID_LIST;
            case 8:
                return SUBCMD_GET_USER_REG_ID_LIST;
            default:
                return null;
        }
    }
}
