/*
 * Wire enum of three error codes, each bound to a fixed wire number. fromValue maps a number back
 * to its constant and returns null for any value outside 100 to 102, so callers must handle null.
 */
package com.tencent.wegame.gamecenter.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum EGameError implements WireEnum {
    e_err_nodata(100),
    e_err_pre_time_expire(101),
    e_err_pre_limit(102);
    
    public static final ProtoAdapter<EGameError> ADAPTER = ProtoAdapter.newEnumAdapter(EGameError.class);
    private final int value;

    private EGameError(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Any number other than the three listed, including 0 or a negative value, yields null rather
     * than an exception.
     */
    public static EGameError fromValue(int i) {
        switch (i) {
            case 100:
                return e_err_nodata;
            case 101:
                return e_err_pre_time_expire;
            case 102:
                return e_err_pre_limit;
            default:
                return null;
        }
    }
}
