/*
 * Wire enum of two platform constants with fixed wire numbers. fromValue maps a number back to its
 * constant and returns null for anything else.
 */
package com.tencent.wegame.gamecenter.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum EGamePlat implements WireEnum {
    e_android(1001),
    e_ios(1002);
    
    public static final ProtoAdapter<EGamePlat> ADAPTER = ProtoAdapter.newEnumAdapter(EGamePlat.class);
    private final int value;

    private EGamePlat(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Only 1001 and 1002 map to constants; every other input yields null.
     */
    public static EGamePlat fromValue(int i) {
        switch (i) {
            case 1001:
                return e_android;
            case 1002:
                return e_ios;
            default:
                return null;
        }
    }
}
