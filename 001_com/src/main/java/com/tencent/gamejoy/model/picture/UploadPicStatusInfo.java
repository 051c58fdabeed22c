package com.tencent.gamejoy.model.picture;

import android.os.Parcel;
import android.os.Parcelable;

import TelreZo.TPicUploadStatusRsp;

/**
 * 上传后的图片状态
 */
public class UploadPicStatusInfo implements Parcelable
{
    public String path;

    public String url;

    public int status;

    public String message;

    /** 服务器给的图片id */
    public String imgId;

    public UploadPicStatusInfo()
    {
    }

    /**
     * 服务器确认最后一个分包后的状态: 图片地址来自回应
     */
    public UploadPicStatusInfo( TPicUploadStatusRsp rsp )
    {
        url = rsp.url;
        imgId = rsp.fileid;
    }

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
        out.writeString( imgId );
    }

    public static final Parcelable.Creator CREATOR = new UploadPicStatusInfoCreator();
}
