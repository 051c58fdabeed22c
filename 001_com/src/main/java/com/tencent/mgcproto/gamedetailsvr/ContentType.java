/*
 * Protobuf enum of ad content kinds numbered 0 through 7 with no gaps; getValue returns the number
 * written to the wire, AD_OTHER being 0.
 */
package com.tencent.mgcproto.gamedetailsvr;

import com.squareup.wire1.ProtoEnum;

public enum ContentType implements ProtoEnum {
    AD_OTHER(0),
    AD_GIFT(1),
    AD_BBS(2),
    AD_ACTION(3),
    AD_TOPIC(4),
    AD_VIDEO(5),
    AD_LIVE(6),
    AD_CHANNEL(7);

    private final int value;

    ContentType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
