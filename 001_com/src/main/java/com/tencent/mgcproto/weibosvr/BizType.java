/*
 * Protocol enum with two business types, each carrying the fixed integer that getValue hands to
 * the Wire codec.
 */
package com.tencent.mgcproto.weibosvr;

import com.squareup.wire1.ProtoEnum;

public enum BizType implements ProtoEnum {
    BIZ_TYPE_XDGH(0),
    BIZ_TYPE_HZ(1);

    private final int value;

    private BizType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
