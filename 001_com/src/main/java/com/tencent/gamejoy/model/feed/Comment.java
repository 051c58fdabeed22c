/*
 * Parcelable feed comment holding its author, its text, a deletion flag and the replies attached
 * under it.
 */
package com.tencent.gamejoy.model.feed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Comment implements Parcelable
{
    public long commentId;

    public User commentUser;

    public String content;

    public boolean isDeleted;

    public ArrayList replies;

    public int replyCount;

    /** 本地发出、尚未回到服务器的评论 */
    public boolean isLocal;

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel out, int flags )
    {
        // Fields are written in this order. The author goes out as a nested parcelable and
        // isDeleted as 1 or 0. replies is written as a list, so its elements must be types the
        // parcel can write.
        out.writeLong( commentId );
        out.writeParcelable( commentUser, flags );
        out.writeString( content );
        out.writeInt( isDeleted ? 1 : 0 );
        out.writeList( replies );
        out.writeInt( replyCount );
    }

    public static final Parcelable.Creator CREATOR = new CommentCreator();

}
