/*
 * Keeps static copies of a plugin's context, manager, helper and the helper's current version,
 * which initPlugin fills from a SupportPlugin; until then every field holds its default, null or
 * 0.
 */
package com.tencent.qqgamemi.plugin.support.v6.utils;

import android.content.Context;

import com.tencent.component.plugin.PluginHelper;
import com.tencent.component.plugin.PluginInfo;
import com.tencent.component.plugin.PluginManager;
import com.tencent.qqgamemi.plugin.support.v6.app.SupportPlugin;

import java.lang.ref.WeakReference;

public class SupportUtil {

	public static PluginManager pluginManager;
	public static Context context;
	public static PluginHelper pluginHelper;
	public static int version;
	private static WeakReference<PluginInfo> pluginInfoRef;
	
	public static void initPlugin(SupportPlugin p, PluginInfo info) {
		version = p.getPluginHelper().currentVersion();
		context = p.getContext();
		pluginManager = p.getPluginManager();
		pluginHelper = p.getPluginHelper();
		// The PluginInfo is held weakly, so this reference alone does not keep it alive.
		pluginInfoRef = new WeakReference<PluginInfo>(info);
	}
}
