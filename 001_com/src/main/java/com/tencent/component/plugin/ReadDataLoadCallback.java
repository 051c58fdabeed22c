/*
 * Holds a read-data request until the plugin's info is loaded, then queues the read on the
 * manager's background executor instead of running it on the thread that delivered the info.
 */
package com.tencent.component.plugin;

class ReadDataLoadCallback implements PluginManager.LoadPluginInfoCallback  {
	final PluginManager manager;
	final String dataType;
	final Object arg1;
	final Object arg2;
	final String pluginName;
	final PluginCommander.ReadDataCallback callback;
	ReadDataLoadCallback(PluginManager manager, String dataType, Object arg1, Object arg2, PluginCommander.ReadDataCallback callback, String pluginName){
		this.manager = manager;
		this.dataType = dataType;
		this.arg1 = arg1;
		this.arg2 = arg2;
		this.callback = callback;
		this.pluginName = pluginName;
	}
	@Override
	public void onLoadPluginInfo(PluginInfo info) {
		// A null info is still queued; the runnable logs a warning and stops.
		this.manager.addToBgExecutor(new ReadDataRunnable(this, info));
	}
};
