package com.tencent.gamejoy.webview.plugin;

import android.content.Intent;

public interface WebViewPluginContainer
{
	/**
	 * 外界处理插件的ActivityResult.
	 * 
	 * @param plugin
	 *            插件实例
	 * @param data
	 *            Intent
	 * @param requestCode
	 *            请求码
	 */
	public int startActivityForResult(WebViewPlugin plugin, Intent data, byte requestCode);
}
