/*
 * Lists channel permission codes as a Wire protobuf enum, mapping each constant to the integer
 * sent on the wire. Each code is a distinct power of two, from 1 up to 32, so each one sits in its
 * own bit.
 */
package com.qt.qq.channel_lib;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum E_CHANNEL_PERM implements WireEnum {

    E_CHANNEL_PERM_SET_HOMEPAGE_TOP(1),

    E_CHANNEL_PERM_CALL_MEMBERS_BACK(2),

    E_CHANNEL_PERM_SET_FREE_MIC(4),

    E_CHANNEL_PERM_SET_CHANNEL_GAME(8),

    E_CHANNEL_PERM_SET_MIC_POS_NUM(16),

    E_CHANNEL_PERM_TAKE_C_POS(32);

    public static final ProtoAdapter<E_CHANNEL_PERM> ADAPTER = ProtoAdapter.newEnumAdapter(E_CHANNEL_PERM.class);

    private final int value;

    private E_CHANNEL_PERM(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    public static E_CHANNEL_PERM fromValue(int value) {
        switch (value) {
            case 1: return E_CHANNEL_PERM_SET_HOMEPAGE_TOP;
            case 2: return E_CHANNEL_PERM_CALL_MEMBERS_BACK;
            case 4: return E_CHANNEL_PERM_SET_FREE_MIC;
            case 8: return E_CHANNEL_PERM_SET_CHANNEL_GAME;
            case 16: return E_CHANNEL_PERM_SET_MIC_POS_NUM;
            case 32: return E_CHANNEL_PERM_TAKE_C_POS;
            // Any other number, including a sum of codes such as 3, has no constant and gives
            // null.
            default: return null;
        }
    }
}
