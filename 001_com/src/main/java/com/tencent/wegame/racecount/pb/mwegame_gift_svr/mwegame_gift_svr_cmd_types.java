/*
 * Lists a single command type whose wire number is 24584. The enum adapter encodes it as that
 * number, and fromValue maps the number back.
 */
package com.tencent.wegame.racecount.pb.mwegame_gift_svr;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum mwegame_gift_svr_cmd_types implements WireEnum {

    CMD_MWEGAME_GIFT_SVR(24584);

    public static final ProtoAdapter<mwegame_gift_svr_cmd_types> ADAPTER = ProtoAdapter.newEnumAdapter(mwegame_gift_svr_cmd_types.class);

    private final int value;

    mwegame_gift_svr_cmd_types(int value) {
        this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static mwegame_gift_svr_cmd_types fromValue(int value) {
        // Only 24584 resolves. Every other number returns null, so a caller that checks a command
        // number should treat null as a number it does not recognize.
        switch (value) {
            case 24584: return CMD_MWEGAME_GIFT_SVR;
            default: return null;
        }
    }

    @Override
    public int getValue() {
        return value;
    }
}
