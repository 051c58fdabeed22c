/*
 * Loads a plugin from its info and starts it with the given Intent and the plugin's own Context.
 */
package com.tencent.component.plugin;

import android.content.Intent;

import com.tencent.component.utils.log.LogUtil;

class StartPluginRunnable implements Runnable {
	final PluginManager manager;
	final PluginInfo info;
	final Intent intent;
	StartPluginRunnable(PluginManager p, PluginInfo i,Intent j){
		this.manager = p;
		this.info = i;
		this.intent = j;
	}
	@Override
	public void run() {
		Plugin plugin = manager.getPlugin(info);
		if(plugin != null){
			plugin.start(plugin.getContext(), intent);
		} else {
			// When loading fails, only a warning is logged and the Intent goes nowhere else.
			LogUtil.w("PluginManager", "fail to start plugin:" + info.pluginId);
		}
	}
}
