/*
 * Writes a checkbox's new state under the preference key taken from the button's tag, in the
 * qqdownload settings file, and then reloads Settings2. For UpdateWarn_preference, when no update
 * check is in progress and the local APK list is non-empty, a software update check is sent for
 * that list.
 */
package com.tencent.gamejoy.controller;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.tencent.gamejoy.app.DLApp;

import java.util.ArrayList;

class UpdateWarnCheckListener implements CompoundButton.OnCheckedChangeListener {
	final DataManager.Settings2 s;
	UpdateWarnCheckListener(DataManager.Settings2 s){
		this.s = s;
	}
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked){
		String flag = (String) buttonView.getTag();

		SharedPreferences sharedPreferences = DLApp.getAppContext().getSharedPreferences(
				"com.tencent.gamejoy.qqdownload.settings", 0);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean(flag, isChecked).commit();
		
		s.load();
		
		if (flag.equals("UpdateWarn_preference")) {
			{
				if (!MainLogicCtrl.apkUpdate.isUpdateChecking()) {
					ArrayList list = MainLogicCtrl.apkUpdate.getLocalApks();
					if (list != null && list.size() != 0) {
						MainLogicCtrl.protocolSend.checkSoftUpdate(null, list, (byte) 1);
					}
				}
			}
		}
	}
}
