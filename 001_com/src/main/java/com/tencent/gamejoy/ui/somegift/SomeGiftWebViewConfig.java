/*
 * Supplies fixed web view settings for the gift page: a namespace, a cookie domain, a JavaScript
 * bridge name that includes the app's version code, and the app's shared user agent.
 */
package com.tencent.gamejoy.ui.somegift;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.Global;
import com.tencent.gamejoy.webview.WebViewConfig;

final class SomeGiftWebViewConfig extends WebViewConfig {
	@Override
	public String getNamespace() {
		return "syb";
	}
		
	@Override
	public String getBridgeName() {
		return "syb.hall_" + DLApp.versionCode;
	}

	@Override
	public String getCookieDomain() {
		return "syb";
	}

	@Override
	public String getUserAgent() {
		return Global.Const.getUserAgent();
	}
}
