/*
 * Wire enum with a single constant whose wire number is 0. fromValue returns it only for 0 and
 * null for anything else.
 */
package com.tencent.wegame.gamecenter.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum EGameStatus implements WireEnum {
    e_online(0);
    
    public static final ProtoAdapter<EGameStatus> ADAPTER = ProtoAdapter.newEnumAdapter(EGameStatus.class);
    private final int value;

    private EGameStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Input 0 gives e_online; any other number, for example 1, falls to the default case and
     * yields null.
     */
    public static EGameStatus fromValue(int i) {
        switch (i) {
            case 0:
                return e_online;
            default:
                return null;
        }
    }
}
