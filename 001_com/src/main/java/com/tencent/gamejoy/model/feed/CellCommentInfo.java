package com.tencent.gamejoy.model.feed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CellCommentInfo implements Parcelable
{
    /** 评论（Comment） */
    public ArrayList comments;

    public int commentCount;

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Field order must match what CellCommentInfoCreator reads, so change both together.
     */
    @Override
    public void writeToParcel( Parcel out, int flags )
    {
        out.writeList( comments );
        out.writeInt( commentCount );
    }

    public static final Parcelable.Creator CREATOR = new CellCommentInfoCreator();
}
