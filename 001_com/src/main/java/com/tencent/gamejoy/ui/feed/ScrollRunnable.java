/*
 * Runnable that scrolls the feed list's inner ListView by the negated distance it was given.
 */
package com.tencent.gamejoy.ui.feed;

import android.annotation.SuppressLint;
import android.widget.ListView;

import com.tencent.component.utils.PlatformUtil;

class ScrollRunnable implements Runnable {
    final FeedListUILogic logic;
    final int scrollDistance;

    ScrollRunnable(FeedListUILogic feedListUILogic, int distance) {
        this.logic = feedListUILogic;
        this.scrollDistance = distance;
    }

    @Override
    @SuppressLint("NewApi")
    public void run() {
        // Skips the scroll when the list or its inner view is null, for example if it runs after
        // the list is gone.
        if (logic.listView != null && logic.listView.getRefreshableView() != null) {
            ListView listView = logic.listView.getRefreshableView();
            // smoothScrollBy needs API 8; older platforms jump at once with scrollBy. With
            // distance 120, the list smooth-scrolls by -120 pixels over 50 ms.
            if (PlatformUtil.version() >= 8) {
                listView.smoothScrollBy(-scrollDistance, 50);
            } else {
                listView.scrollBy(0, -scrollDistance);
            }
        }
    }
}
