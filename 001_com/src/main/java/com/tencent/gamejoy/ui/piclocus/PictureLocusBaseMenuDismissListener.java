/*
 * When the filter popup closes and the activity's popupMenuShown flag is set, the left description
 * image is refreshed to match the activity's current filterType; otherwise nothing changes.
 */
package com.tencent.gamejoy.ui.piclocus;

import android.widget.PopupWindow;

class PictureLocusBaseMenuDismissListener implements PopupWindow.OnDismissListener {

    final PictureLocusBaseMenuClickListener menuListener;

    PictureLocusBaseMenuDismissListener(PictureLocusBaseMenuClickListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public void onDismiss() {
        if (this.menuListener.activity.popupMenuShown) {
            this.menuListener.activity.updateLeftDescImage(this.menuListener.activity.filterType);
        }
    }
}
