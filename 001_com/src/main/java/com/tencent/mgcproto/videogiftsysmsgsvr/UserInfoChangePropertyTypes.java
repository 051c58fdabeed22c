/*
 * Protobuf enum with one constant, UserMuteState, whose getValue returns wire number 1 rather than
 * ordinal 0.
 */
package com.tencent.mgcproto.videogiftsysmsgsvr;

import com.squareup.wire1.ProtoEnum;

public enum UserInfoChangePropertyTypes
    implements ProtoEnum
{

    UserMuteState(1);

    private final int value;

    private UserInfoChangePropertyTypes(int i)
    {
        value = i;
    }

    public int getValue()
    {
        return value;
    }
}
