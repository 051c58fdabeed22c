package com.tencent.gamejoy.ui.search.newsearch.page;

import TelreZo.BoardInfo;

import android.view.View;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.global.activity.SubWebViewActivity;

/**
 * A board header of the info results: opens the board's page and reports the click with the
 * board's 1-based position.
 */
class BoardHeaderClickListener implements View.OnClickListener {
    final SearchInfoFragment fragment;
    final BoardInfo info;
    final int index;

    BoardHeaderClickListener(SearchInfoFragment fragment, BoardInfo info, int index) {
        this.fragment = fragment;
        this.info = info;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        SubWebViewActivity.start(DLApp.getAppContext(), info.pageUrl);
        MainLogicCtrl.statics.reportActivityEventCode(fragment.activity, index + 1, "", new String[] {
            "14"
        });
    }
}
