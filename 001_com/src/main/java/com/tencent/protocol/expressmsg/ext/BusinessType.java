/*
 * Enum that maps numeric business-type codes to named constants and back. Each constant stores its
 * code, getValue returns it, and fromValue reverses the mapping with a switch. The codes run 1001
 * to 1015 in order, plus 1100, so any new constant needs both a constructor value and a matching
 * case.
 */
package com.tencent.protocol.expressmsg.ext;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Broadcast types of the voice-room middle layer; BroadcastCenter dispatches on them.
 */
public enum BusinessType implements WireEnum {
    BUSINESS_TYPE_MIDDLE_WORD_NOTIFY(1001),

    BUSINESS_TYPE_MIDDLE_PIC_NOTIFY(1002),

    BUSINESS_TYPE_MIDDLE_JOIN_GROUP_NOTIFY(1003),

    BUSINESS_TYPE_MIDDLE_QUIT_GROUP_NOTIFY(1004),

    BUSINESS_TYPE_MIDDLE_KICK_USER_NOTIFY(1005),

    BUSINESS_TYPE_MIDDLE_ADMIN_QUIT_GROUP_NOTIFY(1006),

    BUSINESS_TYPE_MIDDLE_DISSOLVE_GROUP_NOTIFY(1007),

    BUSINESS_TYPE_MIDDLE_SET_ADMIN_NOTIFY(1008),

    BUSINESS_TYPE_MIDDLE_GROUP_SYS_NOTIFY(1009),

    BUSINESS_TYPE_MIDDLE_MIC_CHANGE_NOTIFY(1010),

    BUSINESS_TYPE_MIDDLE_MIC_STATUS_CHANGE_NOTIFY(1011),

    BUSINESS_TYPE_MIDDLE_MIC_NUM_CHANGE_NOTIFY(1012),

    BUSINESS_TYPE_MIDDLE_MIC_LIST_NOTIFY(1013),

    BUSINESS_TYPE_MIDDLE_SYB_CHANNEL_KICK_NOTIFY(1014),

    BUSINESS_TYPE_MIDDLE_KICK_BLACK_USER_NOTIFY(1015),

    BUSINESS_TYPE_WEGMAE_MSG_BOX_NEW_MSG_NOTIFY(1100);

    /**
     * Wire adapter that encodes and decodes this enum as its integer code.
     */
    public static final ProtoAdapter<BusinessType> ADAPTER = ProtoAdapter.newEnumAdapter(BusinessType.class);

    /**
     * The code sent on the wire, which is not the enum's ordinal. For example, the first constant
     * has ordinal 0 but value 1001.
     */
    private final int value;

    private BusinessType(int value) {
        this.value = value;
    }

    /**
     * Any code not listed here returns null rather than throwing, for example 1016, 1099 or 0, so
     * callers must handle null.
     */
    public static BusinessType fromValue(int value) {
        switch (value) {
            case 1001: return BUSINESS_TYPE_MIDDLE_WORD_NOTIFY;
            case 1002: return BUSINESS_TYPE_MIDDLE_PIC_NOTIFY;
            case 1003: return BUSINESS_TYPE_MIDDLE_JOIN_GROUP_NOTIFY;
            case 1004: return BUSINESS_TYPE_MIDDLE_QUIT_GROUP_NOTIFY;
            case 1005: return BUSINESS_TYPE_MIDDLE_KICK_USER_NOTIFY;
            case 1006: return BUSINESS_TYPE_MIDDLE_ADMIN_QUIT_GROUP_NOTIFY;
            case 1007: return BUSINESS_TYPE_MIDDLE_DISSOLVE_GROUP_NOTIFY;
            case 1008: return BUSINESS_TYPE_MIDDLE_SET_ADMIN_NOTIFY;
            case 1009: return BUSINESS_TYPE_MIDDLE_GROUP_SYS_NOTIFY;
            case 1010: return BUSINESS_TYPE_MIDDLE_MIC_CHANGE_NOTIFY;
            case 1011: return BUSINESS_TYPE_MIDDLE_MIC_STATUS_CHANGE_NOTIFY;
            case 1012: return BUSINESS_TYPE_MIDDLE_MIC_NUM_CHANGE_NOTIFY;
            case 1013: return BUSINESS_TYPE_MIDDLE_MIC_LIST_NOTIFY;
            case 1014: return BUSINESS_TYPE_MIDDLE_SYB_CHANNEL_KICK_NOTIFY;
            case 1015: return BUSINESS_TYPE_MIDDLE_KICK_BLACK_USER_NOTIFY;
            case 1100: return BUSINESS_TYPE_WEGMAE_MSG_BOX_NEW_MSG_NOTIFY;
            // Gaps such as 1016 to 1099 fall through to this default.
            default: return null;
        }
    }

    /**
     * Returns the wire code, so BUSINESS_TYPE_MIDDLE_PIC_NOTIFY.getValue() is 1002 and
     * fromValue(1002) gives the same constant back.
     */
    public int getValue() {
        return value;
    }
}
