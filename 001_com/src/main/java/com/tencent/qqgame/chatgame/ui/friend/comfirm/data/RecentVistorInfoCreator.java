/*
 * Rebuilds a RecentVistorInfo from a Parcel, reading the visitor's uin, nickname, gender, avatar
 * URL, level and extra text in that order.
 */
package com.tencent.qqgame.chatgame.ui.friend.comfirm.data;

import android.os.Parcel;
import android.os.Parcelable;

//最近访问者信息的Parcel构造器
final class RecentVistorInfoCreator implements Parcelable.Creator<RecentVistorInfo> {
    @Override
    public RecentVistorInfo createFromParcel(Parcel source) {
        // A mismatch with the write order need not raise an error, and values can land in the
        // wrong fields instead.
        RecentVistorInfo recentVistorInfo = new RecentVistorInfo();
        recentVistorInfo.visitorUin = source.readLong();
        recentVistorInfo.visitorNickName = source.readString();
        recentVistorInfo.visitorGender = source.readInt();
        recentVistorInfo.visitorAvatarUrl = source.readString();
        recentVistorInfo.visitorLevel = source.readInt();
        recentVistorInfo.visitorExtra = source.readString();
        return recentVistorInfo;
    }

    @Override
    public RecentVistorInfo[] newArray(int size) {
        return new RecentVistorInfo[size];
    }
}
