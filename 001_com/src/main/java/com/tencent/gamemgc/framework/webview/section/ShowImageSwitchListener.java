package com.tencent.gamemgc.framework.webview.section;

import android.content.Context;
import android.widget.CompoundButton;

/**
 * 侧滑菜单"显示图片"开关: 打开回调 Tag 2 / result 0, 关闭回调 result 1
 */
class ShowImageSwitchListener implements CompoundButton.OnCheckedChangeListener {
    private final UIOldPlugin plugin;
    private final String callback;
    private final Context context;

    ShowImageSwitchListener(UIOldPlugin plugin, String callback, Context context) {
        this.plugin = plugin;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        plugin.callJs(callback, checked ? "'{\"Tag\":\"2\",\"result\":\"0\"}'" : "'{\"Tag\":\"2\",\"result\":\"1\"}'");
    }
}
