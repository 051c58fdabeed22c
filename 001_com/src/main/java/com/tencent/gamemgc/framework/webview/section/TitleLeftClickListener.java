package com.tencent.gamemgc.framework.webview.section;

import android.view.View;

import com.tencent.gamejoy.webview.ui.IWebView;
import com.tencent.gamejoy.webview.ui.WebViewContainer;

/**
 * 标题栏左侧: 页面能后退则后退, 否则关闭页面
 */
class TitleLeftClickListener implements View.OnClickListener {
    final UIOldPlugin plugin;

    TitleLeftClickListener(UIOldPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void onClick(View v) {
        IWebView webView = plugin.getWebView();
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        WebViewContainer container = plugin.getContainer();
        if (container != null) {
            container.finishPage();
        }
    }
}
