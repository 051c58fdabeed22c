/*
 * Rebuilds a NearbyPlayerInfo from a Parcel by reading its long id and then profile strings and
 * ints in one fixed sequence. That sequence must keep matching the order and types in which the
 * values were written.
 */
package com.tencent.gamejoy.model.profile;

import android.os.Parcel;
import android.os.Parcelable;

final class NearbyPlayerInfoCreator implements Parcelable.Creator {

	@Override
	public NearbyPlayerInfo createFromParcel(Parcel source) {
		NearbyPlayerInfo info = new NearbyPlayerInfo();
		info.uin = source.readLong();
		info.nickName = source.readString();
		info.gender = source.readInt();
		info.avatarUrl = source.readString();
		info.age = source.readInt();

		info.location = source.readString();
		info.gameLevel = source.readInt();
		info.signature = source.readString();
		info.gameDescription = source.readString();
		info.city = source.readString();

		return info;
	}

	@Override
	public NearbyPlayerInfo[] newArray(int size) {
		return new NearbyPlayerInfo[size];
	}
}
