/*
 * Rebuilds a CellContent from a Parcel: two strings, a picture list, then a nested parcelable
 * video.
 */
package com.tencent.gamejoy.model.feed;

import android.os.Parcel;
import android.os.Parcelable;

final class CellContentCreator implements Parcelable.Creator<CellContent> {

	@Override
	public CellContent[] newArray(int arg0) {
		return new CellContent[0];
	}

	@Override
	public CellContent createFromParcel(Parcel source) {
		CellContent content = new CellContent();
		content.title = source.readString();
		content.summary = source.readString();
		content.pictures = source.readArrayList(getClass().getClassLoader());
		// The nested parcelable is resolved with this class's loader; readParcelable returns null
		// when null was written.
		content.video = source.readParcelable(getClass().getClassLoader());
		return content;
	}
}
