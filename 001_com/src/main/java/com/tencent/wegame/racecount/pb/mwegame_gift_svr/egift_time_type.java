/*
 * Lists the four gift time types as wire numbers 1 to 4. The shared enum adapter encodes a
 * constant as its getValue number, and fromValue maps a number back to a constant.
 */
package com.tencent.wegame.racecount.pb.mwegame_gift_svr;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum egift_time_type implements WireEnum {

    TIME_TYPE_ONCE_GIFT(1),

    TIME_TYPE_MONTH_GIFT(2),

    TIME_TYPE_WEEK_GIFT(3),

    TIME_TYPE_DAY_GIFT(4);

    public static final ProtoAdapter<egift_time_type> ADAPTER = ProtoAdapter.newEnumAdapter(egift_time_type.class);

    private final int value;

    egift_time_type(int value) {
        this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static egift_time_type fromValue(int value) {
        // Any number outside 1 to 4, including 0, returns null, so a caller that converts a raw
        // time_type must handle null.
        switch (value) {
            case 1: return TIME_TYPE_ONCE_GIFT;
            case 2: return TIME_TYPE_MONTH_GIFT;
            case 3: return TIME_TYPE_WEEK_GIFT;
            case 4: return TIME_TYPE_DAY_GIFT;
            default: return null;
        }
    }

    @Override
    public int getValue() {
        return value;
    }
}
