/*
 * Runs task inside a traffic span under tag when a manager exists and tag is non-empty;
 * endThreadStats runs even if task throws.
 */
package com.tencent.gamemgc.common.util.traffic;

import android.text.TextUtils;

public class WrapRunnable implements Runnable {
	Runnable task;
	String tag;
	@Override
	public void run() {
		TrafficStatsManager manager = TrafficStatsManager.getInstance();
		try {
			if (manager != null && !TextUtils.isEmpty(tag)) {
				manager.beginThreadStats(tag);
			}
			task.run();
		} finally {
			if (manager != null && !TextUtils.isEmpty(tag)) {
				manager.endThreadStats();
			}
		}
	}
}
