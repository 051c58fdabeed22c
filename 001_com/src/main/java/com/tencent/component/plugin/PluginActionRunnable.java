/*
 * Forwards a plugin action broadcast to the manager on a worker thread, carrying the plugin id and
 * both int values unchanged.
 */
package com.tencent.component.plugin;

class PluginActionRunnable implements Runnable {

	final ServerBroadcastReceiver parent;
	final String pluginId;
	final int oldVersion;
	final int newVersion;
	PluginActionRunnable(ServerBroadcastReceiver p, String f, int i, int j){
		this.parent = p;
		this.pluginId = f;
		this.oldVersion = i;
		this.newVersion = j;
	}
	@Override
	public void run() {
		parent.manager.handlePluginAction(pluginId, oldVersion, newVersion);
	}
}
