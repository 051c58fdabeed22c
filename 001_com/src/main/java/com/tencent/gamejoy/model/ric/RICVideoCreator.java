/*
 * Creates RICVideo objects from a Parcel through RICVideo's Parcel constructor, and builds
 * RICVideo arrays.
 */
package com.tencent.gamejoy.model.ric;

import android.os.Parcel;
import android.os.Parcelable;

final class RICVideoCreator implements Parcelable.Creator {

	@Override
	public RICVideo createFromParcel(Parcel source) {
		return new RICVideo(source);
	}

	@Override
	public RICVideo[] newArray(int size) {
		return new RICVideo[size];
	}

}
