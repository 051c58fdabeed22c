/*
 * Holds a single command code; getValue returns the fixed number declared on its only constant.
 */
package com.tencent.mgcproto.gamedatasvr;

import com.squareup.wire1.ProtoEnum;

public enum GameDataCmd implements ProtoEnum {
    CMD_GameDataSvr(13831);   //GameDataSvr的命令字 

    private final int value;

    private GameDataCmd(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
