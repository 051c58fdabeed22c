/*
 * Rebuilds an UploadPicStatusInfo from a Parcel by reading path, url, status, message and image id
 * in that order. The writer must use the identical order, or fields land in the wrong slots.
 */
package com.tencent.gamejoy.model.picture;

import android.os.Parcel;
import android.os.Parcelable;

final class UploadPicStatusInfoCreator implements Parcelable.Creator {

    @Override
    public UploadPicStatusInfo createFromParcel(Parcel source) {
        UploadPicStatusInfo info = new UploadPicStatusInfo();
        info.path = source.readString();
        info.url = source.readString();
        info.status = source.readInt();
        info.message = source.readString();
        info.imgId = source.readString();

        return info;

    }

    @Override
    public UploadPicStatusInfo[] newArray(int size) {

        return new UploadPicStatusInfo[size];
    }

}
