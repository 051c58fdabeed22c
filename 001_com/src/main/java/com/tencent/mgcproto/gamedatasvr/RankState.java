/*
 * Maps the rank movements RISE and FALL to the wire values 1 and 2, which getValue returns.
 */
package com.tencent.mgcproto.gamedatasvr;

import com.squareup.wire1.ProtoEnum;

public enum RankState
    implements ProtoEnum
{
    RISE(1),
    FALL(2);

    private RankState(int value)
    {
        this.value = value;
    }

    public final int getValue()
    {
        return value;
    }

    private final int value;
}
