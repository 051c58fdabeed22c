/*
 * Opens a quick action menu on a long-pressed comment row, with the same one-off position shift as
 * taps, ignoring position 0.
 */
package com.tencent.gamejoy.ui.feed.detail;

import android.view.View;
import android.widget.AdapterView;

class FeedItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final FeedDetailActivity activity;

    FeedItemLongClickListener(FeedDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (position > 0) {
            Object itemData = activity.commentAdapter.getItem(position - 1);
            FeedDetailActivity.ContextMenu menu = activity.new ContextMenu(view, itemData, position - 1);
            if (menu.isOwner) {
                menu.showLikeQuickAction(0, 200);
            } else {
                menu.showLikeQuickAction(0, 100);
            }
            // Returning true consumes the long press, so no item click follows it.
            return true;
        } else {
            return false;
        }
    }
}
