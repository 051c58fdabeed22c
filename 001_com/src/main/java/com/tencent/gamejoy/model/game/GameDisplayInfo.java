/*
 * Carries a game's icon picture name and custom description, copied from the server record and
 * passed between Android components as a Parcelable.
 */
package com.tencent.gamejoy.model.game;

import TelreZo.TGameDisplayInfo;

import android.os.Parcel;
import android.os.Parcelable;

public class GameDisplayInfo implements Parcelable {
	/**
	 * 游戏配置
	 */
	public String picIconName;
	public String customDesc;

	/**
	 * Both fields start as empty strings, so a null source leaves them empty rather than null.
	 */
	public GameDisplayInfo(TGameDisplayInfo gameDisplayInfo) {
		picIconName = "";
		customDesc = "";
		if (gameDisplayInfo == null)
			return;
		picIconName = gameDisplayInfo.sPicIconName;
		customDesc = gameDisplayInfo.sCustomDesc;
	}

	public GameDisplayInfo() {
		picIconName = "";
		customDesc = "";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(picIconName);
		dest.writeString(customDesc);
	}

	public static final Parcelable.Creator<GameDisplayInfo> CREATOR = new GameDisplayInfoCreator();

	/**
	 * Reads the fields back in the order writeToParcel wrote them.
	 */
	GameDisplayInfo(Parcel in) {
		picIconName = in.readString();
		customDesc = in.readString();
	}

}
