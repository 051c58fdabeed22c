/*
 * Wire enum that ties each error constant to a fixed integer, returned by getValue and used on the
 * wire. The numbers skip 3 through 10, so fromValue returns null for those and for any other
 * unlisted number.
 */
package com.tencent.wegame.gamevoice.ding.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum error_codes implements WireEnum {
    ERR_CODE_OK(0),
    ERR_CODE_INVALID_ARG(1),
    ERR_CODE_SYSTEM_ERROR(2),
    ERR_CODE_NO_PRIVILEGE(11),
    ERR_CODE_TOP_DING_MSG_LIMIT(12),
    ERR_CODE_HAS_DIRTY(13),
    ERR_CODE_ROLE_LIST_FULL(14);

    public static final ProtoAdapter<error_codes> ADAPTER = ProtoAdapter.newEnumAdapter(error_codes.class);

    /**
     * Holds the wire number, which differs from the ordinal: ERR_CODE_NO_PRIVILEGE has ordinal 3
     * but value 11.
     */
    private final int value;

    private error_codes(int value) {
        this.value = value;
    }

    /**
     * For example, fromValue(5) matches no case and returns null instead of throwing, so callers
     * have to check for null.
     */
    public static error_codes fromValue(int value) {
        switch (value) {
            case 0: return ERR_CODE_OK;
            case 1: return ERR_CODE_INVALID_ARG;
            case 2: return ERR_CODE_SYSTEM_ERROR;
            case 11: return ERR_CODE_NO_PRIVILEGE;
            case 12: return ERR_CODE_TOP_DING_MSG_LIMIT;
            case 13: return ERR_CODE_HAS_DIRTY;
            case 14: return ERR_CODE_ROLE_LIST_FULL;
            default: return null;
        }
    }

    public int getValue() {
        return value;
    }
}
