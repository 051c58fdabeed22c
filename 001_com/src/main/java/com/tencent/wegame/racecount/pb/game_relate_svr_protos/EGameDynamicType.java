/*
 * A protobuf enum of three numbered kinds, mapped both ways between constants and wire integers.
 * ADAPTER reads and writes the numbers through getValue and fromValue.
 */
package com.tencent.wegame.racecount.pb.game_relate_svr_protos;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum EGameDynamicType implements WireEnum {
    e_game_exchange_gift(1),

    e_game_compensate_gift(2),

    e_game_normal_gift(3);

    public static final ProtoAdapter<EGameDynamicType> ADAPTER = ProtoAdapter.newEnumAdapter(EGameDynamicType.class);

    private final int value;

    private EGameDynamicType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    /**
     * Returns null for any number outside 1 to 3 (for example 0 or 4), so callers decoding
     * untrusted values must handle null.
     */
    public static EGameDynamicType fromValue(int value) {
        switch (value) {
            case 1: return e_game_exchange_gift;
            case 2: return e_game_compensate_gift;
            case 3: return e_game_normal_gift;
            default: return null;
        }
    }
}
