/*
 * Parcelable holder of a feed's shared metadata: its type, time, id, flag and source phone, plus
 * the action a tap on the content triggers.
 */
package com.tencent.gamejoy.model.feed;

import android.os.Parcel;
import android.os.Parcelable;

public class CellCommonInfo implements Parcelable
{
    public int feedType;

    public long feedTime;

    public String feedId;

    public boolean flagged;

    public int extraType;

    public String sourcePhone;
    
    public int contentActionType;

    public String contentActionUrl;

    public long contentActionGameId;

    /** 本地伪造的动态（上传中的视频） */
    public boolean isLocal;
    

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel out, int flags )
    {
        // Fields are written in this fixed order, and any reader must consume them in exactly the
        // same order. flagged goes out as an int, 1 for true and 0 for false.
        out.writeString( feedId );
        out.writeInt( flagged ? 1 : 0 );
        out.writeInt( feedType );
        out.writeInt( extraType );
        out.writeLong( feedTime );
        out.writeString( sourcePhone );

        out.writeInt( contentActionType );
        out.writeString( contentActionUrl );
        out.writeLong( contentActionGameId );
    }

    public static final Parcelable.Creator CREATOR = new CellCommonInfoCreator();

}
