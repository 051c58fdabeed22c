/*
 * Maps the platforms IOS and ANDROID to the wire values 0 and 1, which getValue returns.
 */
package com.tencent.mgcproto.gamedatasvr;

import com.squareup.wire1.ProtoEnum;

public enum PlatformID
    implements ProtoEnum
{
    IOS(0),
    ANDROID(1);

    private PlatformID(int value)
    {
        this.value = value;
    }

    public final int getValue()
    {
        return value;
    }

    private final int value;
}
