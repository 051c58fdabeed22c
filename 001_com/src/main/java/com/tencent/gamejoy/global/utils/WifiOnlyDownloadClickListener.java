package com.tencent.gamejoy.global.utils;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.tencent.gamejoy.controller.DataManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.qqdownloader.data.ApkDownloadInfo;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

final class WifiOnlyDownloadClickListener implements View.OnClickListener {
	WifiOnlyDownloadClickListener(Context context, ApkDownloadInfo info, AlertDialogCustom dialog) {
		this.context = context;
		this.info = info;
		this.dialog = dialog;
	}

	/**
	 * Saves the Wi-Fi-only setting and shows a toast before queueing the download, so the setting
	 * is already stored when startDownload runs.
	 */
	public void onClick(View view) {
		DataManager.getInstance().setOnlyWifiDownload(true);
		Toast.makeText(context, "\u8BBE\u7F6E\u4E3A\u4EC5wifi\u4E0B\u8F7D\u6A21\u5F0F", Toast.LENGTH_SHORT).show();
		MainLogicCtrl.download.startDownload(info);
		dialog.dismiss();
	}

	final Context context;
	final ApkDownloadInfo info;
	final AlertDialogCustom dialog;
}
