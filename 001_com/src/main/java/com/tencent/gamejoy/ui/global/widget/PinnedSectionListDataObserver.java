/*
 * Drops the list's pinned section header whenever the adapter's data changes or is invalidated;
 * both callbacks act the same way.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.database.DataSetObserver;

class PinnedSectionListDataObserver extends DataSetObserver {
    final PinnedSectionListView view;

    PinnedSectionListDataObserver(PinnedSectionListView parentView) {
        this.view = parentView;
    }

    @Override // android.database.DataSetObserver
    public void onChanged() {
        this.view.destroyPinnedSection();
    }

    @Override // android.database.DataSetObserver
    public void onInvalidated() {
        this.view.destroyPinnedSection();
    }
}
