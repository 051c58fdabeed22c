package com.tencent.gamejoy.ui.piclocus;

import android.view.View;

/**
 * Filter menu entry: shows gender filter 1 (0 both, 1 boys, 2 girls) and closes the menu, whose
 * dismiss listener then updates the titlebar icon.
 */
class OptionOneClickListener implements View.OnClickListener {

    final PictureLocusBaseActivity.LocusFilterPopup popup;

    OptionOneClickListener(PictureLocusBaseActivity.LocusFilterPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        PictureLocusBaseActivity activity = (PictureLocusBaseActivity) v.getContext();
        activity.filterType = 1;
        activity.popupMenuShown = true;
        popup.dismiss();
    }
}
