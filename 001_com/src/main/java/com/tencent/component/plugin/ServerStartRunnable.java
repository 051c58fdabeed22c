/*
 * Runs the manager's server start handler on the background executor.
 */
package com.tencent.component.plugin;

class ServerStartRunnable implements Runnable {
	final ServerBroadcastReceiver parent;
	ServerStartRunnable(ServerBroadcastReceiver p){
		this.parent = p;
	}
	@Override
	public void run() {
		parent.manager.handleServerStart();
	}
}
