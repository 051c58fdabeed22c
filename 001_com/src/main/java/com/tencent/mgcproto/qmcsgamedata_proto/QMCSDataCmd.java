/*
 * Declares one command constant, and getValue returns its wire integer; every QMCSDataCmd value
 * carries that number.
 */
package com.tencent.mgcproto.qmcsgamedata_proto;

import com.squareup.wire1.ProtoEnum;

public enum QMCSDataCmd implements ProtoEnum {
    CMD_QMCSGAMEDATA(13936);

    private final int value;

    QMCSDataCmd(int value) {
        this.value = value;
    }

    @Override public int getValue() {
        return value;
    }
}
