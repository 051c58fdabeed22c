package com.tencent.gamemgc.framework.webview.section;

import android.widget.CompoundButton;
import android.widget.RadioButton;

/**
 * 侧滑菜单的一种排序被选中: 取消另两种, 回调页面 Tag 1 / 该排序的 result 并收起菜单
 */
class RankCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final UIOldPlugin plugin;
    private final RadioButton otherRank1;
    private final RadioButton otherRank2;
    private final String callback;
    private final String result;

    RankCheckListener(UIOldPlugin plugin, RadioButton otherRank1, RadioButton otherRank2, String callback, String result) {
        this.plugin = plugin;
        this.otherRank1 = otherRank1;
        this.otherRank2 = otherRank2;
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (checked) {
            otherRank1.setChecked(false);
            otherRank2.setChecked(false);
            plugin.callJs(callback, "'{\"Tag\":\"1\",\"result\":\"" + result + "\"}'");
            if (plugin.slidingMenu != null) {
                plugin.slidingMenu.c(true);
            }
        }
    }
}
