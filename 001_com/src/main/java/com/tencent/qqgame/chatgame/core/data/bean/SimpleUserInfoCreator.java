/*
 * Rebuilds a SimpleUserInfo from a Parcel field by field. The layout is the GangUserInfo one
 * without gangId and remarkName, and the read order must match the writer exactly.
 */
package com.tencent.qqgame.chatgame.core.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class SimpleUserInfoCreator implements Parcelable.Creator<SimpleUserInfo> {
	@Override
	public SimpleUserInfo createFromParcel(Parcel source) {
		SimpleUserInfo info = new SimpleUserInfo();
		info.uin = source.readLong();
		info.iconUrl = source.readString();
		info.nickName = source.readString();
		info.sex = source.readInt();
		info.age = source.readInt();
		info.place = source.readString();
		info.sign = source.readString();
		info.gameLevel = source.readInt();
		info.gameVipType = source.readInt();
		info.constellation = source.readInt();
		info.newMemberFlag = source.readInt();
		info.enterDate = source.readLong();
		return info;
	}

	@Override
	public SimpleUserInfo[] newArray(int size) {
		return new SimpleUserInfo[size];
	}
}
