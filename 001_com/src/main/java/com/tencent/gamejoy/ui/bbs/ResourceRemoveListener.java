/*
 * Click handler for a picture thumbnail's delete control: it removes that thumbnail from
 * ResourcesLayout's picture row, refreshes the count, collapses the scroller once the row is empty
 * and tells the resource listener.
 */
package com.tencent.gamejoy.ui.bbs;

import android.view.View;

class ResourceRemoveListener implements View.OnClickListener {
    final ResourcesLayout layout;
    final View view;

    ResourceRemoveListener(ResourcesLayout layout, View view) {
        this.layout = layout;
        this.view = view;
    }

    public void onClick(View v) {
        layout.pictureRow.removeView(view);
        layout.refreshPictureCount();

        // The check runs after the removal, so the scroller hides exactly when the last thumbnail
        // goes; with one child left, removing it gives 0 and the scroller hides.
        if (layout.pictureRow.getChildCount() == 0) {
            layout.picturesScroll.setVisibility(View.GONE);
        }

        if (layout.resourceListener != null) {
            // The clicked view's tag, not the removed view, identifies the resource for the
            // listener.
            layout.resourceListener.onResourceDeleted(v.getTag());
        }
    }
}
