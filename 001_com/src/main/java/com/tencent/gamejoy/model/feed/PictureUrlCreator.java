/*
 * Rebuilds a PictureUrl from a Parcel by creating an empty instance and delegating the reading to
 * its readFromParcel method.
 */
package com.tencent.gamejoy.model.feed;

import android.os.Parcel;
import android.os.Parcelable;

final class PictureUrlCreator implements Parcelable.Creator<PictureUrl> {
	@Override
	public PictureUrl[] newArray(int arg0) {
		return null;
	}

	@Override
	public PictureUrl createFromParcel(Parcel source) {
		PictureUrl pictureUrl = new PictureUrl();
		pictureUrl.readFromParcel(source);
		return pictureUrl;
	}
}
