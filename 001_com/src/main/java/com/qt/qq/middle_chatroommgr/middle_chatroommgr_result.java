/*
 * Enumerates result codes 0 through 4 as a Wire enum whose ADAPTER encodes each constant by its
 * number; fromValue maps those numbers back and returns null for any other, such as -1 or 5.
 */
package com.qt.qq.middle_chatroommgr;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum middle_chatroommgr_result implements WireEnum {
    RESULT_OK(0),
    RESULT_ERROR(1),
    RESULT_CHAT_ROOM_CLOSED(2),
    RESULT_ROOM_FORBIDDEN(3),
    RESULT_DIRTY_WORDS_IN_MSG(4);
    
    public static final ProtoAdapter<middle_chatroommgr_result> ADAPTER = ProtoAdapter.newEnumAdapter(middle_chatroommgr_result.class);
    private final int value;

    middle_chatroommgr_result(int value) {
        this.value = value;
    }

    public static middle_chatroommgr_result fromValue(int value) {
        // Each case mirrors the constant list; a constant added above needs a case here too, or
        // fromValue returns null for its number.
        switch (value) {
            case 0:
                return RESULT_OK;
            case 1:
                return RESULT_ERROR;
            case 2:
                return RESULT_CHAT_ROOM_CLOSED;
            case 3:
                return RESULT_ROOM_FORBIDDEN;
            case 4:
                return RESULT_DIRTY_WORDS_IN_MSG;
            default:
                return null;
        }
    }

    @Override // com.squareup.wire.WireEnum
    public int getValue() {
        return this.value;
    }
}
