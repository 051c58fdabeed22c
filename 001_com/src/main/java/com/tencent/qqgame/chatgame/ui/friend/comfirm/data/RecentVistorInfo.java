/*
 * Recent visitor entry passed as a Parcelable. Its fields start at zero or at empty strings, so an
 * untouched entry writes no null strings.
 */
package com.tencent.qqgame.chatgame.ui.friend.comfirm.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 最近访客信息
 *
 */
public class RecentVistorInfo implements Parcelable {

    long visitorUin = 0;
    String visitorNickName = "";
    int visitorGender = 0;
    String visitorAvatarUrl = "";
    int visitorLevel = 0;
    String visitorExtra = "";

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fields are written in declaration order, and the reader behind CREATOR must match
        // it.
        dest.writeLong(this.visitorUin);
        dest.writeString(this.visitorNickName);
        dest.writeInt(this.visitorGender);
        dest.writeString(this.visitorAvatarUrl);
        dest.writeInt(this.visitorLevel);
        dest.writeString(this.visitorExtra);
    }

    public static final Creator CREATOR = new RecentVistorInfoCreator();
}
