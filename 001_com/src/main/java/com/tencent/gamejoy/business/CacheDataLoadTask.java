package com.tencent.gamejoy.business;

import java.util.List;

/**
 * Loads every cached row of a table off the UI thread and hands the list to the callback.
 */
class CacheDataLoadTask implements Runnable {

	CacheDataLoadTask(BaseModuleManager manager, Class<?> clazz, String dbName, BaseModuleManager.ManagerCallback callback, int cmd) {
		this.manager = manager;
		this.clazz = clazz;
		this.dbName = dbName;
		this.callback = callback;
		this.cmd = cmd;
	}

	@Override
	public void run() {
		synchronized (manager) { // read and handed on in one step (see ManagerRequestListener)
			List<Object> list = manager.getCacheList(clazz, dbName, null);
			BaseModuleManager.postSuccess(callback, cmd, list, null);
		}
	}

	private final BaseModuleManager manager;
	private final Class<?> clazz;
	private final String dbName;
	private final BaseModuleManager.ManagerCallback callback;
	private final int cmd;
}
