package com.tencent.gamemgc.framework.webview.section;

import android.view.View;

/**
 * 搜索按钮: 通知页面打开搜索
 */
class SearchClickListener implements View.OnClickListener {
    private final UIOldPlugin plugin;

    SearchClickListener(UIOldPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void onClick(View v) {
        plugin.callJsEvent("searchBarClickEvent", null, null);
    }
}
