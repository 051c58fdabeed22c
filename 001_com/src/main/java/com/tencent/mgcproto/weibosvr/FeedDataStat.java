/*
 * Protocol enum of four feed-data status codes numbered 1 to 4; getValue returns that number, and
 * no constant uses 0.
 */
package com.tencent.mgcproto.weibosvr;

import com.squareup.wire1.ProtoEnum;

public enum FeedDataStat implements ProtoEnum {
    FEED_DATA_STAT_DELETED(1),
    FEED_DATA_STAT_VERIFY(2),
    FEED_DATA_STAT_FORBID_TRAN(3),
    FEED_DATA_STAT_BLACK(4);

    private final int value;

    private FeedDataStat(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
