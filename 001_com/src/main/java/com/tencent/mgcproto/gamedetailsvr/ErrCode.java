/*
 * Protobuf enum of result codes where ERR_CODE_OK is 0 and the four failure kinds take 1 through
 * 4; getValue returns that wire number.
 */
package com.tencent.mgcproto.gamedetailsvr;

import com.squareup.wire1.ProtoEnum;

public enum ErrCode implements ProtoEnum {
    ERR_CODE_OK(0),
    ERR_CODE_SERVER_ERR(1),
    ERR_CODE_SERVER_TIMEOUT(2),
    ERR_CODE_DATA_NOT_EXIST(3),
    ERR_CODE_INVALID_INPUT(4);

    private final int value;

    ErrCode(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
