/*
 * Clears the application cache folder. Then, only if the channel has been initialized, it saves
 * the isFirstHome guide flag as 1 in the database.
 */
package com.tencent.gamejoy.global.utils;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.db.SqlAdapter;

final class CacheDirInitTask implements Runnable {
	@Override
	public void run() {
		TContext.clearCacheFolder(DLApp.getAppContext().getCacheDir());
		if (TContext.channelInitialized) {
			SqlAdapter.getInstance().saveGuideInfo("isFirstHome", 1);
		}
	}
}
