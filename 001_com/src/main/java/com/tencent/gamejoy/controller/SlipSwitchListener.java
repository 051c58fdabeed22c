/*
 * Saves a switch's new state under the preference key held in the view's tag, in the qqdownload
 * settings file, and then reloads Settings2. When that key is UpdateWarn_preference and no update
 * check is running, a software update check is sent for the local APKs, unless that list is null
 * or empty.
 */
package com.tencent.gamejoy.controller;

import android.content.SharedPreferences;
import android.view.View;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.ui.global.widget.SlipSwitch;

import java.util.ArrayList;

class SlipSwitchListener implements SlipSwitch.OnSwitchListener{
	final DataManager.Settings2 s;
	SlipSwitchListener(DataManager.Settings2 s){
		this.s = s;
	}	
	@Override
	public void onSwitch(View v, boolean on) {
		String flag = (String) v.getTag();
		
		
		SharedPreferences sharedPreferences = DLApp.getAppContext().getSharedPreferences(
				"com.tencent.gamejoy.qqdownload.settings", 0);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean(flag, on).commit();
		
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
