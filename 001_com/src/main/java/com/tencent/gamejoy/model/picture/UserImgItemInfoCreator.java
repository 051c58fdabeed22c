/*
 * Rebuilds a UserImgItemInfo from a Parcel by reading all its fields in the order
 * UserImgItemInfo.writeToParcel writes them, ending with distance.
 */
package com.tencent.gamejoy.model.picture;

import android.os.Parcel;
import android.os.Parcelable;

final class UserImgItemInfoCreator implements Parcelable.Creator {

    @Override
    public UserImgItemInfo createFromParcel(Parcel source) {
        // The no-argument constructor leaves every field at its default until the reads below fill
        // them.
        UserImgItemInfo info = new UserImgItemInfo();
        info.uid = source.readLong();
        info.imageUrl = source.readString();
        info.description = source.readString();
        info.viewCount = source.readInt();
        info.likeCount = source.readInt();
        info.time = source.readInt();
        info.imageId = source.readString();
        // A nonzero int becomes true, matching the 1 or 0 the writer emits.
        info.likedByMe = source.readInt() != 0 ? true : false;
        info.face = source.readString();
        info.nickName = source.readString();
        info.gender = source.readInt();
        info.age = source.readInt();
        info.birthday = source.readLong();
        info.country = source.readString();
        info.province = source.readString();
        info.city = source.readString();
        info.mood = source.readString();
        info.flag = source.readInt();
        info.level = source.readInt();
        info.distance = source.readString();
        return info;
    }

    @Override
    public UserImgItemInfo[] newArray(int size) {
        return new UserImgItemInfo[size];
    }

}
