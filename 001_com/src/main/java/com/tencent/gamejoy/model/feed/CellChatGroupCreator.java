/*
 * Rebuilds a CellChatGroup from a Parcel, field by field.
 */
package com.tencent.gamejoy.model.feed;

import android.os.Parcel;
import android.os.Parcelable;

final class CellChatGroupCreator implements Parcelable.Creator<CellChatGroup> {
	@Override
	public CellChatGroup[] newArray(int arg0) {
		return new CellChatGroup[0];
	}

	@Override
	public CellChatGroup createFromParcel(Parcel source) {
		CellChatGroup chatGroup = new CellChatGroup();
		// Fields are read in a fixed order, one long then five strings; a writer using any other
		// order would shift every later value.
		chatGroup.groupId = source.readLong();
		chatGroup.groupName = source.readString();
		chatGroup.groupIcon = source.readString();
		chatGroup.groupDesc = source.readString();
		chatGroup.jumpUrl = source.readString();
		chatGroup.extraInfo = source.readString();
		return chatGroup;
	}
}
