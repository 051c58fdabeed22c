/*
 * Rebuilds a UserPicInfo from a Parcel by reading uid, url, fileId, thumbUrl, md5Sum, uploadTime,
 * parentId and description in the order UserPicInfo.writeToParcel writes them.
 */
package com.tencent.gamejoy.model.picture;

import android.os.Parcel;
import android.os.Parcelable;

final class UserPicInfoCreator implements Parcelable.Creator {

    @Override
    public UserPicInfo createFromParcel(Parcel source) {
        UserPicInfo info = new UserPicInfo();
        info.uid = source.readLong();
        info.url = source.readString();
        info.fileId = source.readString();
        info.thumbUrl = source.readString();
        info.md5Sum = source.readString();
        info.uploadTime = source.readLong();
        info.parentId = source.readString();
        info.description = source.readString();

        return info;

    }

    @Override
    public UserPicInfo[] newArray(int size) {
        return new UserPicInfo[size];
    }

}
