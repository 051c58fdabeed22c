/*
 * Runnable that re-reads the screen width using the current activity.
 */
package com.tencent.gamejoy.global.utils;

final class ActivityRefreshTask implements Runnable {
	public void run() {
		TContext.getScreenWidth(TContext.currentActivity);
	}
}
