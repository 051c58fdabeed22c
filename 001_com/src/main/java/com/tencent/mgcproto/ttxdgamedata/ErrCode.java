/*
 * Protocol enum of numeric result codes; getValue returns each wire number, and the five values 0
 * to 4 match each constant's ordinal.
 */
package com.tencent.mgcproto.ttxdgamedata;

import com.squareup.wire1.ProtoEnum;

public enum ErrCode implements ProtoEnum {
    ERR_CODE_OK(0),
    ERR_CODE_SERVER_ERR(1),
    ERR_CODE_SERVER_TIMEOUT(2),
    ERR_CODE_DATA_NOT_EXIST(3),
    ERR_CODE_INVALID_INPUT(4);
    
    private final int value;

    private ErrCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
