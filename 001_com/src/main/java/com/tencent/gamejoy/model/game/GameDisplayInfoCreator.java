package com.tencent.gamejoy.model.game;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable.Creator of GameDisplayInfo: reads it back in the order writeToParcel wrote it.
 */
class GameDisplayInfoCreator implements Parcelable.Creator<GameDisplayInfo> {

	@Override
	public GameDisplayInfo createFromParcel(Parcel source) {
		return new GameDisplayInfo(source);
	}

	@Override
	public GameDisplayInfo[] newArray(int size) {
		return new GameDisplayInfo[size];
	}
}
