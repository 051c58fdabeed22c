/*
 * Rebuilds a CellLikeInfo from a Parcel: like count, liked flag, then the list of likers.
 */
package com.tencent.gamejoy.model.feed;

import android.os.Parcel;
import android.os.Parcelable;

final class CellLikeInfoCreator implements Parcelable.Creator<CellLikeInfo> {

	@Override
	public CellLikeInfo[] newArray(int arg0) {
		return new CellLikeInfo[arg0];
	}

	@Override
	public CellLikeInfo createFromParcel(Parcel source) {
		CellLikeInfo likeInfo = new CellLikeInfo();
		likeInfo.likeCount = source.readInt();
		// Only an int of 1 becomes true; any other value reads as false.
		likeInfo.isLiked = source.readInt() == 1;
		likeInfo.likers = source.readArrayList(getClass().getClassLoader());
		return likeInfo;
	}
}
