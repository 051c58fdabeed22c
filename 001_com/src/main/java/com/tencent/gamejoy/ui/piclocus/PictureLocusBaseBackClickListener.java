/*
 * Back-button handler for the picture-locus base screen; a click goes through the activity's own
 * back-press handling.
 */
package com.tencent.gamejoy.ui.piclocus;

import android.view.View;

class PictureLocusBaseBackClickListener implements View.OnClickListener {

    final PictureLocusBaseActivity activity;

    PictureLocusBaseBackClickListener(PictureLocusBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
