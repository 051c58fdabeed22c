/*
 * Rebuilds a CellCommonInfo from a Parcel by reading nine values in a fixed order that must match
 * how it was written.
 */
package com.tencent.gamejoy.model.feed;

import android.os.Parcel;
import android.os.Parcelable;

final class CellCommonInfoCreator implements Parcelable.Creator<CellCommonInfo> {

	@Override
	public CellCommonInfo[] newArray(int arg0) {
		return new CellCommonInfo[0];
	}

	@Override
	public CellCommonInfo createFromParcel(Parcel source) {
		CellCommonInfo commonInfo = new CellCommonInfo();
		commonInfo.feedId = source.readString();
		// The flag arrives as an int; only the value 1 yields true, so 0, 2 or -1 all read as
		// false.
		commonInfo.flagged = source.readInt() == 1;
		commonInfo.feedType = source.readInt();
		commonInfo.extraType = source.readInt();
		commonInfo.feedTime = source.readLong();
		commonInfo.sourcePhone = source.readString();
		commonInfo.contentActionType = source.readInt();
		commonInfo.contentActionUrl = source.readString();
		commonInfo.contentActionGameId = source.readLong();

		return commonInfo;
	}
}
