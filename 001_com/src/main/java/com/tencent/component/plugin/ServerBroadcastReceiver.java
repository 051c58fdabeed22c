/*
 * Binder side of the server's broadcasts: each callback wraps its arguments in a small Runnable
 * and posts it to the manager's background executor, so the binder thread returns at once and the
 * manager's handlers run off it.
 */
package com.tencent.component.plugin;

import android.os.RemoteException;
import android.text.TextUtils;

import com.tencent.component.plugin.server.PluginServerBroadcast;

class ServerBroadcastReceiver extends PluginServerBroadcast.Stub {
	final PluginManager manager;
	ServerBroadcastReceiver(PluginManager c){
		this.manager = c;
	}
	@Override
	public void onServerStart() throws RemoteException {
		manager.addToBgExecutor(new ServerStartRunnable(this));
	}
	@Override
	public void onServerStop() throws RemoteException {
		manager.addToBgExecutor(new ServerStopRunnable(this));
	}
	@Override
	public void onPluginAction(String pluginId, int version, int state)
			throws RemoteException {
		// Events with a null or empty plugin id are discarded before queuing.
		if (TextUtils.isEmpty(pluginId)) {
			return;
		}
		manager.addToBgExecutor(new PluginActionRunnable(this, pluginId, version, state));
	}

	@Override
	public void onPluginFlagsChanged(String pluginId, int oldVersion, int newVersion)
			throws RemoteException {
		if (TextUtils.isEmpty(pluginId)) {
			return;
		}
		// The argument order differs from the callback here: the two ints come before the plugin
		// id in this constructor.
		manager.addToBgExecutor(new PluginFlagRunnable(this, oldVersion, newVersion, pluginId));

	}
	
	/**
	 * 客户端的根据pluginId通知广播接口
	 */
	@Override
	public void onPluginRemoved(String pluginId) throws RemoteException {
		if (TextUtils.isEmpty(pluginId)) {
			return;
		}
		manager.addToBgExecutor(new PluginRemoveRunnable(this, pluginId));
	}
	
	@Override
	public void onPlatformStateChanged(boolean available, boolean remoteAuto, String platformId,
			String ticket) throws RemoteException {
		// Platform state changes have no id check and are always queued.
		manager.addToBgExecutor(new PluginStateRunnable(this, available, remoteAuto, platformId, ticket));
	}
	
}
