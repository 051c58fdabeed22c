package com.tencent.gamemgc.framework.webview.section;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.RadioButton;

/**
 * 侧滑菜单"按发帖时间": 回调页面 Tag 1 / result 1 并收起菜单
 */
class CreateTimeRankCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final UIOldPlugin plugin;
    private final RadioButton replyTimeRank;
    private final RadioButton defaultRank;
    private final String callback;
    private final Context context;

    CreateTimeRankCheckListener(UIOldPlugin plugin, RadioButton replyTimeRank, RadioButton defaultRank, String callback, Context context) {
        this.plugin = plugin;
        this.replyTimeRank = replyTimeRank;
        this.defaultRank = defaultRank;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (checked) {
            replyTimeRank.setChecked(false);
            defaultRank.setChecked(false);
            plugin.callJs(callback, "'{\"Tag\":\"1\",\"result\":\"1\"}'");
            if (plugin.slidingMenu != null) {
                plugin.slidingMenu.c(true);
            }
        }
    }
}
