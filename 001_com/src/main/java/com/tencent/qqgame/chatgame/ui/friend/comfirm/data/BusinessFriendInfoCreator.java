/*
 * Rebuilds a BusinessFriendInfo from a Parcel by reading its fields one at a time in a fixed
 * sequence.
 */
package com.tencent.qqgame.chatgame.ui.friend.comfirm.data;

import android.os.Parcel;
import android.os.Parcelable;

//好友信息的Parcel构造器
final class BusinessFriendInfoCreator implements Parcelable.Creator<BusinessFriendInfo> {
    @Override
    public BusinessFriendInfo createFromParcel(Parcel source) {
        // A Parcel carries no field names, so this order must match the order the object was
        // written in. A single shift misreads every field after it.
        BusinessFriendInfo businessFriendInfo = new BusinessFriendInfo();
        businessFriendInfo.uin = source.readLong();
        businessFriendInfo.nickName = source.readString();
        businessFriendInfo.gender = source.readInt();
        businessFriendInfo.age = source.readInt();
        businessFriendInfo.avatarUrl = source.readString();
        businessFriendInfo.gameLevel = source.readInt();
        businessFriendInfo.gameVipType = source.readInt();
        // The flag travels as an int, and any nonzero value reads as true.
        businessFriendInfo.online = (source.readInt() != 0);
        businessFriendInfo.recentPlayGameInfos = source.readArrayList(getClass().getClassLoader());
        return businessFriendInfo;
    }

    @Override
    public BusinessFriendInfo[] newArray(int size) {
        return new BusinessFriendInfo[size];
    }
}
