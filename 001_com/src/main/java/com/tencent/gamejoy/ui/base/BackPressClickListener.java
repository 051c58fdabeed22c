/*
 * Click listener that calls the stored activity's onBackPressed whenever its view is clicked, so
 * any view can act as a back button.
 */
package com.tencent.gamejoy.ui.base;

import android.view.View;

class BackPressClickListener implements View.OnClickListener {

    final TActivity activity;

    BackPressClickListener(TActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }

}
