/*
 * Rebuilds a CellGameInfo from a Parcel in a fixed order: long id, three strings, float score,
 * then description.
 */
package com.tencent.gamejoy.model.feed;

import android.os.Parcel;
import android.os.Parcelable;

final class CellGameInfoCreator implements Parcelable.Creator<CellGameInfo> {

	@Override
	public CellGameInfo[] newArray(int arg0) {
		return new CellGameInfo[0];
	}

	@Override
	public CellGameInfo createFromParcel(Parcel source) {
		CellGameInfo gameInfo = new CellGameInfo();
		gameInfo.gameId = source.readLong();
		gameInfo.gameName = source.readString();
		gameInfo.iconUrl = source.readString();
		gameInfo.gameType = source.readString();
		// The score is a float read between two strings, so the writer must also emit it in this
		// exact slot.
		gameInfo.score = source.readFloat();
		gameInfo.description = source.readString();
		return gameInfo;

	}
}
