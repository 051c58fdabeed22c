/*
 * Handles a plugin flags change on a worker thread: the manager first gets a disable notice when
 * bit 0 goes from set to cleared, then the change itself.
 */
package com.tencent.component.plugin;

class PluginFlagRunnable implements Runnable {

	final ServerBroadcastReceiver parent;
	final int oldVersion;
	final int newVersion;
	final String pluginId;
	PluginFlagRunnable(ServerBroadcastReceiver p, int f, int g, String i){
		this.parent = p;
		this.oldVersion = f;
		this.newVersion = g;
		this.pluginId = i;
	}
	@Override
	public void run() {
		// lowest flag bit was set before and is now cleared
		if ((oldVersion & 1) != 0 && (newVersion & 1) == 0) {
			parent.manager.handlePluginDisabled(pluginId);
		}
		// Example: old 3 and new 2 trigger both calls, while old 2 and new 3 reach only this one.
		parent.manager.handlePluginFlagsChanged(pluginId, oldVersion, newVersion);
	}
}
