package com.tencent.gamemgc.framework.webview.section;

import android.content.Context;
import android.widget.RadioButton;

/**
 * 侧滑菜单"按回复时间": 回调页面 Tag 1 / result 2 并收起菜单
 */
class ReplyTimeRankCheckListener extends RankCheckListener {

    ReplyTimeRankCheckListener(UIOldPlugin plugin, RadioButton createTimeRank, RadioButton defaultRank, String callback, Context context) {
        super(plugin, createTimeRank, defaultRank, callback, "2");
    }
}
