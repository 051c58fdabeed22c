package com.tencent.gamejoy.model.feed;

import android.os.Parcel;
import android.os.Parcelable;

public class CellChatGroup implements Parcelable
{
    public long groupId;

    public String groupName;

    public String groupIcon;

    public String groupDesc;

    public String jumpUrl;

    public String extraInfo;

    public String groupIntroduction;

    public String groupHeadUrl;

    public String relatedGameName;

    public String memberDescription;

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Field order must match what CellChatGroupCreator reads, so change both together.
     */
    @Override
    public void writeToParcel( Parcel out, int flags )
    {
        out.writeLong( groupId );
        out.writeString( groupName );
        out.writeString( groupIcon );
        out.writeString( groupDesc );
        out.writeString( jumpUrl );
        out.writeString( extraInfo );
    }

    public static final Parcelable.Creator CREATOR = new CellChatGroupCreator();
}
