/*
 * Click handler that dismisses its dialog first and then passes the same view to an optional
 * wrapped listener; a null listener leaves just the dismissal.
 */
package com.tencent.gamejoy.global.utils;

import android.view.View;

import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

final class ForwardClickListener implements View.OnClickListener {
	ForwardClickListener(AlertDialogCustom dialog, View.OnClickListener listener) {
		this.dialog = dialog;
		this.listener = listener;
	}

	public void onClick(View view) {
		dialog.dismiss();
		if (listener != null) {
			listener.onClick(view);
		}
	}

	final AlertDialogCustom dialog;
	final View.OnClickListener listener;
}
