/*
 * Click listener that calls onTitlebarReady on its activity whenever its view is tapped, whichever
 * view that is.
 */
package com.tencent.gamejoy.ui.base;

import android.view.View;

class ActivityRefreshClickListener implements View.OnClickListener {
    final TActivity activity;

    ActivityRefreshClickListener(TActivity tactivity) {
        activity = tactivity;
    }

    @Override
    public void onClick(View view) {
        activity.onTitlebarReady();
    }
}
