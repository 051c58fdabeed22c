/*
 * Lists the gift service's three result codes, 1 to 3, as a Wire protobuf enum with an ADAPTER for
 * encoding and decoding.
 */
package com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum ret_code implements WireEnum {
    gift_is_invalid(1),
    gift_has_got(2),
    gift_is_locking(3);
    
    public static final ProtoAdapter<ret_code> ADAPTER;
    private final int value;
    
    static {
        ADAPTER = ProtoAdapter.newEnumAdapter(ret_code.class);
    }
    
    ret_code(int value) {
        this.value = value;
    }
    
    @Override // com.squareup.wire.WireEnum
    public int getValue() {
        return this.value;
    }
    
    /**
     * Checks 1 and 2 first, then returns null for any value other than 3, such as 0, 4 or
     * negatives, so callers must handle null.
     */
    public static ret_code fromValue(int value) {
        if (value == 1) {
            return gift_is_invalid;
        }
        if (value == 2) {
            return gift_has_got;
        }
        if (value != 3) {
            return null;
        }
        return gift_is_locking;
    }
}
