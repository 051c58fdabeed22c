/*
 * Lists two mobile platforms, 1 for mobile_plat_android and 2 for mobile_plat_ios. The enum
 * adapter writes getValue, and fromValue reverses that mapping.
 */
package com.tencent.wegame.racecount.pb.mwegame_gift_svr;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum mobile_plat implements WireEnum {

    mobile_plat_android(1),

    mobile_plat_ios(2);

    public static final ProtoAdapter<mobile_plat> ADAPTER = ProtoAdapter.newEnumAdapter(mobile_plat.class);

    private final int value;

    mobile_plat(int value) {
        this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static mobile_plat fromValue(int value) {
        // Numbers other than 1 and 2, including 0, return null, so converting an unchecked raw
        // platform value can give null.
        switch (value) {
            case 1: return mobile_plat_android;
            case 2: return mobile_plat_ios;
            default: return null;
        }
    }

    @Override
    public int getValue() {
        return value;
    }
}
