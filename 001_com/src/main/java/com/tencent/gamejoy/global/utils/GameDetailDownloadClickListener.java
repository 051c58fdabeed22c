/*
 * Download button in a game dialog. It finds or builds download info for the game, starts the
 * download, opens the game detail screen and dismisses the dialog. The activity serves both as the
 * download context and as the host for the detail screen.
 */
package com.tencent.gamejoy.global.utils;

import TelreZo.TUnitBaseInfo;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.qqdownloader.data.ApkDownloadInfo;
import com.tencent.gamejoy.ui.game.QQGameDetailActivity;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

class GameDetailDownloadClickListener implements View.OnClickListener {
	GameDetailDownloadClickListener(UIToolsAssitant.DialogHelper dialogHelper, TUnitBaseInfo gameInfo,
		Activity activity, AlertDialogCustom dialog) {
		this.dialogHelper = dialogHelper;
		this.gameInfo = gameInfo;
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View arg0) {
		// The lookup by run package comes first, so any entry the download controller already
		// holds for this game is reused. A new info is built from the game info only when that
		// lookup returns null.
		ApkDownloadInfo info = MainLogicCtrl.download.getDownloadInfoByPackage(gameInfo.runPkgName);

		if (info == null)
			info = MainLogicCtrl.download.getDownloadInfo(gameInfo);

		UIToolsAssitant.getInstance().startDownload((Context) activity, info);

		// The detail screen is opened after the download has been started, and the dialog is
		// dismissed last.
		QQGameDetailActivity.start(activity, gameInfo.gameId, gameInfo);
		dialog.dismiss();
	}

	private final UIToolsAssitant.DialogHelper dialogHelper;
	private final TUnitBaseInfo gameInfo;
	private final Activity activity;
	private final AlertDialogCustom dialog;
}
