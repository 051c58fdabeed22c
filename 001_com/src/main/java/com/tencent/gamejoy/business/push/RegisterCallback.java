/*
 * Records the result of account-bound push registration in the "xg_register_status" flag: true on
 * success and false on failure. registerPushIfNeeded reads this flag to decide whether to register
 * again, and commit writes it synchronously.
 */
package com.tencent.gamejoy.business.push;

import android.content.SharedPreferences;

import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.gamejoy.app.RLog;

final class RegisterCallback implements XGIOperateCallback
{
	final SharedPreferences preferences;

	RegisterCallback(SharedPreferences preferences)
	{
		this.preferences = preferences;
	}
	@Override
	public void onSuccess(Object data, int flag)
	{
		RLog.info("XGPush", "注册成功" + flag);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("xg_register_status", true);
		editor.commit();
	}

	@Override
	public void onFail(Object data, int errCode, String msg)
	{
		RLog.info("XGPush", "注册失败，错误码：" + errCode + ",错误信息：" + msg);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("xg_register_status", false);
		editor.commit();
	}
}
