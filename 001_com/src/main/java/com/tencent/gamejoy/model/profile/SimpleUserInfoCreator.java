/*
 * Rebuilds a SimpleUserInfo from a Parcel with twelve reads in one fixed order, ending with the
 * blue and red VIP ints. A new field must be added at the same place in both the writing and the
 * reading order.
 */
package com.tencent.gamejoy.model.profile;

import android.os.Parcel;
import android.os.Parcelable;

final class SimpleUserInfoCreator implements Parcelable.Creator {

	@Override
	public SimpleUserInfo createFromParcel(Parcel source) {
		SimpleUserInfo userInfo = new SimpleUserInfo();
		userInfo.uin = source.readLong();
		userInfo.nickName = source.readString();
		userInfo.gender = source.readInt();
		userInfo.faceUrl = source.readString();
		userInfo.relationType = source.readInt();
		userInfo.age = source.readInt();
		userInfo.constellation = source.readString();
		userInfo.locationName = source.readString();
		userInfo.locationDescription = source.readString();
		userInfo.gamePlayDescription = source.readString();
		userInfo.blueVip = source.readInt();
		userInfo.redVip = source.readInt();
		return userInfo;
	}

	@Override
	public SimpleUserInfo[] newArray(int size) {
		return new SimpleUserInfo[size];
	}
}
