/*
 * When a game match arrives while CircleInfoSetting is showing, replaces the group's related game
 * name, package and icon URL with the matched ones. It then posts 2346 so the handler redraws and
 * sends the new package. The old values are copied into a fresh checkGameInfo before being
 * overwritten.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import com.tencent.qqgame.chatgame.core.data.bean.CheckGameInfo;
import com.tencent.qqgame.chatgame.core.data.observer.MatchGameDataObserver;

class GameMatchObserver extends MatchGameDataObserver {

	GameMatchObserver(CircleInfoSetting setting) {
		this.setting = setting;
	}

	@Override
	public void onDataUpdate(Object data) {
		if (CircleInfoSetting.isShowing) {
			// data is cast without a type check, so anything other than a CheckGameInfo throws
			// ClassCastException.
			CheckGameInfo matchedGame = (CheckGameInfo) data;
			// keep the previous game so it can be restored if the update fails
			this.setting.checkGameInfo = new CheckGameInfo();
			String previousName = this.setting.group.relativeGame;
			this.setting.checkGameInfo.name = previousName;
			String previousPackageName = this.setting.group.relativeGamePackageName;
			this.setting.checkGameInfo.packageName = previousPackageName;
			String previousIconUrl = this.setting.group.relativeGameIconUrl;
			this.setting.checkGameInfo.url = previousIconUrl;
			String packageName = matchedGame.packageName;
			this.setting.group.relativeGamePackageName = packageName;
			String iconUrl = matchedGame.url;
			this.setting.group.relativeGameIconUrl = iconUrl;
			String name = matchedGame.name;
			this.setting.group.relativeGame = name;
			this.setting.handler.sendEmptyMessage(2346);
		}

	}

	final com.tencent.qqgame.chatgame.ui.ganggroup.CircleInfoSetting setting;
}
