/*
 * Click handler that asks the layout for another batch of recommended groups. It shows the
 * progress bar and strips the icon and its padding from the change-another text, then calls
 * requestRecommend and sends report event 1159. SearchResultHandler puts the icon and padding back
 * when it handles message 0.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.view.View;

import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.constant.ReportAgent;

/**
 * 推荐搜索框的事件
 */
class SearchBoxClickListener implements View.OnClickListener {

    final GroupListLayout layout;

    SearchBoxClickListener(GroupListLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        if (layout.progressBar != null) {
            layout.progressBar.setVisibility(View.VISIBLE);
        }
        if (layout.changeAnotherText != null) {
            layout.changeAnotherText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            layout.changeAnotherText.setCompoundDrawablePadding(0);
        }

        layout.requestRecommend();

        ReportAgent.init(1159, PluginConstant.context);
    }
}
