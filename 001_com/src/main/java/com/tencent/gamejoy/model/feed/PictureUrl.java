package com.tencent.gamejoy.model.feed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picture address with its size. writeFields and readFields must mirror each other.
 */
public class PictureUrl implements Parcelable
{
    public String url;

    public int width;

    public int height;

    public PictureUrl()
    {
    }

    public PictureUrl( String url, int width, int height )
    {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    public void writeFields( Parcel out )
    {
        out.writeString( url );
        out.writeInt( width );
        out.writeInt( height );
    }

    public void readFields( Parcel in )
    {
        url = in.readString();
        width = in.readInt();
        height = in.readInt();
    }

    public void readFromParcel( Parcel in )
    {
        readFields( in );
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel out, int flags )
    {
        writeFields( out );
    }

    public static final Parcelable.Creator CREATOR = new PictureUrlCreator();
}
