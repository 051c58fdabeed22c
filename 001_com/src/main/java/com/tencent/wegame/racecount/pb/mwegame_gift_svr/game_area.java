/*
 * Lists two game areas, area_wx as 1 and area_qq as 2. The adapter encodes getValue, and fromValue
 * looks a number up.
 */
package com.tencent.wegame.racecount.pb.mwegame_gift_svr;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum game_area implements WireEnum {

    area_wx(1),

    area_qq(2);

    public static final ProtoAdapter<game_area> ADAPTER = ProtoAdapter.newEnumAdapter(game_area.class);

    private final int value;

    game_area(int value) {
        this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static game_area fromValue(int value) {
        // Only 1 and 2 resolve to a constant. 0 or any other number returns null, so the caller
        // must check for it.
        switch (value) {
            case 1: return area_wx;
            case 2: return area_qq;
            default: return null;
        }
    }

    @Override
    public int getValue() {
        return value;
    }
}
