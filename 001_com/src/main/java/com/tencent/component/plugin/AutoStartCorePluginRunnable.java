/*
 * Loads one core plugin through the manager and counts down a shared latch, so a thread waiting on
 * that latch can tell when this attempt is over.
 */
package com.tencent.component.plugin;

import com.tencent.component.utils.log.LogUtil;

import java.util.concurrent.CountDownLatch;

class AutoStartCorePluginRunnable implements Runnable {
	final PluginInfo info;
	final CountDownLatch latch; 
	final PluginManager manager;
	AutoStartCorePluginRunnable(PluginManager m, PluginInfo i, CountDownLatch l){
		this.manager = m;
		this.info = i;
		this.latch = l;
	}
	@Override
	public void run() {
		try {
			if(manager.getPlugin(info) == null){
				LogUtil.e("PluginManager", "auto start core plugin:"+info + " failed.");
			}
		} catch (Exception e){
			LogUtil.e("PluginManager", e.getMessage(), e);
		} finally {
			// Counting down in finally means a failed or throwing load still releases the waiting
			// thread.
			latch.countDown();
			LogUtil.i("PluginManager", "start core plugin:"+info.pluginId + " countDown.");
		}
	}
}
