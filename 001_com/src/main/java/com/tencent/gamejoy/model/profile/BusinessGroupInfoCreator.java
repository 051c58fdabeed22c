/*
 * Rebuilds a BusinessGroupInfo from a Parcel by reading group id, name and sort id in that order,
 * which must mirror how the object is written.
 */
package com.tencent.gamejoy.model.profile;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * {@link BusinessGroupInfo} 解析
 * 
 */
final class BusinessGroupInfoCreator implements Parcelable.Creator<BusinessGroupInfo> {
    @Override
    public BusinessGroupInfo createFromParcel(Parcel source) {
        BusinessGroupInfo groupInfo = new BusinessGroupInfo();
        groupInfo.groupId = source.readInt();
        groupInfo.groupName = source.readString();
        groupInfo.groupSortId = source.readInt();
        return groupInfo;
    }

    @Override
    public BusinessGroupInfo[] newArray(int size) {
        // Negative sizes are clamped to 0.
        return new BusinessGroupInfo[Math.max(size, 0)];
    }
}
