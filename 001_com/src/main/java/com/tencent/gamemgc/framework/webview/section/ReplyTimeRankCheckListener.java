package com.tencent.gamemgc.framework.webview.section;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.RadioButton;

/**
 * 侧滑菜单"按回复时间": 回调页面 Tag 1 / result 2 并收起菜单
 */
class ReplyTimeRankCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final UIOldPlugin plugin;
    private final RadioButton createTimeRank;
    private final RadioButton defaultRank;
    private final String callback;
    private final Context context;

    ReplyTimeRankCheckListener(UIOldPlugin plugin, RadioButton createTimeRank, RadioButton defaultRank, String callback, Context context) {
        this.plugin = plugin;
        this.createTimeRank = createTimeRank;
        this.defaultRank = defaultRank;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (checked) {
            createTimeRank.setChecked(false);
            defaultRank.setChecked(false);
            plugin.callJs(callback, "'{\"Tag\":\"1\",\"result\":\"2\"}'");
            if (plugin.slidingMenu != null) {
                plugin.slidingMenu.c(true);
            }
        }
    }
}
