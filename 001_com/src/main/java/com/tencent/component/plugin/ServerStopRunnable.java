/*
 * Runs the manager's server stop handler on the background executor.
 */
package com.tencent.component.plugin;

class ServerStopRunnable implements Runnable {
	final ServerBroadcastReceiver parent;
	ServerStopRunnable(ServerBroadcastReceiver p){
		this.parent = p;
	}
	@Override
	public void run() {
		parent.manager.handleServerStop();
	}
}
