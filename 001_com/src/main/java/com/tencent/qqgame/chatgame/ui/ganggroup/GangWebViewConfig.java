/*
 * Fixed web view identity: app name and channel "syb" and no extra. The version name is built from
 * PluginConstant.appId, so appId 10 gives "syb.hall_10".
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import com.tencent.gamejoy.webview.WebViewConfig;
import com.tencent.qqgame.chatgame.constant.PluginConstant;

final class GangWebViewConfig extends WebViewConfig {

	@Override
	public String getAppName() {
		return "syb";
	}

	@Override
	public String getAppVersionName() {
		return "syb.hall_" + PluginConstant.appId;
	}

	@Override
	public String getChannel() {
		return "syb";
	}

	@Override
	public String getExtra() {
		return "";
	}
}
