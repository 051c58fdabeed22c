package com.tencent.gamemgc.framework.webview.section;

import android.content.Context;
import android.widget.RadioButton;

/**
 * 侧滑菜单"默认排序": 回调页面 Tag 1 / result 0 并收起菜单
 */
class DefaultRankCheckListener extends RankCheckListener {

    DefaultRankCheckListener(UIOldPlugin plugin, RadioButton createTimeRank, RadioButton replyTimeRank, String callback, Context context) {
        super(plugin, createTimeRank, replyTimeRank, callback, "0");
    }
}
