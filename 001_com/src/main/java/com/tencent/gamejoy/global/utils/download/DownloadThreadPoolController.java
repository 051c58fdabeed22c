/*
 * Lazily creates one process-wide DownloadThreadPool and starts it. The worker count comes from
 * the max_download_thread_preference string in the settings preferences, which defaults to "2".
 */
package com.tencent.gamejoy.global.utils.download;

import android.content.SharedPreferences;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.global.utils.Tools;

public class DownloadThreadPoolController {
	
	private static int status = 0;

	/**
	 * volatile lets the unsynchronized first null check in getInstance see a fully built instance.
	 */
	private static volatile DownloadThreadPoolController instance = null;

	private static final Object LOCK = new Object();

	private DownloadThreadPool threadPool = null;

	private int maxThreadNum = 2;

	private DownloadThreadPoolController() {
		SharedPreferences preferences = DLApp.getAppContext().getSharedPreferences("com.tencent.gamejoy.qqdownload.settings", 0);
		String threadNum = preferences.getString("max_download_thread_preference","2");
		maxThreadNum = Tools.BaseTool.parseIntOrDefault(threadNum, 2);
		threadPool = new DownloadThreadPool(maxThreadNum, 2); 
		threadPool.start();
	}

	public static DownloadThreadPoolController getInstance() {
		if (instance == null) {
			synchronized (LOCK) {
				// The second check stops two threads that both saw null from each building a pool.
				if (instance == null) {
					instance = new DownloadThreadPoolController();
				}
			}
		}
		return instance;
	}

	/**
	 * The field keeps the raw value, but the pool turns any value of 0 or below into 2 workers.
	 */
	public void setMaxThreadNum(int num) {
		maxThreadNum = num;
		threadPool.setWorkerCount(num);
	}

}
