/*
 * Wire enum with exactly one command constant bound to a fixed wire number. fromValue returns that
 * constant only for that exact number and null otherwise.
 */
package com.tencent.wegame.gamecenter.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum EMwegameOperationPosSvrCmdTypes implements WireEnum {
    CMD_MWEGAME_OPERATION_POS_SVR(24582);
    
    public static final ProtoAdapter<EMwegameOperationPosSvrCmdTypes> ADAPTER = ProtoAdapter.newEnumAdapter(EMwegameOperationPosSvrCmdTypes.class);
    private final int value;

    private EMwegameOperationPosSvrCmdTypes(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * A single equality test stands in for a switch, since only one value is defined; every other
     * input returns null.
     */
    public static EMwegameOperationPosSvrCmdTypes fromValue(int i) {
        if (i != 24582) {
            return null;
        }
        return CMD_MWEGAME_OPERATION_POS_SVR;
    }
}
