/*
 * Background job that, with external storage available, trims the script cache to its 300 newest
 * files.
 */
package com.tencent.gamejoy.webview.ui;

import com.tencent.component.utils.FileUtil;
import com.tencent.component.utils.thread.ThreadPool;

final class CacheCleanJob implements ThreadPool.Job {
	@Override
	public Object run(ThreadPool.JobContext jc) {
		if (FileUtil.isSdCardAvailable()) {
			GameWebviewClient.clearOldFiles(GameWebviewClient.getScriptDir());
		}
		return null;
	}
}
