/*
 * Stores a game's base unit record with its run package name, an optional H5 zone URL and a zone
 * type, both as a stored row and as a Parcelable. In the parcel, the record is encoded with
 * WupTools into a byte array preceded by its length. The Parcel constructor reads the fields back
 * in exactly the write order: game id, package name, record bytes, URL, zone type.
 */
package com.tencent.gamejoy.model.game;

import TelreZo.TH5ZoneGameInfo;
import TelreZo.TUnitBaseInfo;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;
import com.tencent.component.utils.WupTools;

@Table(version = 2)
public class GameUnitBaseInfo implements Parcelable {
	public static final int GAME_ZONE_QT_MOULD = 1;
	public static final int GAME_ZONE_H5_MOULD = 2;
	public static final int GAME_ZONE_COMP_MOULD = 3;
	/**
	 * 游戏基本信息
	 */
	@Id(strategy = 1)
	public long gameid;

	@Column
	public String runPkgName;

	@Column
	public TUnitBaseInfo mTUnitBaseInfo;

	/**
	 * H5游戏专区uRL
	 */
	@Column
	public String h5ZoneUrl;

	/**
	 * @see #GAME_ZONE_QT_MOULD
	 * @see #GAME_ZONE_H5_MOULD
	 * @see #GAME_ZONE_COMP_MOULD
	 */
	@Column
	public int gameZoneType;

	/**
	 * A null record leaves every field at its default, including gameZoneType 0, which matches
	 * none of the three zone constants.
	 */
	public GameUnitBaseInfo(TUnitBaseInfo tGameUnitBaseInfo, int gameZoneType) {
		if (tGameUnitBaseInfo != null) {
			this.gameid = tGameUnitBaseInfo.gameId;
			this.runPkgName = tGameUnitBaseInfo.runPkgName;
			this.mTUnitBaseInfo = tGameUnitBaseInfo;
			this.gameZoneType = gameZoneType;
		}
	}

	/**
	 * Needs both the zone info and its nested game info, otherwise every field stays at its
	 * default. When both are present, the type is always GAME_ZONE_H5_MOULD.
	 */
	public GameUnitBaseInfo(TH5ZoneGameInfo tH5ZoneGameInfo) {
		if (tH5ZoneGameInfo != null && tH5ZoneGameInfo.gameInfo != null) {
			this.gameid = tH5ZoneGameInfo.gameInfo.gameId;
			this.runPkgName = tH5ZoneGameInfo.gameInfo.runPkgName;
			this.mTUnitBaseInfo = tH5ZoneGameInfo.gameInfo;
			this.h5ZoneUrl = tH5ZoneGameInfo.url;
			this.gameZoneType = GAME_ZONE_H5_MOULD;
		}
	}

	public GameUnitBaseInfo() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// 基本信息
		dest.writeLong(this.gameid);
		dest.writeString(this.runPkgName);

		byte[] baseInfoArray = WupTools.encodeWup(mTUnitBaseInfo);
		// A written length of 0 stands for no encoded record, and the reader then skips the byte
		// array.
		if (baseInfoArray != null) {
			dest.writeInt(baseInfoArray.length);
			baseInfoArray = WupTools.encodeWup(mTUnitBaseInfo);
			dest.writeByteArray(baseInfoArray);
		} else {
			dest.writeInt(0);
		}

		dest.writeString(this.h5ZoneUrl);
		dest.writeInt(this.gameZoneType);
	}

	public static final Parcelable.Creator<GameUnitBaseInfo> CREATOR = new GameUnitBaseInfoCreator();

	GameUnitBaseInfo(Parcel in) {

		// 基本信息
		this.gameid = in.readLong();
		this.runPkgName = in.readString();
		int defaultSize = in.readInt();
		// Decodes only for a positive length. The array is sized to exactly that length, so
		// readByteArray consumes what was written.
		if (defaultSize > 0) {
			byte[] defaultArray = new byte[defaultSize];
			in.readByteArray(defaultArray);
			this.mTUnitBaseInfo = WupTools.decodeWup(TUnitBaseInfo.class, defaultArray);
		}
		this.h5ZoneUrl = in.readString();
		this.gameZoneType = in.readInt();
	}

}
