/*
 * Lists the broadcast kinds as protobuf enum constants, each carrying a fixed wire number from 1
 * to 4 that getValue returns, for example 2 for BROADCAST_TYPE_PUBLIC_WORD.
 */
package com.tencent.mgcproto.videobroadcastsvr;

import com.squareup.wire1.ProtoEnum;

/**
 * 广播类型枚举
 */
public enum BroadcastType implements ProtoEnum {
    BROADCAST_TYPE_PRESENT_GIFT(1), // 送礼
    BROADCAST_TYPE_PUBLIC_WORD(2), // 公屏信息
    BROADCAST_TYPE_FORBID_WORD_NOTIFY(3), // 禁言通知
    BROADCAST_TYPE_USER_TYPE_CHANGE_NOTIFY(4), // 用户身份变更通知
    ;

    private final int value;

    private BroadcastType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
