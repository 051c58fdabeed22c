package com.tencent.gamemgc.generalgame.home;

import com.tencent.gamejoy.webview.WebViewContext;
import com.tencent.gamejoy.webview.ui.GameWebView;
import com.tencent.gamejoy.webview.ui.WebViewContainer;
import com.tencent.gamejoy.webview.ui.WebViewUILogic;

/**
 * WebViewFragment中页面的逻辑, 页面容器即其WebViewHolder
 */
class HolderWebViewUILogic extends WebViewUILogic {
    final WebViewFragment.WebViewHolder holder;

    HolderWebViewUILogic(WebViewFragment.WebViewHolder holder, WebViewContext context, WebViewContainer container,
            GameWebView webView) {
        super(context, container, webView);
        this.holder = holder;
    }
}
