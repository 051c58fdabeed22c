/*
 * Reads data from a plugin on a background thread: it resolves the plugin from its info, gets its
 * commander and calls read with the request stored in the parent callback.
 */
package com.tencent.component.plugin;

import com.tencent.component.utils.log.LogUtil;

class ReadDataRunnable implements Runnable {
	final PluginInfo info;
	final ReadDataLoadCallback parent;
	ReadDataRunnable(ReadDataLoadCallback caller, PluginInfo info){
		this.parent = caller;
		this.info = info;
	}
	@Override
	public void run() {
		if(info == null){
			LogUtil.w("PluginManager", "fail to get data from plugin:" + parent.pluginName +" (pluginInfo is null,onLoadPluginInfo)");
			return;
		}
		// Each missing link (info, plugin or commander) logs a warning and returns without calling
		// the callback.
		Plugin plugin = parent.manager.getPlugin(info, false);
		if(plugin == null){
			LogUtil.w("PluginManager", "fail to get data from plugin:" + parent.pluginName +" (plugin is null,onLoadPluginInfo)");
			return;
		}
		
		PluginCommander pluginDAO = plugin.getPluginCommander();
		if(pluginDAO == null){
			LogUtil.w("PluginManager", "fail to get data from plugin:" + parent.pluginName +" (pluginDAO is null,onLoadPluginInfo)");
			return;
		}
		Object data = pluginDAO.read(parent.dataType, parent.arg1, parent.arg2, parent.callback);
		// Only a non-null result is delivered from here; a null result produces no callback from
		// this method.
		if(data != null){
			parent.callback.onReadDataFinish(parent.dataType, data);
		}
	}
}
