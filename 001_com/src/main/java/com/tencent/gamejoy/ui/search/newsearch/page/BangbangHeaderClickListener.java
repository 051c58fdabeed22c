package com.tencent.gamejoy.ui.search.newsearch.page;

import TelreZo.BangbangInfo;

import android.view.View;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.global.activity.SubWebViewActivity;

/**
 * The guide header of the info results: opens the game's guide page.
 */
class BangbangHeaderClickListener implements View.OnClickListener {
    final SearchInfoFragment fragment;
    final BangbangInfo info;

    BangbangHeaderClickListener(SearchInfoFragment fragment, BangbangInfo info) {
        this.fragment = fragment;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        SubWebViewActivity.start(DLApp.getAppContext(), info.pageUrl);
        MainLogicCtrl.statics.reportActivityEventCode(fragment.activity, 2, "", new String[] {
            "14"
        });
    }
}
