/*
 * Rebuilds a CellSourceInfo from a Parcel, reading name, type, icon, id and jump link in that
 * fixed order.
 */
package com.tencent.gamejoy.model.feed;

import android.os.Parcel;
import android.os.Parcelable;

final class CellSourceInfoCreator implements Parcelable.Creator<CellSourceInfo> {

	@Override
	public CellSourceInfo[] newArray(int arg0) {
		return new CellSourceInfo[0];
	}

	@Override
	public CellSourceInfo createFromParcel(Parcel source) {
		CellSourceInfo sourceInfo = new CellSourceInfo();
		sourceInfo.sourceName = source.readString();
		sourceInfo.sourceType = source.readInt();
		sourceInfo.iconUrl = source.readString();
		// A long sits between the strings; the writer must use the same slot or jumpUrl is
		// misread.
		sourceInfo.sourceId = source.readLong();
		sourceInfo.jumpUrl=source.readString();
		return sourceInfo;
	}
}
