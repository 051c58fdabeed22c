package com.tencent.gamejoy.plugin;

import com.tencent.component.plugin.PluginInfo;
import com.tencent.component.plugin.PluginManager;

import java.util.List;

/**
 * Once the plugin manager has the plugin list, commands can reach the plugins: the GameJoy manager
 * is marked ready and sends the commands it queued meanwhile.
 */
class PluginEventListener implements PluginManager.PluginListener
{
	private final GameJoyPluginManager manager;

	PluginEventListener(GameJoyPluginManager manager)
	{
		this.manager = manager;
	}

	@Override
	public void onPluginListChanged(List<PluginInfo> plugins)
	{
		manager.ready = true;
		manager.flushPendingCommands();
	}
}
