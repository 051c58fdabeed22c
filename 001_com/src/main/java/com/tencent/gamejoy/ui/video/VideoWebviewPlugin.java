package com.tencent.gamejoy.ui.video;

import com.tencent.gamejoy.webview.plugin.WebViewPlugin;

/**
 * 视频相关的功能: the web pages' video plugin, registered with WebViewPluginEngine by the web
 * screens. The sources hold no page call addressed to it, so it adds no call of its own; every
 * call goes to WebViewPlugin's handling.
 */
public class VideoWebviewPlugin extends WebViewPlugin {
}
