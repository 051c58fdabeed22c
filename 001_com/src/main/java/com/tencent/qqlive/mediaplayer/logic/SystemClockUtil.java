/*
 * Measures the milliseconds of uptime that have passed since the object was created.
 */
package com.tencent.qqlive.mediaplayer.logic;

import android.os.SystemClock;

import java.util.concurrent.locks.ReentrantLock;

public class SystemClockUtil {
	/**
	 * Captured once from uptimeMillis, which pauses in deep sleep. For example, created at 5000
	 * and read at 7500 gives 2500.
	 */
	private long startTime = SystemClock.uptimeMillis();
	ReentrantLock lock = new ReentrantLock();

	// 需要获取消耗的时间，直接请求即可
	public long getElapsedTime() {
		lock.lock();
		long returnElapsedTime=SystemClock.uptimeMillis() - this.startTime;
		lock.unlock();
		return returnElapsedTime;
	}
}
