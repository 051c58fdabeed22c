/*
 * Watches the list's adapter data: on both onChanged and onInvalidated it clears the pinned
 * section, so no header built from the old data stays pinned.
 */
package com.tencent.qqgame.chatgame.ui.widget;

import android.database.DataSetObserver;

class PinnedSectionDataObserver extends DataSetObserver {
    final PinnedSectionListView listView;

    PinnedSectionDataObserver(PinnedSectionListView pinnedSectionListView) {
        this.listView = pinnedSectionListView;
    }

    @Override
    public void onChanged() {
        this.listView.clearPinnedSection();
    }

    @Override
    public void onInvalidated() {
        this.listView.clearPinnedSection();
    }
}
