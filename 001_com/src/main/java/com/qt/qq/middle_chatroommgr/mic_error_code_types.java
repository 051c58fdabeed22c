/*
 * Lists mic error codes as a Wire enum, each constant carrying the integer that is written on the
 * wire. ADAPTER is built from the enum class for encoding and decoding. fromValue turns a wire
 * number back into its constant and returns null for anything unlisted.
 */
package com.qt.qq.middle_chatroommgr;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum mic_error_code_types implements WireEnum {
    ERROR_CODE_SEND_NOT_ONLINE(10),
    ERROR_CODE_ROOM_IS_FULL(11),
    ERROR_TOKEN_EXPIRED(12),
    ERROR_USER_HAS_BEEN_KICKED(13),
    ERROR_CODE_MIC_IS_FULL(14),
    ERROR_CODE_C_POS_IS_OCCUPIED(15),
    ERROR_CODE_MIC_USER_NOT_IN_ROOM(16),
    ERROR_CODE_MIC_IS_OCCUPIED(19),
    ERROR_CODE_NOT_EXIST_ON_MIC(20),
    ERROR_CODE_VOICE_TYPE_MISMATCH(21),
    ERROR_CODE_CURRENT_VOICE_TYPE_NOT_SUPPORT(22),
    ERROR_CODE_MIC_FORBIDDEN(23);
    
    public static final ProtoAdapter<mic_error_code_types> ADAPTER = ProtoAdapter.newEnumAdapter(mic_error_code_types.class);
    /**
     * Wire number of the constant, returned by getValue.
     */
    private final int value;

    mic_error_code_types(int value) {
        this.value = value;
    }

    public static mic_error_code_types fromValue(int value) {
        // The outer switch covers 10 through 16 and the nested one covers 19 through 23. 17, 18
        // and any other number fall through to null; for example, fromValue(17) returns null while
        // fromValue(19) gives ERROR_CODE_MIC_IS_OCCUPIED.
        switch (value) {
            case 10:
                return ERROR_CODE_SEND_NOT_ONLINE;
            case 11:
                return ERROR_CODE_ROOM_IS_FULL;
            case 12:
                return ERROR_TOKEN_EXPIRED;
            case 13:
                return ERROR_USER_HAS_BEEN_KICKED;
            case 14:
                return ERROR_CODE_MIC_IS_FULL;
            case 15:
                return ERROR_CODE_C_POS_IS_OCCUPIED;
            case 16:
                return ERROR_CODE_MIC_USER_NOT_IN_ROOM;
            default:
                switch (value) {
                    case 19:
                        return ERROR_CODE_MIC_IS_OCCUPIED;
                    case 20:
                        return ERROR_CODE_NOT_EXIST_ON_MIC;
                    case 21:
                        return ERROR_CODE_VOICE_TYPE_MISMATCH;
                    case 22:
                        return ERROR_CODE_CURRENT_VOICE_TYPE_NOT_SUPPORT;
                    case 23:
                        return ERROR_CODE_MIC_FORBIDDEN;
                    default:
                        return null;
                }
        }
    }

    @Override // com.squareup.wire.WireEnum
    public int getValue() {
        return this.value;
    }
}
