/*
 * Parcelable creator for TopicMsg.UploadVideoInfo: it rebuilds each one through its Parcel
 * constructor and makes arrays of the requested size for unparceling.
 */
package com.tencent.gamejoy.ui.bbs;

import android.os.Parcel;
import android.os.Parcelable;

final class UploadVideoInfoCreator implements Parcelable.Creator<TopicMsg.UploadVideoInfo> {
    @Override
    public TopicMsg.UploadVideoInfo createFromParcel(Parcel source) {
        return new TopicMsg.UploadVideoInfo(source);
    }

    @Override
    public TopicMsg.UploadVideoInfo[] newArray(int size) {
        return new TopicMsg.UploadVideoInfo[size];
    }
}
