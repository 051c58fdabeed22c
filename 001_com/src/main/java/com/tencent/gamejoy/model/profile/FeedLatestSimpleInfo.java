package com.tencent.gamejoy.model.profile;

import TelreZo.TFeedSimpleInfo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 最新一条动态的摘要
 */
public class FeedLatestSimpleInfo implements Parcelable
{
    public int type;

    public String title;

    public String summary;

    public FeedLatestSimpleInfo()
    {
    }

    /** null 给出空的摘要 */
    public FeedLatestSimpleInfo( TFeedSimpleInfo info )
    {
        if ( info != null )
        {
            type = info.type;
            title = info.title;
            summary = info.url;
        }
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Field order must match what FeedLatestSimpleInfoCreator reads.
     */
    @Override
    public void writeToParcel( Parcel out, int flags )
    {
        out.writeInt( type );
        out.writeString( title );
        out.writeString( summary );
    }

    public int getFeedType()
    {
        return type;
    }

    public String getFeedText()
    {
        return title;
    }

    /** 动态的图片地址（TFeedSimpleInfo.url） */
    public String getFeedImageUrl()
    {
        return summary;
    }

    public static final Parcelable.Creator CREATOR = new FeedLatestSimpleInfoCreator();
}
