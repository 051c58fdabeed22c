/*
 * Lists the exchange states with the numbers used for them on the wire, and maps a number back to
 * its constant.
 */
package com.tencent.wegame.gamecenter.protocol.gift_logic;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum EExchangeStatus implements WireEnum {
    NOT_EXCHANGE(0),
    HAS_EXCHANGE(1),
    EXCHANGE_INVALID(2),
    UNACTIVATED(3);

    public static final ProtoAdapter<EExchangeStatus> ADAPTER = ProtoAdapter.newEnumAdapter(EExchangeStatus.class);

    private final int value;

    private EExchangeStatus(int value) {
        this.value = value;
    }

    /**
     * Any number outside 0 to 3, such as fromValue(4), returns null, so callers must check the
     * result before use.
     */
    public static EExchangeStatus fromValue(int value) {
        switch (value) {
            case 0:
                return NOT_EXCHANGE;
            case 1:
                return HAS_EXCHANGE;
            case 2:
                return EXCHANGE_INVALID;
            case 3:
                return UNACTIVATED;
            default:
                return null;
        }
    }

    @Override
    public int getValue() {
        return value;
    }
}
