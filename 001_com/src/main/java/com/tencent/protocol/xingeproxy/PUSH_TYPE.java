/*
 * Protobuf enum with two wire values, 1 and 2, exposed through WireEnum. fromValue maps 1 or 2 to
 * its constant and returns null for any other number, including 0.
 */
package com.tencent.protocol.xingeproxy;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum PUSH_TYPE implements WireEnum {
    /**
     * Notification message
     */
    PUSH_TYPE_NOTIFY(1),
    PUSH_TYPE_MESSAGE(2);

    public static final ProtoAdapter<PUSH_TYPE> ADAPTER = ProtoAdapter.newEnumAdapter(PUSH_TYPE.class);

    private final int value;

    private PUSH_TYPE(int value) {
        this.value = value;
    }

    public static PUSH_TYPE fromValue(int value) {
        switch (value) {
            case 1:
                return PUSH_TYPE_NOTIFY;
            case 2:
                return PUSH_TYPE_MESSAGE;
            default:
                return null;
        }
    }

    @Override
    public int getValue() {
        return value;
    }
}
