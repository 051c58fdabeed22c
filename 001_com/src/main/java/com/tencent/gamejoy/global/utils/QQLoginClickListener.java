/*
 * Click handler that starts QQ quick login when the QQ app is found installed, otherwise shows a
 * toast, and dismisses the dialog in every case.
 */
package com.tencent.gamejoy.global.utils;

import android.content.Intent;
import android.view.View;

import com.tencent.gamejoy.business.login.wtlogin.WtloginManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

class QQLoginClickListener implements View.OnClickListener {
	QQLoginClickListener(TActivity activity, AlertDialogCustom dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	public void onClick(View view) {
		// Installed state comes from the installed-APK records for the QQ package name; a null
		// record counts as not installed.
		if (MainLogicCtrl.apkInstalled.getApkInfo("com.tencent.mobileqq") != null) {
			Intent mIntent = WtloginManager.getInstance().prepareQloginIntent();
			if (mIntent != null) {
				try {
					// Request code 256 tags this launch for the activity's result callback; any
					// exception from the launch is printed and swallowed.
					activity.startActivityForResult(mIntent, 256);
				} catch (Exception exception) {
					exception.printStackTrace();
				}
			}else{
				activity.showToast("当前QQ版本不支持快速登录手游宝");
				try {
					activity.startActivityForResult(mIntent, 256);
				} catch (Exception exception1) {
					exception1.printStackTrace();
				}
			}
		} else {
			activity.showToast("需要安装QQ才能使用QQ账号登录手游宝！");
		}
		dialog.dismiss();
	}

	final TActivity activity;
	final AlertDialogCustom dialog;
}
