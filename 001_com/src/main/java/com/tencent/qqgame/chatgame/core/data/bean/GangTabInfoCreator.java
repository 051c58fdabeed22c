package com.tencent.qqgame.chatgame.core.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator of GangTabInfo: its Parcel constructor reads what writeToParcel wrote.
 */
final class GangTabInfoCreator implements Parcelable.Creator<GangTabInfo> {
	@Override
	public GangTabInfo createFromParcel(Parcel source) {
		return new GangTabInfo(source);
	}

	@Override
	public GangTabInfo[] newArray(int size) {
		return new GangTabInfo[size];
	}
}
