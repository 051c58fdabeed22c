/*
 * Rebuilds a GameInfo from a Parcel by reading gameId, gameName, recentPlayTime and gameIcon in
 * that order, which the writing side must match.
 */
package com.tencent.qqgame.chatgame.core.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class GameInfoCreator implements Parcelable.Creator<GameInfo>
{
	@Override
	public GameInfo createFromParcel(Parcel in)
	{
		GameInfo gameInfo = new GameInfo();
		gameInfo.gameId = in.readLong();
		gameInfo.gameName = in.readString();
		gameInfo.recentPlayTime = in.readInt();
		gameInfo.gameIcon = in.readString();
		return gameInfo;
	}

	@Override
	public GameInfo[] newArray(int size)
	{
		return new GameInfo[size];
	}
}
