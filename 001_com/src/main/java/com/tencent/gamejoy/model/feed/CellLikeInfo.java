package com.tencent.gamejoy.model.feed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CellLikeInfo implements Parcelable
{
    public int likeCount;

    public boolean isLiked;

    public ArrayList likers = new ArrayList();

    /** 赞的人数，来自服务器 */
    public int praiseCount;

    public boolean havePraise;

    /** 赞的人（User） */
    public ArrayList praisers = new ArrayList();

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Field order must match what CellLikeInfoCreator reads, so change both together.
     */
    @Override
    public void writeToParcel( Parcel out, int flags )
    {
        out.writeInt( likeCount );
        out.writeInt( isLiked ? 1 : 0 );
        out.writeList( likers );
    }

    public static final Parcelable.Creator CREATOR = new CellLikeInfoCreator();
}
