package com.tencent.gamemgc.framework.webview.section;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.RadioButton;

/**
 * 侧滑菜单"精华": 回调页面 Tag 0 / result 1 并收起菜单
 */
class EssenceFilterCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final UIOldPlugin plugin;
    private final RadioButton all;
    private final String callback;
    private final Context context;

    EssenceFilterCheckListener(UIOldPlugin plugin, RadioButton all, String callback, Context context) {
        this.plugin = plugin;
        this.all = all;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (checked) {
            all.setChecked(false);
            plugin.callJs(callback, "'{\"Tag\":\"0\",\"result\":\"1\"}'");
            if (plugin.slidingMenu != null) {
                plugin.slidingMenu.c(true);
            }
        }
    }
}
