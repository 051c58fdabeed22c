/*
 * Holds metadata for one user picture, with fields marked as database columns and uid as the id
 * column. It can be filled from a TUserPicInfo and crosses parcels through writeToParcel and
 * UserPicInfoCreator in a shared field order.
 */
package com.tencent.gamejoy.model.picture;

import TelreZo.TUserPicInfo;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Encrypt;
import com.tencent.component.db.annotation.Id;

public class UserPicInfo implements Parcelable {

    @Id(strategy = 1)
    @Encrypt
    public long uid;// 用户uin
    @Encrypt
    @Column
    public String url;// 图片url
    @Column
    public String fileId;
    @Column
    public String thumbUrl;
    @Column
    public String md5Sum;// MD5值
    @Column
    public long uploadTime;// 上传时间
    @Column
    public String parentId;// 父目录id
    @Column
    public String description;// 图片描述

    public UserPicInfo() {

    }

    /**
     * With a null argument every field keeps its default. Note that thumbUrl is filled from the
     * same source field as url.
     */
    public UserPicInfo(TUserPicInfo info) {
        super();
        if (info != null) {
            this.uid = info.uid;
            this.url = info.url;
            this.fileId = info.fileid;
            this.thumbUrl = info.url;
            this.md5Sum = info.picMd5sum;
            this.uploadTime = info.uploadTime;
            this.parentId = info.parentid;
            this.description = info.sPicDsec;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match UserPicInfoCreator.createFromParcel exactly, or later fields
        // are read into the wrong members.
        dest.writeLong(uid);
        dest.writeString(url);
        dest.writeString(fileId);
        dest.writeString(thumbUrl);
        dest.writeString(md5Sum);
        dest.writeLong(uploadTime);
        dest.writeString(parentId);
        dest.writeString(description);
    }

    public static final Parcelable.Creator CREATOR = new UserPicInfoCreator();

}
