package com.tencent.gamemgc.generalgame.userinfo;

import com.tencent.gamemgc.gamearea.GameArea;

import java.util.Map;

/**
 * Posted on EventCenter when the role data of a game area has been fetched; subscribers show the
 * data items of their own game.
 */
public final class UserRoleInfoChangeEvent {
	private int gameId;
	private GameArea gameArea;
	private Map<String, String> dataItems;

	public UserRoleInfoChangeEvent(int gameId, GameArea gameArea, Map<String, String> dataItems) {
		this.gameId = gameId;
		this.gameArea = gameArea;
		this.dataItems = dataItems;
	}

	public int getGameId() {
		return gameId;
	}

	public GameArea getGameArea() {
		return gameArea;
	}

	public Map<String, String> getDataItems() {
		return dataItems;
	}
}
