/*
 * Answers the chat plugin's account queries from app state: the login manager supplies uin and
 * account, while the package name and environment constant are returned as token and login type.
 */
package com.tencent.gamejoy.chat;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.Global;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.qqgame.chatgame.IPlatformApi;

public class GameJoyPlatformApi implements IPlatformApi {

	@Override
	public long getUin() {
		return MainLogicCtrl.sybLoginManager.getUin();
	}

	@Override
	public String getOpenId() {
		return MainLogicCtrl.sybLoginManager.getSybUserInfo().getSybAccount();
	}

	@Override
	public String getOpenToken() {
		return DLApp.packageName;
	}

	@Override
	public int getLoginType() {
		return Global.Const.environment;
	}

}
