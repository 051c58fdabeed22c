package com.tencent.gamejoy.business.channel.publish.previewdata;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a PreviewGameInfo through its Parcel constructor (extraInfoId, then gameData).
 */
final class PreviewGameInfoCreator implements Parcelable.Creator<PreviewGameInfo> {

	@Override
	public PreviewGameInfo createFromParcel(Parcel source) {
		return new PreviewGameInfo(source);
	}

	@Override
	public PreviewGameInfo[] newArray(int size) {
		return new PreviewGameInfo[size];
	}
}
