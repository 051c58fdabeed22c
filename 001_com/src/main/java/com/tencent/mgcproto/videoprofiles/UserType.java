/*
 * Protobuf enum whose wire numbers, returned by getValue, skip 3 to 5 and start at -1, so they
 * never equal the ordinals. For example, USER_TYPE_LEVEL3_MANAGER has ordinal 4 but value 6.
 */
package com.tencent.mgcproto.videoprofiles;

import com.squareup.wire1.ProtoEnum;

public enum UserType
    implements ProtoEnum
{

    USER_TYPE_BLACK_USER(-1),
    USER_TYPE_GUEST(0),
    USER_TYPE_CLUB_MEMBER(1),
    USER_TYPE_INVITEE(2),
    USER_TYPE_LEVEL3_MANAGER(6),
    USER_TYPE_LEVEL2_MANAGER(7),
    USER_TYPE_LEVEL1_MANAGER(8),
    USER_TYPE_ROOM_OWNER(9),
    USER_TYPE_SUPER_MANAGER(10),
    USER_TYPE_QT_MANAGER(11),
    USER_TYPE_SYSTEM_SUPER_MANAGER(12),
    USER_TYPE_VICE_PRESIDENT(13);

    private final int value;

    private UserType(int i)
    {
        value = i;
    }

    public int getValue()
    {
        return value;
    }
}
