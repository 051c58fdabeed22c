/*
 * Parcelable reply under a comment, holding the replier, the user it addresses, its text and a
 * deletion flag.
 */
package com.tencent.gamejoy.model.feed;

import android.os.Parcel;
import android.os.Parcelable;

public class Reply implements Parcelable
{
    public long replyId;

    public User replier;

    public User atUser;

    public String content;

    public boolean isDeleted;

    public Comment parentComment;

    /** 本地发出、尚未回到服务器的回复 */
    public boolean isLocal;

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel out, int flags )
    {
        // Both users go out as nested parcelables with the caller's flags, and isDeleted goes out
        // as 1 or 0. Readers must consume the fields in this same order.
        out.writeLong( replyId );
        out.writeParcelable( replier, flags );
        out.writeParcelable( atUser, flags );
        out.writeString( content );
        out.writeInt( isDeleted ? 1 : 0 );
    }

    public static final Parcelable.Creator CREATOR = new ReplyCreator();
}
