package com.tencent.gamejoy.model.profile;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 与好友的共同点：共同好友、群、游戏的数量
 */
public class FriendCommTypeInfo implements Parcelable
{
    public int type;

    public int friendCount;

    public int groupCount;

    public int gameCount;

    /** 关系类型、VIP类型、关注关系，个人中心按它们定下按钮状态 state */
    public int relationType;

    public int vipType;

    public int followRelationType;

    public int state;

    public int operateState;

    public int operateSubState;

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Field order must match what FriendCommTypeInfoCreator reads.
     */
    @Override
    public void writeToParcel( Parcel out, int flags )
    {
        out.writeInt( type );
        out.writeInt( friendCount );
        out.writeInt( groupCount );
        out.writeInt( gameCount );
    }

    public static final Parcelable.Creator CREATOR = new FriendCommTypeInfoCreator();
}
