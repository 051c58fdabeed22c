/*
 * Passes a platform state change from the server broadcast to the manager on a worker thread,
 * keeping the two flags and two strings in the order they arrived.
 */
package com.tencent.component.plugin;

class PluginStateRunnable implements Runnable {
	final ServerBroadcastReceiver parent;
	final boolean flag1;
	final boolean flag2;
	final String str1;
	final String str2;
	PluginStateRunnable(ServerBroadcastReceiver p, boolean a, boolean b, String c, String d){
		this.parent = p;
		this.flag1 = a;
		this.flag2 = b;
		this.str1 = c;
		this.str2 = d;
	}
	@Override
	public void run() {
		parent.manager.handlePlatformStateChanged(flag1, flag2, str1, str2);
	}
}
