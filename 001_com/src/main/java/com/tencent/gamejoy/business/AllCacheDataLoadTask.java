package com.tencent.gamejoy.business;

import java.util.List;

/**
 * Loads every cached row of the class's default table off the UI thread and hands the list to the
 * callback.
 */
class AllCacheDataLoadTask implements Runnable {

	AllCacheDataLoadTask(BaseModuleManager manager, Class<?> clazz, BaseModuleManager.ManagerCallback callback, int cmd) {
		this.manager = manager;
		this.clazz = clazz;
		this.callback = callback;
		this.cmd = cmd;
	}

	@Override
	public void run() {
		synchronized (manager) { // read and handed on in one step (see ManagerRequestListener)
			List<Object> list = manager.getCacheList(clazz, null, null);
			BaseModuleManager.postSuccess(callback, cmd, list, null);
		}
	}

	private final BaseModuleManager manager;
	private final Class<?> clazz;
	private final BaseModuleManager.ManagerCallback callback;
	private final int cmd;
}
