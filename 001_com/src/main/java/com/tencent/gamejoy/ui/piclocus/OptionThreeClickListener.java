package com.tencent.gamejoy.ui.piclocus;

import android.view.View;

import com.tencent.gamejoy.business.piclocus.PictureLocusManager;

/**
 * Filter menu entry "clear my location and exit": closes the menu and asks the server to clear
 * the location; the reply (8808/8809) goes to the activity's locationHandler, which shows the
 * result and finishes the activity once it is cleared.
 */
class OptionThreeClickListener implements View.OnClickListener {

    final PictureLocusBaseActivity.LocusFilterPopup popup;

    OptionThreeClickListener(PictureLocusBaseActivity.LocusFilterPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        PictureLocusBaseActivity activity = (PictureLocusBaseActivity) v.getContext();
        popup.dismiss();
        PictureLocusManager.getInstance().clearLbsImgLocation(activity.locationHandler);
    }
}
