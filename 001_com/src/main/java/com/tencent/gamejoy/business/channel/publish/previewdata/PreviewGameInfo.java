/*
 * Holds the preview data for a game-status post (an extra-info id, raw game data bytes and a
 * result code) and can be passed through an Android Parcel.
 */
package com.tencent.gamejoy.business.channel.publish.previewdata;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 
 * 发表游戏状态时预览的一些游戏数据。
 * 
 */
public class PreviewGameInfo implements Parcelable {
	private long extraInfoId = 0;
	private byte[] gameData = null;
	private int result = 0;

	public PreviewGameInfo() {

	}

	/**
	 * Reads extraInfoId and then gameData, the same order writeToParcel writes them; result is not
	 * part of the parcel, so an unparceled copy holds 0.
	 */
	PreviewGameInfo(Parcel in) {
		extraInfoId = in.readLong();
		gameData = in.createByteArray();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(extraInfoId);
		dest.writeByteArray(gameData);
	}

	/**
	 * Android looks up a static field named CREATOR to rebuild Parcelable objects.
	 */
	public static final Parcelable.Creator<PreviewGameInfo> CREATOR = new PreviewGameInfoCreator();

	public void setExtraInfoId(long extraInfoId) {
		this.extraInfoId = extraInfoId;
	}

	public void setGameData(byte[] gameData) {
		this.gameData = gameData;
	}

	public long getExtraInfoId() {
		return extraInfoId;
	}

	public byte[] getGameData() {
		return gameData;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public int getResult() {
		return result;
	}

}
