package com.tencent.qqgame.chatgame.core.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The read order must match the writer exactly: uin, iconUrl, nickName, sex, age, star, place,
 * sign, the typed GameInfo list, then gameLevel and gameVipType.
 */
final class FriendInfoCreator implements Parcelable.Creator<FriendInfo>
{
	@Override
	public FriendInfo createFromParcel(Parcel in)
	{
		FriendInfo friendInfo = new FriendInfo();
		friendInfo.uin = in.readLong();
		friendInfo.iconUrl = in.readString();
		friendInfo.nickName = in.readString();
		friendInfo.sex = in.readInt();
		friendInfo.age = in.readInt();
		friendInfo.star = in.readInt();
		friendInfo.place = in.readString();
		friendInfo.sign = in.readString();
		in.readTypedList(friendInfo.recentGames, GameInfo.CREATOR);
		friendInfo.gameLevel = in.readInt();
		friendInfo.gameVipType = in.readInt();
		return friendInfo;
	}

	@Override
	public FriendInfo[] newArray(int size)
	{
		return new FriendInfo[size];
	}
}
