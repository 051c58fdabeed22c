/*
 * Rebuilds GangGroup objects from a Parcel by handing the Parcel to GangGroup's own constructor,
 * and allocates typed GangGroup arrays.
 */
package com.tencent.qqgame.chatgame.core.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class GangGroupCreator implements Parcelable.Creator<GangGroup> {
	@Override
	public GangGroup createFromParcel(Parcel source) {
		return new GangGroup(source);
	}

	@Override
	public GangGroup[] newArray(int size) {
		return new GangGroup[size];
	}
}
