/*
 * package com.tencent.qqgame.chatgame.core.data.bean;
 */
package com.tencent.qqgame.chatgame.core.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class GangUserInfoCreator implements Parcelable.Creator<GangUserInfo> {
	@Override
	public GangUserInfo createFromParcel(Parcel source) {
		// The reads must follow exactly the order and types the writer used: long, long, three
		// strings, two ints, two strings, four ints, long. A single shift misreads every later
		// field.
		GangUserInfo info = new GangUserInfo();
		info.uin = source.readLong();
		info.gangId = source.readLong();
		info.iconUrl = source.readString();
		info.nickName = source.readString();
		info.remarkName = source.readString();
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
	public GangUserInfo[] newArray(int size) {
		return new GangUserInfo[size];
	}
}
