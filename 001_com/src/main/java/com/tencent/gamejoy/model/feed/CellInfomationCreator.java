/*
 * Rebuilds a CellInfomation from a Parcel: four strings followed by an int type, read in the order
 * they must have been written.
 */
package com.tencent.gamejoy.model.feed;

import android.os.Parcel;
import android.os.Parcelable;

final class CellInfomationCreator implements Parcelable.Creator<CellInfomation> {

	@Override
	public CellInfomation[] newArray(int arg0) {
		return new CellInfomation[0];
	}

	@Override
	public CellInfomation createFromParcel(Parcel source) {
		CellInfomation infomation = new CellInfomation();
		infomation.title = source.readString();
		infomation.summary = source.readString();
		infomation.imageUrl = source.readString();
		infomation.jumpUrl = source.readString();
		// The type int is the final value read.
		infomation.type = source.readInt();
		return infomation;
	}
}
