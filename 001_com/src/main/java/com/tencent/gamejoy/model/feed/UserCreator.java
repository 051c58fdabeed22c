package com.tencent.gamejoy.model.feed;

import android.os.Parcel;
import android.os.Parcelable;

final class UserCreator implements Parcelable.Creator<User> {

	@Override
	public User[] newArray(int size) {
		return new User[size];
	}

	@Override
	public User createFromParcel(Parcel source) {
		// User reads its own fields, in the order its writeToParcel writes them.
		return new User(source);
	}
}
