/*
 * Wraps a plugin's performCreate call as a Runnable for an executor.
 */
package com.tencent.component.plugin;

class PerformCreateRunnable implements Runnable {
	final Plugin plugin;
	final PluginManager manager;
	PerformCreateRunnable(PluginManager p, Plugin e){
		this.manager = p;
		this.plugin = e;
	}
	@Override
	public void run() {
		plugin.performCreate();
	}
}
