/*
 * Item click listener that opens the snapshot at the clicked position through
 * QQGameDetailActivity's snapshot adapter.
 */
package com.tencent.gamejoy.ui.game;

import android.view.View;
import android.widget.AdapterView;

class QQGameItemListener implements AdapterView.OnItemClickListener {
    final QQGameDetailActivity activity;

    QQGameItemListener(QQGameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
        // Clicks that arrive before the snapshot adapter exists are ignored.
        if (activity.snapshotAdapter != null) {
            activity.snapshotAdapter.openSnapshot(view, position);
        }
    }
}
