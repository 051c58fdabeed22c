/*
 * Holds static shared state: a private API handle, a public extras Bundle and an enabled flag that
 * starts true.
 */
package com.tencent.gamejoy.global.utils;

import android.os.Bundle;

import com.tencent.mm.sdk.openapi.IWXAPI;

public final class WXAPIHelper {
	private static final String TAG = WXAPIHelper.class.getName();
	private static IWXAPI wxApi = null;
	public static Bundle extras = null; 
	public static boolean enabled = true;

}
