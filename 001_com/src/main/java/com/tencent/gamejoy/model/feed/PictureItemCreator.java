/*
 * Rebuilds a PictureItem from a Parcel by creating an empty instance and letting it fill its own
 * fields via readFields.
 */
package com.tencent.gamejoy.model.feed;

import android.os.Parcel;
import android.os.Parcelable;

final class PictureItemCreator implements Parcelable.Creator<PictureItem> {

	@Override
	public PictureItem[] newArray(int arg0) {
		return null;
	}

	@Override
	public PictureItem createFromParcel(Parcel source) {
		PictureItem pictureItem = new PictureItem();
		pictureItem.readFields(source);
		return pictureItem;
	}
}
