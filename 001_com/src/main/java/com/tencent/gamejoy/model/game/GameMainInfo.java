package com.tencent.gamejoy.model.game;

import TelreZo.TGameMainInfo;

import java.io.Serializable;

/**
 * 游戏主信息; stored in its GameInfo column as a serialized object.
 */
public class GameMainInfo implements Serializable {
	public long gameId;
	public String gameName;
	public String iconUrl;
	public String playerName;

	public GameMainInfo(TGameMainInfo gameMainInfo) {
		gameName = "";
		iconUrl = "";
		playerName = "";
		if (gameMainInfo == null)
			return;
		gameId = gameMainInfo.lGameId;
		gameName = gameMainInfo.sGameName;
		iconUrl = gameMainInfo.sIconUrl;
		playerName = gameMainInfo.sPlayerName;
	}
}
