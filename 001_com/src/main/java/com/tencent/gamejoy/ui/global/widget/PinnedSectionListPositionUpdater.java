/*
 * When run, re-pins the section for the first visible row. Nothing happens without an adapter, or
 * when findSectionPosition returns -1.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.view.View;

class PinnedSectionListPositionUpdater implements Runnable {
    final PinnedSectionListView listView;

    PinnedSectionListPositionUpdater(PinnedSectionListView parentView) {
        this.listView = parentView;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.listView.getAdapter() != null) {
            int position = this.listView.getFirstVisiblePosition();
            int section = this.listView.findSectionPosition(position);
            if (section != -1) {
                // pinnedOffset is written only when the first visible row is itself the header.
                // Pinning an enclosing section instead leaves the previous offset in place.
                if (position == section) {
                    this.listView.createPinnedSection(position);
                    View firstVisibleView = this.listView.getChildAt(0);
                    // The offset is the negative top of the first visible child, or 0 when there
                    // is no such child.
                    this.listView.pinnedOffset = firstVisibleView == null ? 0 : -firstVisibleView.getTop();
                    return;
                }
                this.listView.createPinnedSection(section);
            }
        }
    }
}
