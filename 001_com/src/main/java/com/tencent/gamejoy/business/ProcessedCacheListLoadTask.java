package com.tencent.gamejoy.business;

import com.tencent.component.db.sqlite.Selector;

import java.util.List;

/**
 * Loads the cached rows the selector picks off the UI thread, lets the processor turn them into
 * the result (action type 1, a cache read) and hands that to the callback.
 */
class ProcessedCacheListLoadTask<T extends List> implements Runnable {

	ProcessedCacheListLoadTask(BaseModuleManager manager, Class<?> clazz, String dbName, Selector selector,
			BaseModuleManager.IDataProcessor<T> processor, BaseModuleManager.ManagerCallback callback, int cmd, Object requestData) {
		this.manager = manager;
		this.clazz = clazz;
		this.dbName = dbName;
		this.selector = selector;
		this.processor = processor;
		this.callback = callback;
		this.cmd = cmd;
		this.requestData = requestData;
	}

	@Override
	public void run() {
		synchronized (manager) { // read and handed on in one step (see ManagerRequestListener)
			T list = (T) manager.getCacheList(clazz, dbName, selector);
			Object result = processor != null ? processor.process(1, list, requestData) : list;
			BaseModuleManager.postSuccess(callback, cmd, result, null);
		}
	}

	private final BaseModuleManager manager;
	private final Class<?> clazz;
	private final String dbName;
	private final Selector selector;
	private final BaseModuleManager.IDataProcessor<T> processor;
	private final BaseModuleManager.ManagerCallback callback;
	private final int cmd;
	private final Object requestData;
}
