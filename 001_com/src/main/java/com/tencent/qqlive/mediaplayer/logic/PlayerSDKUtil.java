package com.tencent.qqlive.mediaplayer.logic;

import android.content.Context;

import com.tencent.qqlive.sdk.TVKSdkManager;
import com.tencent.qqlive.sdk.internal.AppKeyState;

/**
 * The manager's entry to the SDK's set-up: init hands the context and app key to TVKSdkManager,
 * and isAppKeyValid asks the SDK's app key check (AppKeyState) whether the key lets it play.
 */
public class PlayerSDKUtil {

	public static void init(Context context, String appKey) {
		TVKSdkManager.init(context, appKey);
	}

	public static boolean isAppKeyValid() {
		AppKeyState appKeyState = AppKeyState.getInstance();
		appKeyState.checkState(0);
		return appKeyState.getState() != AppKeyState.STATE_INVALID;
	}
}
