/*
 * Result codes as protobuf enum constants. getValue returns each constant's declared number, 0 to
 * 9, and not its ordinal, so reordering the constants leaves their encoded values unchanged.
 */
package com.tencent.mgcproto.topicsvr;

import com.squareup.wire1.ProtoEnum;

public enum ErrCode implements ProtoEnum {
    ERR_CODE_OK(0),
    ERR_CODE_SERVER_ERR(1),
    ERR_CODE_SERVER_TIMEOUT(2),
    ERR_CODE_DATA_NOT_EXIST(3),
    ERR_CODE_INVALID_INPUT(4),
    ERR_CODE_INVALID_OP(5),
    ERR_CODE_DIRTY_WORD(6),
    ERR_CODE_INVALID_LENGTH(7),
    ERR_CODE_INVALID_TIME_INTERVAL(8),
    ERR_CODE_TOPIC_TITLE_NOT_EXIST(9);
    
    private final int value;

    private ErrCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
