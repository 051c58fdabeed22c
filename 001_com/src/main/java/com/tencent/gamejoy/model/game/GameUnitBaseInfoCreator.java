package com.tencent.gamejoy.model.game;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable.Creator of GameUnitBaseInfo: reads it back in the order writeToParcel wrote it.
 */
class GameUnitBaseInfoCreator implements Parcelable.Creator<GameUnitBaseInfo> {

	@Override
	public GameUnitBaseInfo createFromParcel(Parcel source) {
		return new GameUnitBaseInfo(source);
	}

	@Override
	public GameUnitBaseInfo[] newArray(int size) {
		return new GameUnitBaseInfo[size];
	}
}
