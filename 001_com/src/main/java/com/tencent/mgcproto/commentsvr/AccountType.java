/*
 * Protobuf enum of two account kinds with wire numbers 1 and 2; no constant maps to 0.
 */
package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.ProtoEnum;

public enum AccountType implements ProtoEnum {
    AccountType_QQ(1),
    AccountType_WX(2);

    private final int value;

    private AccountType(int value) {
        this.value = value;
    }

    @Override public int getValue() {
        return value;
    }
}
