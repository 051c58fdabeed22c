/*
 * Click handler that opens the tapped item's pageUrl in SubWebViewActivity with the application
 * context, then reports an activity event through MainLogicCtrl.statics for the owning fragment's
 * activity.
 */
package com.tencent.gamejoy.ui.search.newsearch.page;

import TelreZo.BangbangInfo;

import android.view.View;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.global.activity.SubWebViewActivity;

class BangbangClickListener implements android.view.View.OnClickListener {
    final SearchPostFragment fragment;
    final BangbangInfo info;

    BangbangClickListener(SearchPostFragment searchpostfragment, BangbangInfo bangbanginfo) {
        fragment = searchpostfragment;
        info = bangbanginfo;
    }

    @Override
    public void onClick(View v) {
        SubWebViewActivity.start(DLApp.getAppContext(), info.pageUrl);
        // The report runs after the page is started and always sends code 2 with the single tag
        // "20", whichever item was tapped.
        MainLogicCtrl.statics.reportActivityEventCode(fragment.activity, 2, "", new String[] {
            "20"
        });
    }
}
