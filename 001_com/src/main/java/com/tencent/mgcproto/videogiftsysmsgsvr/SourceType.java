/*
 * Protobuf enum whose getValue returns wire numbers 1 and 2, not the ordinals 0 and 1.
 */
package com.tencent.mgcproto.videogiftsysmsgsvr;

import com.squareup.wire1.ProtoEnum;

public enum SourceType
    implements ProtoEnum
{

    INDEX_RECOMMEND(1),
    MORE(2);

    private final int value;

    private SourceType(int i)
    {
        value = i;
    }

    public int getValue()
    {
        return value;
    }
}
