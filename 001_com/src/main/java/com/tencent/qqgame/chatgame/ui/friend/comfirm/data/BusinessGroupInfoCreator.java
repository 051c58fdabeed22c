/*
 * Rebuilds a BusinessGroupInfo from a Parcel by reading group id, name and sort id in the order
 * they were written.
 */
package com.tencent.qqgame.chatgame.ui.friend.comfirm.data;

import android.os.Parcel;
import android.os.Parcelable;

//分组信息的Parcel构造器
final class BusinessGroupInfoCreator implements Parcelable.Creator<BusinessGroupInfo> {
    @Override
    public BusinessGroupInfo createFromParcel(Parcel source) {
        BusinessGroupInfo businessGroupInfo = new BusinessGroupInfo();
        businessGroupInfo.groupId = source.readInt();
        businessGroupInfo.groupName = source.readString();
        businessGroupInfo.groupSortId = source.readInt();
        return businessGroupInfo;
    }

    /**
     * Sizes arrays of parcelled groups; every slot starts out null.
     */
    @Override
    public BusinessGroupInfo[] newArray(int size) {
        return new BusinessGroupInfo[size];
    }
}
