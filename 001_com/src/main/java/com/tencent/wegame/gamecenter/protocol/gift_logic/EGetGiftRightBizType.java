/*
 * Lists two business types with their wire numbers and maps a number back to its constant.
 */
package com.tencent.wegame.gamecenter.protocol.gift_logic;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum EGetGiftRightBizType implements WireEnum {
    GET_SHARE_GIFT_RIGHT(1),
    GET_BOOKING_GAME_GIFT_RIGHT(2);

    public static final ProtoAdapter<EGetGiftRightBizType> ADAPTER = ProtoAdapter.newEnumAdapter(EGetGiftRightBizType.class);

    private final int value;

    private EGetGiftRightBizType(int value) {
        this.value = value;
    }

    /**
     * Only 1 and 2 map to a constant; 0 and every other number give null, so callers must check
     * the result.
     */
    public static EGetGiftRightBizType fromValue(int value) {
        switch (value) {
            case 1:
                return GET_SHARE_GIFT_RIGHT;
            case 2:
                return GET_BOOKING_GAME_GIFT_RIGHT;
            default:
                return null;
        }
    }

    @Override
    public int getValue() {
        return value;
    }
}
