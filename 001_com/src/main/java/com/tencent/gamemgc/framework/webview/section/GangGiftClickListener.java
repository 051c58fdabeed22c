package com.tencent.gamemgc.framework.webview.section;

import android.view.View;

/**
 * 帮派礼包按钮: 回调页面的js函数
 */
class GangGiftClickListener implements View.OnClickListener {
    private final UIOldPlugin plugin;
    private final String callback;

    GangGiftClickListener(UIOldPlugin plugin, String callback) {
        this.plugin = plugin;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        plugin.callJs(callback);
    }
}
