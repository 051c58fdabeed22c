package com.tencent.gamejoy.model.feed;

import android.os.Parcel;
import android.os.Parcelable;

public class CellSourceInfo implements Parcelable
{
    public String sourceName;

    public int sourceType;

    public String iconUrl;

    public long sourceId;

    public String jumpUrl;

    public int actionType;

    public String actionUrl;

    public long gameId;

    public String sourceDesc;

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Field order must match what CellSourceInfoCreator reads, so change both together.
     */
    @Override
    public void writeToParcel( Parcel out, int flags )
    {
        out.writeString( sourceName );
        out.writeInt( sourceType );
        out.writeString( iconUrl );
        out.writeLong( sourceId );
        out.writeString( jumpUrl );
    }

    public static final Parcelable.Creator CREATOR = new CellSourceInfoCreator();
}
