/*
 * Protobuf enum with one constant, SYB_VIDEO_GET_ROOM_INFO, whose wire number 1 is returned by
 * getValue.
 */
package com.tencent.mgcproto.videogiftsysmsgsvr;

import com.squareup.wire1.ProtoEnum;

public enum BusinessContext
    implements ProtoEnum
{

    SYB_VIDEO_GET_ROOM_INFO(1);
    
    private final int value;

    private BusinessContext(int value)
    {
        this.value = value;
    }

    public final int getValue()
    {
        return value;
    }
}
