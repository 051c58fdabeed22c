/*
 * Click handler for a board entry in the post search results: it opens the entry's pageUrl in
 * SubWebViewActivity and reports event tag "22" for the fragment's activity.
 */
package com.tencent.gamejoy.ui.search.newsearch.page;

import TelreZo.BoardInfo;

import android.view.View;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.global.activity.SubWebViewActivity;

class PostItemClickListener implements android.view.View.OnClickListener {

    final SearchPostFragment fragment;
    final BoardInfo info;
    final int position;

    PostItemClickListener(SearchPostFragment searchpostfragment, BoardInfo boardinfo, int i) {
        fragment = searchpostfragment;
        info = boardinfo;
        position = i;
    }

    @Override
    public void onClick(View v) {
        SubWebViewActivity.start(DLApp.getAppContext(), info.pageUrl);
        // The position is reported one-based, so the entry built with position 0 reports 1, and
        // position 4 reports 5.
        MainLogicCtrl.statics.reportActivityEventCode(fragment.activity, position + 1, "", new String[] {
            "22"
        });
    }
}
