package com.tencent.gamemgc.framework.webview.section;

import android.view.View;

/**
 * 禁止复制: 吃掉长按, 不出现选择文字
 */
class WebViewBanCopyCallback implements View.OnLongClickListener {
    private final UIOldPlugin plugin;

    WebViewBanCopyCallback(UIOldPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
