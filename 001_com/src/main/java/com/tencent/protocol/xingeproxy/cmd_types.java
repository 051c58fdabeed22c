/*
 * Protobuf enum with a single command number, 20503. ADAPTER writes each constant's getValue and
 * reads numbers back through fromValue, which returns null for any other number.
 */
package com.tencent.protocol.xingeproxy;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum cmd_types implements WireEnum {
    /**
     * 信鸽代理服务
     */
    CMD_XINGEPROXY(20503);

    public static final ProtoAdapter<cmd_types> ADAPTER = ProtoAdapter.newEnumAdapter(cmd_types.class);

    private final int value;

    cmd_types(int value) {
        this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static cmd_types fromValue(int value) {
        switch (value) {
            case 20503: return CMD_XINGEPROXY;
            default: return null;
        }
    }

    @Override
    public int getValue() {
        return value;
    }
}
