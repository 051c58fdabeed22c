/*
 * Handles login results. Cancel and close do nothing, while success marks the plugin as in game
 * and, unless it is in the background, starts chatting with the saved QMiApi.
 */
package com.tencent.qqgame.chatgame;

import com.tencent.qqgamemi.login.LoginCallBack;
import com.tencent.qqgamemi.plugin.api.QMiApi;

// 登录游戏成功回调
class PluginLoginCallback implements LoginCallBack {
	final MainPlugin plugin;
	final QMiApi api;

	PluginLoginCallback(MainPlugin plugin, QMiApi api) {
		this.plugin = plugin;
		this.api = api;
	}

	public void onLoginCancel() {
	}

	public void onLoginClose() {
	}

	public void onLoginSuccess() {
		this.plugin.isInGame = true;
        if (!this.plugin.isBackground)
            this.plugin.startChating(this.api);
	}
}
