/*
 * Runs the manager's remove for one plugin id on a worker thread after a removal broadcast.
 */
package com.tencent.component.plugin;

class PluginRemoveRunnable implements Runnable {
	final String pluginId;
	final ServerBroadcastReceiver parent;
	PluginRemoveRunnable(ServerBroadcastReceiver p, String j){
		this.parent = p;
		this.pluginId = j;
	}
	@Override
	public void run() {
		parent.manager.remove(pluginId);
	}
}
