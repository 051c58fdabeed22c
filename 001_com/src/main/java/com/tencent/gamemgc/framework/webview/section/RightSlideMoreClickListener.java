package com.tencent.gamemgc.framework.webview.section;

import android.content.Context;
import android.view.View;

/**
 * 右上按钮: 打开或收起侧滑菜单
 */
class RightSlideMoreClickListener implements View.OnClickListener {
    private final UIOldPlugin plugin;
    private final Context context;

    RightSlideMoreClickListener(UIOldPlugin plugin, Context context) {
        this.plugin = plugin;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        if (plugin.slidingMenu != null) {
            plugin.slidingMenu.toggle();
        }
    }
}
