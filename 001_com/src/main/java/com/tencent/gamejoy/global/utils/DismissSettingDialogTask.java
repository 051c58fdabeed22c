/*
 * Runnable that dismisses the dialog held by the given setting listener's adapter, so the
 * dismissal can be posted with a delay.
 */
package com.tencent.gamejoy.global.utils;

class DismissSettingDialogTask implements Runnable {
	DismissSettingDialogTask(SettingItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.adapter.dialog.dismiss();
	}

	private final SettingItemClickListener listener;
}
