/*
 * Declares two status constants, HAS_GIFT_RIGHT and GIFT_RIGHT_LESS, with wire numbers 1 and 2.
 * ADAPTER encodes them by getValue().
 */
package com.tencent.wegame.gamecenter.protocol.gift_logic;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum GiftRightStatus implements WireEnum {
    HAS_GIFT_RIGHT(1),

    GIFT_RIGHT_LESS(2);

    public static final ProtoAdapter<GiftRightStatus> ADAPTER = ProtoAdapter.newEnumAdapter(GiftRightStatus.class);

    private final int value;

    GiftRightStatus(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    /**
     * Any other number, including 0, returns null rather than throwing.
     */
    public static GiftRightStatus fromValue(int value) {
        switch (value) {
            case 1: return HAS_GIFT_RIGHT;
            case 2: return GIFT_RIGHT_LESS;
            default: return null;
        }
    }
}
