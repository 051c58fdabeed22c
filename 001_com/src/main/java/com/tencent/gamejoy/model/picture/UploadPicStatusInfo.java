package com.tencent.gamejoy.model.picture;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 上传后的图片状态
 */
public class UploadPicStatusInfo implements Parcelable
{
    public String path;

    public String url;

    public int status;

    public String message;

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Field order must match what UploadPicStatusInfoCreator reads.
     */
    @Override
    public void writeToParcel( Parcel out, int flags )
    {
        out.writeString( path );
        out.writeString( url );
        out.writeInt( status );
        out.writeString( message );
    }

    public static final Parcelable.Creator CREATOR = new UploadPicStatusInfoCreator();
}
