/*
 * Click listener that treats a tap on its view as the back key by calling onBackPressed on its
 * activity.
 */
package com.tencent.gamejoy.ui.base;

import android.view.View;

class HeaderBackClickListener implements View.OnClickListener {
    final TActivity activity;

    HeaderBackClickListener(TActivity tactivity) {
        activity = tactivity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
