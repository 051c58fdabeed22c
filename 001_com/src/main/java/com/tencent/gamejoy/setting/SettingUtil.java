/*
 * Static helpers for setting screens. They read the upgrade type from start info, build the app
 * recommendation URL from StartInfoCtrl's start info when it carries one (else a fixed default),
 * return constant page URLs, and open URLs in SubWebViewActivity.
 */
package com.tencent.gamejoy.setting;

import TelreZo.TStartInfo;

import android.content.Context;

import com.tencent.gamejoy.business.start.StartInfoCtrl;
import com.tencent.gamejoy.ui.global.activity.SubWebViewActivity;

public class SettingUtil {
	/**
	 * Any "?" anywhere in the string counts as an existing query.
	 */
	private static boolean hasQueryParam(String url) {
		return url.indexOf("?") >= 0;
	}

	public final static int getUpgradeType(TStartInfo startInfo) {
		// A null start info yields upgrade type 0.
		return startInfo != null ? startInfo.upgradeType : 0;
	}

	// 推荐应用的url，附带skin参数
	public final static String getAppRecommendUrl() {
		String url = "http://apps.example/apppush?skin=" + 0;
		// A null chain or an empty configured URL keeps the default, so the result always ends in
		// a skin=0 parameter.
		if (StartInfoCtrl.getStartInfo() != null
				&& StartInfoCtrl.getStartInfo().startExtInfo != null
				&& StartInfoCtrl.getStartInfo().startExtInfo.appRecommendUrl != null
				&& StartInfoCtrl.getStartInfo().startExtInfo.appRecommendUrl
						.length() > 0) {
			// For example, "x/a?b=1" becomes "x/a?b=1&skin=0", and "x/a" becomes "x/a?skin=0".
			if (hasQueryParam(StartInfoCtrl.getStartInfo().startExtInfo.appRecommendUrl))
				url = StartInfoCtrl.getStartInfo().startExtInfo.appRecommendUrl + "&skin=0";
			else
				url = StartInfoCtrl.getStartInfo().startExtInfo.appRecommendUrl
						+ "?skin=0";
		}
		return url;
	}

	/**
	 * @return 游戏库主页Url
	 */
	public final static String getGameHomeUrl() {
		return "http://games.example/";
	}

	public final static String getContractUrl() {
		return "http://help.example/static/help/contract.html";
	}

	/**
	 * 跳转Sub页面
	 */
	public final static void openSubWebView(Context context, String url,
			String title, boolean withNavigation) {
		// Both branches make the same call, so withNavigation does not change what is opened.
		if (withNavigation) {
			SubWebViewActivity.startWithTitle(context, url, title);
		} else {
			SubWebViewActivity.startWithTitle(context, url, title);
		}
	}
}
