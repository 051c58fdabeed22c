/*
 * Gathers a game's apk, operations, main, display and jump records into one stored row, each built
 * from the matching part of the server TGameAllInfo. The getters reach into mainInfo or apkInfo.
 * They fall back to null, -1 or 0 when that part is missing, as after the no-argument constructor
 * or a null source.
 */
package com.tencent.gamejoy.model.game;

import TelreZo.TGameAllInfo;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;

@Table(version = 4)
public class GameInfo {
	public static final int CATEGORY_NULL = -1;
	@Id(strategy = 3)
	private int id;

	@Column
	public GameApkInfo apkInfo;
	@Column
	public GameYunYingInfo yunyingInfo;
	@Column
	public GameMainInfo mainInfo;
	@Column
	public GameDisplayInfo diplayInfo;
	@Column
	public GameJumpInfo jumpInfo;
	@Column(name = "category")
	public int category = -1;

	public GameInfo() {

	}

	public GameInfo(TGameAllInfo gameInfo) {
		if (gameInfo != null) {
			apkInfo = new GameApkInfo(gameInfo.stGameApkInfo);
			yunyingInfo = new GameYunYingInfo(gameInfo.stGameYunYingInfo);
			mainInfo = new GameMainInfo(gameInfo.stGameMainInfo);
			diplayInfo = new GameDisplayInfo(gameInfo.stGameDisplayInfo);
			jumpInfo = new GameJumpInfo(gameInfo.stGameJumpInfo);
		}
	}

	public String getGameName() {
		return mainInfo != null ? mainInfo.gameName : null;
	}

	public long getGameId() {
		return mainInfo != null ? mainInfo.gameId : -1;
	}

	public String getPackageName() {
		return apkInfo != null ? apkInfo.packageName : null;
	}

	public String getIconURL() {
		return mainInfo != null ? mainInfo.iconUrl : null;
	}

	public long getPkgSize() {
		return apkInfo != null ? apkInfo.pkgSize : 0;
	}

	@Override
	public String toString() {
		StringBuilder str = new StringBuilder();
		// Gives, for example, "-1 null" when mainInfo is absent.
		str.append(getGameId()).append(" ").append(getGameName());
		return str.toString();
	}
}
