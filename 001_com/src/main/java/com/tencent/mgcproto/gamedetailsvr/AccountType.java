/*
 * Protobuf enum of account kinds whose getValue returns the wire number, 1 for WX and 2 for QQ.
 */
package com.tencent.mgcproto.gamedetailsvr;

import com.squareup.wire1.ProtoEnum;

public enum AccountType implements ProtoEnum {
    WX(1),
    QQ(2);

    private final int value;

    AccountType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
