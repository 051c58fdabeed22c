/*
 * Protobuf enum of sub-command numbers, which are the numbers 1 through 8, 128 and 129. ADAPTER
 * writes getValue and maps wire numbers back with fromValue. Adding a constant requires a matching
 * case there too, or it will never be decoded.
 */
package com.tencent.protocol.xingeproxy;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum subcmd_types implements WireEnum {
    /**
     * 根据帐号信息批量推送
     */
    SUBCMD_MULTI_PUSH_BY_ACCOUNT(1),

    /**
     * 根据设备信息批量推送
     */
    SUBCMD_MULTI_PUSH_BY_DEVICE(2),

    /**
     * 全量推送
     */
    SUBCMD_PUSH_ALL_DEVICE(3),

    /**
     * 帐号与token对应的绑定关系
     */
    SUBCMD_SET_ACCOUNT_TOKEN(4),

    /**
     * 查询推送包内容
     */
    SUBCMD_GET_PUSH_PAYLAOD(5),

    /**
     * 根据tag来批量推送
     */
    SUBCMD_MULTI_PUSH_BY_TAG(6),
    
    /**
     * 帐号与token对应的绑定关系(新)
     */
    SUBCMD_SET_ACCOUNT_TOKEN_NEW(7),
    
    /**
     * 帐号解绑定(新)
     */
    SUBCMD_LOGOUT_ACCOUNT_TOKEN_NEW(8),

    /**
     * The numbering jumps from 8 to 128, so numbers 9 through 127 map to no constant.
     */
    SUBCMD_MULTI_PUSH_BY_UUID(128),

    SUBCMD_MULTI_PUSH_BY_UUID_NEW(129);

    public static final ProtoAdapter<subcmd_types> ADAPTER = ProtoAdapter.newEnumAdapter(subcmd_types.class);

    private final int value;

    subcmd_types(int value) {
        this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static subcmd_types fromValue(int value) {
        // Lookup is by explicit case, not by ordinal: ordinal 8 is SUBCMD_MULTI_PUSH_BY_UUID,
        // which has number 128. Any unlisted number, such as 9, yields null, so callers must
        // handle null.
        switch (value) {
            case 1: return SUBCMD_MULTI_PUSH_BY_ACCOUNT;
            case 2: return SUBCMD_MULTI_PUSH_BY_DEVICE;
            case 3: return SUBCMD_PUSH_ALL_DEVICE;
            case 4: return SUBCMD_SET_ACCOUNT_TOKEN;
            case 5: return SUBCMD_GET_PUSH_PAYLAOD;
            case 6: return SUBCMD_MULTI_PUSH_BY_TAG;
            case 7: return SUBCMD_SET_ACCOUNT_TOKEN_NEW;
            case 8: return SUBCMD_LOGOUT_ACCOUNT_TOKEN_NEW;
            case 128: return SUBCMD_MULTI_PUSH_BY_UUID;
            case 129: return SUBCMD_MULTI_PUSH_BY_UUID_NEW;
            default: return null;
        }
    }

    @Override
    public int getValue() {
        return value;
    }
}
