/*
 * Non-instantiable holder that hands out read and write locks keyed by plugin id, all taken from
 * one shared UniqueReadWriteLock.
 */
package com.tencent.component.plugin;

import com.tencent.component.utils.UniqueReadWriteLock;

import java.util.concurrent.locks.Lock;

public final class PluginFileLock {
	private static UniqueReadWriteLock<String> locks = new UniqueReadWriteLock<String>();

	private PluginFileLock() {
	}

	public static Lock getReadLock(String pluginId) {
		return locks.readLock(pluginId);
	}

	public static Lock getWriteLock(String pluginId) {
		return locks.writeLock(pluginId);
	}
}
