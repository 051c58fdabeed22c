/*
 * Defines one command constant whose getValue reports 0x3621 as its protocol number.
 */
package com.tencent.mgcproto.ttxdgamedata;

import com.squareup.wire1.ProtoEnum;

public enum TTXDDataCmd implements ProtoEnum {
    /**
     *数据服务消息
     */
    CMD_TTXDGAMEDATA(0x3621);

    private final int value;

    TTXDDataCmd(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
