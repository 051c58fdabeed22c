/*
 * Wire enum with two constants numbered 1 and 2; getValue gives a constant's wire number, and
 * fromValue maps a number back to its constant.
 */
package com.tencent.wegame.gamecenter.protocol.gift_logic;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum GetGiftRightBizType implements WireEnum {
    GET_SHARE_GIFT(1),
    GET_BOOKING_GAME_GIFT(2);

    public static final ProtoAdapter<GetGiftRightBizType> ADAPTER = ProtoAdapter.newEnumAdapter(GetGiftRightBizType.class);

    private final int value;

    GetGiftRightBizType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    /**
     * Any other number, such as 0 or 3, gives null, so callers must handle a null result.
     */
    public static GetGiftRightBizType fromValue(int value) {
        switch (value) {
            case 1: return GET_SHARE_GIFT;
            case 2: return GET_BOOKING_GAME_GIFT;
            default: return null;
        }
    }
}
