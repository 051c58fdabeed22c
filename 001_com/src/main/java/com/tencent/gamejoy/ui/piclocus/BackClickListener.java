package com.tencent.gamejoy.ui.piclocus;

import android.view.View;

/**
 * Titlebar back of the my-pictures page: closes the page.
 */
class BackClickListener implements View.OnClickListener {

    final MyLocusPicActivity activity;

    BackClickListener(MyLocusPicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
