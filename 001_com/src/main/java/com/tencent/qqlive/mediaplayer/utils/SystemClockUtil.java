/*
 * Each instance creates its own ReentrantLock in the package-visible lock field.
 */
package com.tencent.qqlive.mediaplayer.utils;

import java.util.concurrent.locks.ReentrantLock;

public class SystemClockUtil {

	ReentrantLock lock;

	public SystemClockUtil(){
		lock = new ReentrantLock();
	}
}
