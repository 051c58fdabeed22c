/*
 * Lists four account kinds with codes 0 to 3. Unlike the enums above, it has no ADAPTER or
 * fromValue, so getValue is its only mapping to an int.
 */
package com.tencent.wegame.gamecenter.protocol.pb;

import com.squareup.wire.WireEnum;

public enum AccountType implements WireEnum {
    AccountType_Guest(0),
    AccountType_QQ(1),
    AccountType_WX(2),
    AccountType_QqOpen(3);
    
    private final int value;
    
    private AccountType(int value) {
        this.value = value;
    }
    
    @Override // com.squareup.wire.WireEnum
    public int getValue() {
        return this.value;
    }
}
