/*
 * Protobuf enum of sub-command numbers 1 to 3, from SUBCMD_GetGameDetail through SUBCMD_GetAds,
 * with getValue returning the number sent on the wire.
 */
package com.tencent.mgcproto.gamedetailsvr;

import com.squareup.wire1.ProtoEnum;

public enum GameDatailSvrSubCmd implements ProtoEnum {
    SUBCMD_GetGameDetail(1),
    SUBCMD_GetCdkey(2),
    SUBCMD_GetAds(3);

    private final int value;

    GameDatailSvrSubCmd(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
