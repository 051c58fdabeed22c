/*
 * Protobuf enum of network types, mapping each constant to a wire value from 0 to 4. It also
 * provides a Wire adapter and a lookup from number to constant.
 */
package com.tencent.wegame.user.protocol.report;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum ENetType implements WireEnum {
    ENetType_WIFI(0),
    ENetType_2G(1),
    ENetType_3G(2),
    ENetType_4G(3),
    ENetType_5G(4);

    public static final ProtoAdapter<ENetType> ADAPTER = ProtoAdapter.newEnumAdapter(ENetType.class);
    private final int value;

    ENetType(int i) {
        this.value = i;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Wire values run 0 through 4 in declaration order, so fromValue(3) returns ENetType_4G.
     * Anything outside 0..4 gives null.
     */
    public static ENetType fromValue(int i) {
        switch(i) {
            case 0:
                return ENetType_WIFI;
            case 1:
                return ENetType_2G;
            case 2:
                return ENetType_3G;
            case 3:
                return ENetType_4G;
            case 4:
                return ENetType_5G;
            default:
                return null;
        }
    }
}
