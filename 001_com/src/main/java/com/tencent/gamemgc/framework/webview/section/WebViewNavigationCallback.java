package com.tencent.gamemgc.framework.webview.section;

import android.view.View;

/**
 * 允许复制: 长按交给WebView自己处理
 */
class WebViewNavigationCallback implements View.OnLongClickListener {
    private final UIOldPlugin plugin;

    WebViewNavigationCallback(UIOldPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }
}
