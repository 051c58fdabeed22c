package com.tencent.gamejoy.webviewplugin.basic;

import com.tencent.gamejoy.webview.plugin.WebViewPlugin;

/**
 * 网页插件：App基本信息. 各网页容器把它登记给 WebViewPluginEngine; 它处理的调用交给 WebViewPlugin 的默认实现.
 */
public class AppApiPlugin extends WebViewPlugin
{
}
