/*
 * Rebuilds a BusinessFriendInfo from a Parcel by reading its fields one by one in a fixed order.
 * The writing side must use the same order, or every later field is shifted.
 */
package com.tencent.gamejoy.model.profile;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * {@link BusinessFriendInfo} 解析
 * 
 */
final class BusinessFriendInfoCreator implements Parcelable.Creator<BusinessFriendInfo> {
    @Override
    public BusinessFriendInfo createFromParcel(Parcel source) {
        BusinessFriendInfo friendInfo = new BusinessFriendInfo();
        friendInfo.uin = source.readLong();
        friendInfo.nickName = source.readString();
        friendInfo.sybAccount = source.readString();
        friendInfo.defaultSybAccount = source.readString();
        friendInfo.gender = source.readInt();
        friendInfo.age = source.readInt();
        friendInfo.avatarUrl = source.readString();
        friendInfo.gameLevel = source.readInt();
        friendInfo.gameVipType = source.readInt();
        // Any non-zero int counts as online, so 0 reads back false and 1 or 2 read back true.
        friendInfo.online = source.readInt() == 0 ? false : true;
        friendInfo.recentPlayGameInfos = source.readArrayList(getClass().getClassLoader());
        return friendInfo;
    }

    @Override
    public BusinessFriendInfo[] newArray(int size) {
        // A negative size is clamped to 0, so newArray(-1) gives an empty array instead of
        // throwing.
        return new BusinessFriendInfo[Math.max(size, 0)];
    }
}
