package com.tencent.gamejoy.ui.post;

import com.tencent.gamejoy.controller.ReportCtrl;

/**
 * Reports the page's first load time (milliseconds from onCreate to the first refresh result),
 * under the load-time element the other list pages report (MineChannelFragment).
 */
class RefreshCompleteRunnable implements Runnable {
    final PostFragment fragment;
    final long loadTime;

    RefreshCompleteRunnable(PostFragment fragment, long loadTime) {
        this.fragment = fragment;
        this.loadTime = loadTime;
    }

    @Override
    public void run() {
        ReportCtrl.report(4041024, loadTime);
    }
}
