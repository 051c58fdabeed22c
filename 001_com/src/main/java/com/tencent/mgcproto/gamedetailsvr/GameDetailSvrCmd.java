/*
 * Protobuf enum with a single command constant whose getValue returns its fixed wire number 13944.
 */
package com.tencent.mgcproto.gamedetailsvr;

import com.squareup.wire1.ProtoEnum;

public enum GameDetailSvrCmd implements ProtoEnum {
    CMD_GameDetailSvr(13944);

    private final int value;

    GameDetailSvrCmd(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
