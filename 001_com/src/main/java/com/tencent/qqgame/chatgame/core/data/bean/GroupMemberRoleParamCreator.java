/*
 * Rebuilds a GroupMemberRoleParam from a Parcel by reading a long, an int, a string and two longs,
 * in that written order, straight into its constructor.
 */
package com.tencent.qqgame.chatgame.core.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class GroupMemberRoleParamCreator implements Parcelable.Creator<GroupMemberRoleParam> {
	@Override
	public GroupMemberRoleParam createFromParcel(Parcel source) {
		return new GroupMemberRoleParam(source.readLong(), source.readInt(), source.readString(), source.readLong(),
				source.readLong());
	}

	@Override
	public GroupMemberRoleParam[] newArray(int size) {
		return new GroupMemberRoleParam[size];
	}
}
