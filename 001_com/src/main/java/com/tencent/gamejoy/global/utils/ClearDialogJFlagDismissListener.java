/*
 * Dismiss listener that first clears the isBatchPending flag and then flushes the queued downloads
 * with the current pending state, using the context given at construction.
 */
package com.tencent.gamejoy.global.utils;

import android.content.Context;
import android.content.DialogInterface;

final class ClearDialogJFlagDismissListener implements DialogInterface.OnDismissListener {
	ClearDialogJFlagDismissListener(Context context) {
		this.context = context;
	}

	public void onDismiss(DialogInterface dialoginterface) {
		UIToolsAssitant.DialogHelper.isBatchPending = false;
		UIToolsAssitant.DialogHelper.flushPendingDownloads(context, UIToolsAssitant.DialogHelper.getPendingState());
	}

	final Context context;
}
