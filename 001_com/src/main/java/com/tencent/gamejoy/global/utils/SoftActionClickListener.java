/*
 * Dialog button that starts the game with default options unless the flag captured at construction
 * was true. It always dismisses the dialog.
 */
package com.tencent.gamejoy.global.utils;

import TelreZo.TUnitBaseInfo;

import android.app.Activity;
import android.view.View;

import com.tencent.gamejoy.business.game.SoftActionHelper;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

class SoftActionClickListener implements View.OnClickListener {
	SoftActionClickListener(UIToolsAssitant.DialogHelper dialogHelper, boolean checked, TUnitBaseInfo gameInfo,
		Activity activity, AlertDialogCustom dialog) {
		this.dialogHelper = dialogHelper;
		this.checked = checked;
		this.gameInfo = gameInfo;
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// checked is fixed when the listener is built, so a later change to a checkbox does not
		// affect this click.
		if (!checked) {
			SoftActionHelper.startGameWithOptions(gameInfo, 0, 0, activity, false, null);
		}

		dialog.dismiss();
	}

	private final UIToolsAssitant.DialogHelper dialogHelper;
	private final boolean checked;
	private final TUnitBaseInfo gameInfo;
	private final Activity activity;
	private final AlertDialogCustom dialog;
}
