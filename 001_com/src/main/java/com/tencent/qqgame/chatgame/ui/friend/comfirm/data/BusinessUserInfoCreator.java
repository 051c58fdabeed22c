/*
 * Rebuilds a BusinessUserInfo from a Parcel, reading basic profile fields, then game, contact and
 * flag fields, two game lists, an update time, and address and background fields.
 */
package com.tencent.qqgame.chatgame.ui.friend.comfirm.data;

import android.os.Parcel;
import android.os.Parcelable;

//用户信息的Parcel构造器
final class BusinessUserInfoCreator implements Parcelable.Creator<BusinessUserInfo> {
    @Override
    public BusinessUserInfo createFromParcel(Parcel source) {
        // Every read must line up with the write sequence, including the two list reads and the
        // long update time between the strings. Adding or dropping a field on either side corrupts
        // every field after it.
        BusinessUserInfo businessUserInfo = new BusinessUserInfo();
        businessUserInfo.uin = source.readLong();
        businessUserInfo.nickName = source.readString();
        businessUserInfo.gender = source.readInt();
        businessUserInfo.age = source.readInt();

        businessUserInfo.avatarUrl = source.readString();
        businessUserInfo.gameLevel = source.readInt();
        businessUserInfo.gameVipType = source.readInt();

        businessUserInfo.remarkName = source.readString();
        businessUserInfo.groupName = source.readString();
        businessUserInfo.birthday = source.readString();
        businessUserInfo.phone = source.readString();
        businessUserInfo.flag1 = source.readInt();
        businessUserInfo.flag2 = source.readInt();
        businessUserInfo.flag3 = source.readInt();
        businessUserInfo.extra = source.readString();
        // readArrayList unmarshals the list elements with this creator's class loader, so the
        // element types must be loadable from it.
        businessUserInfo.recentPlayGames = source.readArrayList(getClass().getClassLoader());
        businessUserInfo.updateTime = source.readLong();

        businessUserInfo.signature = source.readString();
        businessUserInfo.province = source.readString();
        businessUserInfo.city = source.readString();
        businessUserInfo.district = source.readString();
        businessUserInfo.hometown = source.readString();
        businessUserInfo.school = source.readString();
        businessUserInfo.recentGames = source.readArrayList(getClass().getClassLoader());
        businessUserInfo.company = source.readString();
        businessUserInfo.level = source.readInt();
        businessUserInfo.status = source.readInt();
        return businessUserInfo;
    }

    /**
     * Returns an array of null slots of the requested size, as the Parcelable.Creator contract
     * expects.
     */
    @Override
    public BusinessUserInfo[] newArray(int size) {
        return new BusinessUserInfo[size];
    }
}
