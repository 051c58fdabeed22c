/*
 * Re-pins the section header that covers the list's first visible row. With no adapter, or no
 * section at or before that row, it does nothing.
 */
package com.tencent.qqgame.chatgame.ui.widget;

import android.view.View;

class PinnedSectionRefreshRunnable implements Runnable {
    final PinnedSectionListView listView;

    PinnedSectionRefreshRunnable(PinnedSectionListView pinnedSectionListView) {
        this.listView = pinnedSectionListView;
    }

    @Override
    public void run() {
        if (this.listView.getAdapter() != null) {
            int firstVisiblePos = this.listView.getFirstVisiblePosition();
            int position = this.listView.findSectionBefore(firstVisiblePos);
            if (position != -1) {
                // When the first visible row is the section itself, translateY becomes minus the
                // first child's top, e.g. a top of -12 gives 12; a missing child gives 0.
                if (firstVisiblePos == position) {
                    this.listView.pinSection(position);
                    View firstView = this.listView.getChildAt(0);
                    this.listView.translateY = firstView == null ? 0 : -firstView.getTop();
                    return;
                }
                this.listView.pinSection(position);
            }
        }
    }
}
