package com.tencent.gamemgc.framework.webview.section;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.RadioButton;

/**
 * 侧滑菜单"全部": 回调页面 Tag 0 / result 0 并收起菜单
 */
class AllFilterCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final UIOldPlugin plugin;
    private final RadioButton essence;
    private final String callback;
    private final Context context;

    AllFilterCheckListener(UIOldPlugin plugin, RadioButton essence, String callback, Context context) {
        this.plugin = plugin;
        this.essence = essence;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (checked) {
            essence.setChecked(false);
            plugin.callJs(callback, "'{\"Tag\":\"0\",\"result\":\"0\"}'");
            if (plugin.slidingMenu != null) {
                plugin.slidingMenu.c(true);
            }
        }
    }
}
