/*
 * Parcelable record of one recently played game, copied field by field from the server's
 * TRecentPlayGameInfo. With the no-argument constructor the id and time are 0 and the strings are
 * empty.
 */
package com.tencent.qqgame.chatgame.core.data.bean;

import RalvoMex.TRecentPlayGameInfo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 近期玩游戏的状况
 */
public class GameInfo implements Parcelable {
	public long gameId = 0;
	public String gameName = "";
	public int recentPlayTime = 0;
	public String gameIcon = "";

	public GameInfo() {

	}

	public GameInfo(TRecentPlayGameInfo gameInfo) {
		gameId = gameInfo.getGameId();
		gameName = gameInfo.getGameName();
		recentPlayTime = gameInfo.getRecentPlayTime();
		gameIcon = gameInfo.getGameIcon();
	}

	public static final Parcelable.Creator CREATOR = new GameInfoCreator();

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Any reader of this parcel must take the fields in this same order: id, name, play time,
		// icon.
		dest.writeLong(gameId);
		dest.writeString(gameName);
		dest.writeInt(recentPlayTime);
		dest.writeString(gameIcon);
	}

}
