/*
 * Maps the item kinds HERO and PRODUCT to the wire values 1 and 22, which getValue returns.
 */
package com.tencent.mgcproto.gamedatasvr;

import com.squareup.wire1.ProtoEnum;

public enum ItemType
    implements ProtoEnum
{
    HERO(1),
    PRODUCT(22);

    private ItemType(int value)
    {
        this.value = value;
    }

    public final int getValue()
    {
        return value;
    }

    private final int value;
}
