package com.tencent.gamemgc.framework.webview.section;

import android.content.Context;
import android.widget.RadioButton;

/**
 * 侧滑菜单"按发帖时间": 回调页面 Tag 1 / result 1 并收起菜单
 */
class CreateTimeRankCheckListener extends RankCheckListener {

    CreateTimeRankCheckListener(UIOldPlugin plugin, RadioButton replyTimeRank, RadioButton defaultRank, String callback, Context context) {
        super(plugin, replyTimeRank, defaultRank, callback, "1");
    }
}
