/*
 * Click handler that dismisses its dialog and then reports statistics event 2115 through the
 * statistics controller.
 */
package com.tencent.gamejoy.global.utils;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

final class StatDismissClickListener implements View.OnClickListener {
	StatDismissClickListener(AlertDialogCustom dialog) {
		this.dialog = dialog;
	}

	public void onClick(View view) {
		dialog.dismiss();
		MainLogicCtrl.statics.reportEvent(2115);
	}

	final AlertDialogCustom dialog;
}
