package com.tencent.gamejoy.model.feed;

import android.os.Parcel;
import android.os.Parcelable;

public class CellInfomation implements Parcelable
{
    public String title;

    public String summary;

    public String imageUrl;

    public String jumpUrl;

    public int type;

    public String content;

    public String picUrl;

    public String actionUrl;

    public int actionType;

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Field order must match what CellInfomationCreator reads, so change both together.
     */
    @Override
    public void writeToParcel( Parcel out, int flags )
    {
        out.writeString( title );
        out.writeString( summary );
        out.writeString( imageUrl );
        out.writeString( jumpUrl );
        out.writeInt( type );
    }

    public static final Parcelable.Creator CREATOR = new CellInfomationCreator();
}
