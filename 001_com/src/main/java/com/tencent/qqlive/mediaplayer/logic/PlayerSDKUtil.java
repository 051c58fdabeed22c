package com.tencent.qqlive.mediaplayer.logic;

import android.content.Context;

import com.tencent.qqlive.sdk.TVKSdkManager;

/**
 * The manager's entry to the SDK's set-up: init hands the context and app key to TVKSdkManager,
 * and isAppKeyValid tells whether the SDK has been given a key to play with.
 */
public class PlayerSDKUtil {

	public static void init(Context context, String appKey) {
		TVKSdkManager.init(context, appKey);
	}

	public static boolean isAppKeyValid() {
		return TVKSdkManager.getAppKey() != null;
	}
}
