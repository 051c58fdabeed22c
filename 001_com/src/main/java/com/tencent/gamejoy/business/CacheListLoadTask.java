package com.tencent.gamejoy.business;

import com.tencent.component.db.sqlite.Selector;

import java.util.List;

/**
 * Loads the cached rows the selector picks off the UI thread and hands the list to the callback.
 */
class CacheListLoadTask implements Runnable {

	CacheListLoadTask(BaseModuleManager manager, Class<?> clazz, String dbName, BaseModuleManager.ManagerCallback callback, int cmd, Selector selector) {
		this.manager = manager;
		this.clazz = clazz;
		this.dbName = dbName;
		this.callback = callback;
		this.cmd = cmd;
		this.selector = selector;
	}

	@Override
	public void run() {
		synchronized (manager) { // read and handed on in one step (see ManagerRequestListener)
			List<Object> list = manager.getCacheList(clazz, dbName, selector);
			BaseModuleManager.postSuccess(callback, cmd, list, null);
		}
	}

	private final BaseModuleManager manager;
	private final Class<?> clazz;
	private final String dbName;
	private final BaseModuleManager.ManagerCallback callback;
	private final int cmd;
	private final Selector selector;
}
