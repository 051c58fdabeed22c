/*
 * Rebuilds an ImageItemInfo from a Parcel by reading its fields in a fixed order. The writer must
 * put them into the parcel in that same order. Booleans arrive as ints, where any nonzero value
 * means true.
 */
package com.tencent.gamejoy.model.picture;

import android.os.Parcel;
import android.os.Parcelable;

final class ImageItemInfoCreator implements Parcelable.Creator {

    @Override
    public ImageItemInfo createFromParcel(Parcel source) {
        ImageItemInfo info = new ImageItemInfo();
        info.uid = source.readLong();
        info.imageUrl = source.readString();
        info.description = source.readString();
        info.viewCount = source.readInt();
        info.likeCount = source.readInt();
        info.time = source.readInt();
        info.imageId = source.readString();
        // A nonzero int becomes true and zero becomes false.
        info.likedByMe = source.readInt() !=0?true:false;

        return info;

    }

    @Override
    public ImageItemInfo[] newArray(int size) {
        return new ImageItemInfo[size];
    }

}
