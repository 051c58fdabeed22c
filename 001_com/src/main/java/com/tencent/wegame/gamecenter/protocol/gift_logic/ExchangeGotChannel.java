/*
 * Lists three channels with their wire numbers and maps a number back to its constant.
 */
package com.tencent.wegame.gamecenter.protocol.gift_logic;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum ExchangeGotChannel implements WireEnum {
    SHARE_CHANNEL(1),
    PLAY_GAME_CHANNEL(2),
    BOOKING_GAME(3);

    public static final ProtoAdapter<ExchangeGotChannel> ADAPTER = ProtoAdapter.newEnumAdapter(ExchangeGotChannel.class);

    private final int value;

    private ExchangeGotChannel(int value) {
        this.value = value;
    }

    /**
     * Numbers 1 to 3 map to SHARE_CHANNEL, PLAY_GAME_CHANNEL and BOOKING_GAME; 0 or anything else
     * returns null.
     */
    public static ExchangeGotChannel fromValue(int value) {
        switch (value) {
            case 1:
                return SHARE_CHANNEL;
            case 2:
                return PLAY_GAME_CHANNEL;
            case 3:
                return BOOKING_GAME;
            default:
                return null;
        }
    }

    /**
     * This is the number written for the constant when ADAPTER encodes it.
     */
    @Override
    public int getValue() {
        return value;
    }
}
