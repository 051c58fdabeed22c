/*
 * Maps the two PK outcomes to wire numbers, lose as 0 and win as 1, which getValue returns.
 */
package com.tencent.mgcproto.qmcsgamedata_proto;

import com.squareup.wire1.ProtoEnum;

public enum PkEndType implements ProtoEnum {
    PkEndType_LOSE(0),
    PkEndType_WIN(1);
    
    private final int value;

    private PkEndType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
