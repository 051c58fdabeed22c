package com.tencent.gamejoy.business;

/**
 * Saves one entity into the cache off the UI thread.
 */
class CacheUpdateTask implements Runnable {

	CacheUpdateTask(BaseModuleManager manager, Class<?> clazz, String dbName, Object cache) {
		this.manager = manager;
		this.clazz = clazz;
		this.dbName = dbName;
		this.cache = cache;
	}

	@Override
	public void run() {
		manager.saveCacheData(clazz, cache, dbName);
	}

	private final BaseModuleManager manager;
	private final Class<?> clazz;
	private final String dbName;
	private final Object cache;
}
