package com.tencent.gamejoy.ui.piclocus;

import android.view.View;

/**
 * Filter menu entry: shows gender filter 0 (0 both, 1 boys, 2 girls) and closes the menu, whose
 * dismiss listener then updates the titlebar icon.
 */
class OptionZeroClickListener implements View.OnClickListener {

    final PictureLocusBaseActivity.LocusFilterPopup popup;

    OptionZeroClickListener(PictureLocusBaseActivity.LocusFilterPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        PictureLocusBaseActivity activity = (PictureLocusBaseActivity) v.getContext();
        activity.filterType = 0;
        activity.popupMenuShown = true;
        popup.dismiss();
    }
}
