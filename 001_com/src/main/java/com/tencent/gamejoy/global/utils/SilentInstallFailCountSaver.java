/*
 * Runnable that writes TContext's current silent install fail count to the database under
 * mSilentInstallFailCount.
 */
package com.tencent.gamejoy.global.utils;

import com.tencent.gamejoy.db.SqlAdapter;

class SilentInstallFailCountSaver implements Runnable {
	SilentInstallFailCountSaver(RootHelper.InstallTask callback) {
		this.callback = callback;
	}

	public void run() {
		SqlAdapter.getInstance().saveGuideInfo("mSilentInstallFailCount", TContext.getGuideDataInfo().silentInstallFailCount);
	}

	private final RootHelper.InstallTask callback;
}
