package com.tencent.gamejoy.model.feed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CellContent implements Parcelable
{
    public String title;

    public String summary;

    public String content;

    /** 图片（PictureItem） */
    public ArrayList pictures;

    public FeedVideoInfo video;

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Field order must match what CellContentCreator reads, so change both together.
     */
    @Override
    public void writeToParcel( Parcel out, int flags )
    {
        out.writeString( title );
        out.writeString( summary );
        out.writeList( pictures );
        out.writeParcelable( video, flags );
    }

    public static final Parcelable.Creator CREATOR = new CellContentCreator();
}
