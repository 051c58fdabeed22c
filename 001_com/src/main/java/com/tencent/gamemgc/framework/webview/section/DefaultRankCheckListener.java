package com.tencent.gamemgc.framework.webview.section;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.RadioButton;

/**
 * 侧滑菜单"默认排序": 回调页面 Tag 1 / result 0 并收起菜单
 */
class DefaultRankCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final UIOldPlugin plugin;
    private final RadioButton createTimeRank;
    private final RadioButton replyTimeRank;
    private final String callback;
    private final Context context;

    DefaultRankCheckListener(UIOldPlugin plugin, RadioButton createTimeRank, RadioButton replyTimeRank, String callback, Context context) {
        this.plugin = plugin;
        this.createTimeRank = createTimeRank;
        this.replyTimeRank = replyTimeRank;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (checked) {
            createTimeRank.setChecked(false);
            replyTimeRank.setChecked(false);
            plugin.callJs(callback, "'{\"Tag\":\"1\",\"result\":\"0\"}'");
            if (plugin.slidingMenu != null) {
                plugin.slidingMenu.c(true);
            }
        }
    }
}
