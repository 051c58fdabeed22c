/*
 * Plain record of a recommended game (id, package name, URL, name, icon URL). It has getters for
 * id, icon URL and title, and a debug string.
 */
package com.tencent.gamejoy.setting;

public class SettingRecEntity {

	// 游戏id,游戏包名，推荐url，游戏名称
	private long gameId;

	private String pkgName;

	private String url;

	private String gameName;

	private String iconUrl;

	public long getGameId() {
		return gameId;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	/**
	 * The title is the stored game name.
	 */
	public String getTitle() {
		return gameName;
	}

	@Override
	public String toString() {
		return " gameId:" + gameId + " pkgName:" + pkgName + " url:" + url
				+ " gameName:" + gameName;
	}

}
