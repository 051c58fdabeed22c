package com.tencent.qqgame.chatgame.ui.friend.comfirm.data;

import android.os.Parcel;
import android.os.Parcelable;

//最近访问者信息的Parcel构造器
final class RecentVistorInfoCreator implements Parcelable.Creator<RecentVistorInfo> {
    @Override
    public RecentVistorInfo createFromParcel(Parcel source) {
        // Here the avatar URL comes before age, unlike the friend creators; keep this order
        // matched to the writer.
        RecentVistorInfo recentVistorInfo = new RecentVistorInfo();
        recentVistorInfo.uin = source.readLong();
        recentVistorInfo.nickName = source.readString();
        recentVistorInfo.gender = source.readInt();
        recentVistorInfo.avatarUrl = source.readString();
        recentVistorInfo.age = source.readInt();
        recentVistorInfo.signature = source.readString();
        return recentVistorInfo;
    }

    @Override
    public RecentVistorInfo[] newArray(int size) {
        return new RecentVistorInfo[size];
    }
}
