/*
 * Protobuf enum of three constants, each carrying the fixed integer wire value that getValue
 * returns.
 */
package com.tencent.mgcproto.videogiftsysmsgsvr;

import com.squareup.wire1.ProtoEnum;

public enum RoomInfoTidDefine
        implements ProtoEnum
{
    TID_RoomName(13), TID_RoomIntro(166), TID_RoomSnapShot(167);

    private final int value;

    private RoomInfoTidDefine(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return this.value;
    }
}
