/*
 * Wire enum with one sub-command constant whose wire number is 1. fromValue accepts only 1 and
 * returns null for anything else.
 */
package com.tencent.wegame.gamecenter.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum EMwegameOperationPosSvrSubcmdTypes implements WireEnum {
    SUBCMD_GET_OPERATION_POS_INFO(1);
    
    public static final ProtoAdapter<EMwegameOperationPosSvrSubcmdTypes> ADAPTER = ProtoAdapter.newEnumAdapter(EMwegameOperationPosSvrSubcmdTypes.class);
    private final int value;

    private EMwegameOperationPosSvrSubcmdTypes(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Any input other than 1, including 0, returns null.
     */
    public static EMwegameOperationPosSvrSubcmdTypes fromValue(int i) {
        if (i != 1) {
            return null;
        }
        return SUBCMD_GET_OPERATION_POS_INFO;
    }
}
