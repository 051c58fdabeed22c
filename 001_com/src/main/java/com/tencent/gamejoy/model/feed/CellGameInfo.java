package com.tencent.gamejoy.model.feed;

import android.os.Parcel;
import android.os.Parcelable;

public class CellGameInfo implements Parcelable
{
    public long gameId;

    public String gameName;

    public String iconUrl;

    public String gameType;

    public float score;

    public String description;

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Field order must match what CellGameInfoCreator reads, so change both together.
     */
    @Override
    public void writeToParcel( Parcel out, int flags )
    {
        out.writeLong( gameId );
        out.writeString( gameName );
        out.writeString( iconUrl );
        out.writeString( gameType );
        out.writeFloat( score );
        out.writeString( description );
    }

    public static final Parcelable.Creator CREATOR = new CellGameInfoCreator();
}
