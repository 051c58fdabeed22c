/*
 * Copies every download setting into Settings2 on any preference change, whatever key changed,
 * using the defaults shown when a key is absent.
 */
package com.tencent.gamejoy.controller;

import android.content.SharedPreferences;

import com.tencent.gamejoy.global.utils.Tools;

class SettingsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener{
	
	final DataManager.Settings2 s;
	
	SettingsChangeListener(DataManager.Settings2 s){
		this.s = s;
	}
	@Override
	public void onSharedPreferenceChanged(SharedPreferences spf, String key) {
		s.startDownloadAuto = spf.getBoolean("StartDownloadAuto_preference", true);
		s.deleteDownloadAuto = spf.getBoolean("DeleteDownloadAuto_preference", true);
		s.updateWarn = spf.getBoolean("UpdateWarn_preference", true);
		s.installDownloadAuto = spf.getBoolean("InstallDownloadAuto_preference", false);
		
		String maxDownloadThreadStr = spf.getString("max_download_thread_preference", "2");
		s.maxDownloadThread = Tools.BaseTool.parseIntOrDefault(maxDownloadThreadStr, 2);
		
		// The downloader is told only when the count differs from the last applied one.
		// initialMaxThread is then updated, so later changes to other keys do not apply the same
		// count again.
		if(s.initialMaxThread != s.maxDownloadThread){
			MainLogicCtrl.download.setMaxThreadCount(s.maxDownloadThread);
			s.initialMaxThread = s.maxDownloadThread;
		}
		
		String maxDownloadSizeStr = spf.getString("max_download_size_preference", "-1");
		s.maxDownloadSize = Tools.BaseTool.parseIntOrDefault(maxDownloadSizeStr, -1);
	}

}
