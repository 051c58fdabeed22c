/*
 * Dialog button that acts by type and then dismisses the dialog. Type 0 installs the local apk at
 * the stored path; any other type uninstalls the task's package.
 */
package com.tencent.gamejoy.global.utils;

import android.view.View;

import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

class RootInstallClickListener implements View.OnClickListener {
	RootInstallClickListener(RootHelper.InstallTask callback, int type, String path,
		AlertDialogCustom dialog) {
		this.callback = callback;
		this.type = type;
		this.path = path;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		if (type == 0)
			TContext.installLocalApkChecked(path, true);
		else if (TContext.currentActivity != null)
			TContext.uninstallApp(callback.packageName, TContext.currentActivity, null, true);

		dialog.dismiss();
	}

	private final RootHelper.InstallTask callback;
	private final int type;
	private final String path;
	private final AlertDialogCustom dialog;
}
