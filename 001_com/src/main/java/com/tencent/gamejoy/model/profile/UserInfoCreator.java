/*
 * Rebuilds a UserInfo from a Parcel by reading twelve values in one fixed order. These are the id,
 * nickname, account, gender, age and update time, then the avatar, location and signature strings,
 * and finally the level and VIP type.
 */
package com.tencent.gamejoy.model.profile;

import android.os.Parcel;
import android.os.Parcelable;

final class UserInfoCreator implements Parcelable.Creator
{
	@Override
	public UserInfo createFromParcel( Parcel source )
	{
		UserInfo userInfo = new UserInfo();
		userInfo.uin = source.readLong();
		userInfo.nickName = source.readString();
		userInfo.sybAccount = source.readString();
		userInfo.gender = source.readInt();
		userInfo.age = source.readInt();
		userInfo.lastUpdateTime = source.readLong();
		userInfo.avatarUrl = source.readString();
		userInfo.province = source.readString();
		userInfo.city = source.readString();
		userInfo.signature = source.readString();
		userInfo.gameLevel = source.readInt();
		userInfo.gameVipType = source.readInt();
		return userInfo;
	}

	@Override
	public UserInfo[] newArray( int size )
	{
		return new UserInfo[size];
	}
}
