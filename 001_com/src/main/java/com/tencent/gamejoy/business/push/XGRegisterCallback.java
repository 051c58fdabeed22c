/*
 * Records the result of XG push registration in the given SharedPreferences under
 * xg_register_status: true on success, false on failure. Both paths log the returned code, and the
 * failure path also logs the message.
 */
package com.tencent.gamejoy.business.push;

import android.content.SharedPreferences;

import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.gamejoy.app.RLog;

final class XGRegisterCallback implements XGIOperateCallback {
    final SharedPreferences preferences;

    XGRegisterCallback(SharedPreferences sharedPreferences) {
        this.preferences = sharedPreferences;
    }

    @Override // com.tencent.android.tpush.XGIOperateCallback
    public void onSuccess(Object obj, int i) {
        RLog.info("XGPush", "注册成功" + i);
        SharedPreferences.Editor edit = this.preferences.edit();
        edit.putBoolean("xg_register_status", true);
        // commit writes to storage synchronously on the calling thread before returning.
        edit.commit();
    }

    @Override // com.tencent.android.tpush.XGIOperateCallback
    public void onFail(Object obj, int i, String str) {
        RLog.info("XGPush", "注册失败，错误码：" + i + ",错误信息：" + str);
        SharedPreferences.Editor edit = this.preferences.edit();
        edit.putBoolean("xg_register_status", false);
        edit.commit();
    }
}
