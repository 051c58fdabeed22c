/*
 * Protobuf enum of client platforms with wire values 301 to 303. It also provides a Wire adapter
 * and a lookup from number to constant.
 */
package com.tencent.wegame.user.protocol.report;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum EPlatType implements WireEnum {
    EPlatType_Android(301),
    EPlatType_IOS(302),
    EPlatType_WEB(303);

    public static final ProtoAdapter<EPlatType> ADAPTER = ProtoAdapter.newEnumAdapter(EPlatType.class);
    private final int value;

    EPlatType(int i) {
        this.value = i;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Only 301, 302 and 303 match, so fromValue(300) or fromValue(0) returns null.
     */
    public static EPlatType fromValue(int i) {
        switch(i) {
            case 301:
                return EPlatType_Android;
            case 302:
                return EPlatType_IOS;
            case 303:
                return EPlatType_WEB;
            default:
                return null;
        }
    }
}
