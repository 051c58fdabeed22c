/*
 * Handles a tap on one row of a settings choice list. The row's Integer tag is the chosen index,
 * and adapter.settingType picks the setting it changes. A changed value is written to the
 * adapter's preferences, the list is redrawn and DataManager reloads its settings. The dialog then
 * closes after 100 ms, and a GameManagerActivity host refreshes its list.
 */
package com.tencent.gamejoy.global.utils;

import android.os.Handler;
import android.view.View;

import com.tencent.gamejoy.controller.DataManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.game.GameManagerActivity;

class SettingItemClickListener implements View.OnClickListener {
	SettingItemClickListener(UIToolsAssitant.SettingListAlertAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// A view without an Integer tag yields -1; for the thread setting this becomes 1 thread.
		int id = -1;
		if (v.getTag() != null && (v.getTag() instanceof Integer))
			id = ((Integer) v.getTag()).intValue();

		if (adapter.settingType == 0) {
			// Rows are zero-based, so tapping row 2 selects 3 threads.
			adapter.maxThreadValue = id + 1;
			if (adapter.savedMaxThreadValue != adapter.maxThreadValue) {
				adapter.notifyDataSetChanged();
				adapter.preferences
					.edit()
					.putString("max_download_thread_preference", "" + adapter.maxThreadValue)
					.commit();
				MainLogicCtrl.download.setMaxThreadCount(adapter.maxThreadValue);
				// The saved value is updated only after the preference and the download controller
				// have both been changed.
				adapter.savedMaxThreadValue = adapter.maxThreadValue;

				DataManager.getInstance().reloadSettings();
			}
		} else if (adapter.settingType == 1) {
			switch (id) {
			case 0:
				// Rows 0 to 3 map to 2, 5, 10 and -1. Any other index keeps the current value, so
				// nothing is saved.
				adapter.maxSizeValue = 2;
				break;
			case 1:
				adapter.maxSizeValue = 5;
				break;
			case 2:
				adapter.maxSizeValue = 10;
				break;
			case 3:
				adapter.maxSizeValue = -1;
				break;
			}

			if (adapter.savedMaxSizeValue != adapter.maxSizeValue) {
				adapter.notifyDataSetChanged();
				adapter.preferences
					.edit()
					.putString("max_download_size_preference", "" + adapter.maxSizeValue)
					.commit();

				DataManager.getInstance().reloadSettings();
			}
		} else if (adapter.settingType == 2) {
			switch (id) {
			case 0:
				adapter.locationValue = 0;
				break;
			case 1:
				adapter.locationValue = 1;
				break;
			}

			// Unlike the thread setting, the saved size and location values are not updated here.
			if (adapter.savedLocationValue != adapter.locationValue) {
				adapter.notifyDataSetChanged();
				adapter.preferences
					.edit()
					.putString("apk_download_location_preference", "" + adapter.locationValue)
					.commit();

				DataManager.getInstance().reloadSettings();
			}
		} else if (adapter.settingType == 3) {
			// The save data setting is compared against the stored int itself, and the row index
			// is stored unchanged.
			int value = adapter.preferences.getInt("save_data_preference", 0);
			if (value != id) {
				adapter.preferences.edit().putInt("save_data_preference", id).commit();
				DataManager.getInstance().reloadSettings();
				adapter.notifyDataSetChanged();
			}
		}

		// close the dialog shortly after the selection has been shown
		if (adapter.dialog.isShowing()) {
			// The short delay lets the redrawn selection show before the dialog closes.
			new Handler().postDelayed(new DismissSettingDialogTask(this), 100L);
		}

		if (adapter.context instanceof GameManagerActivity) {
			((GameManagerActivity) adapter.context).refreshList();
		}
	}

	final UIToolsAssitant.SettingListAlertAdapter adapter;
}
