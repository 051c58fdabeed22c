/*
 * Click listener that treats a tap on its view as the back key by calling onBackPressed on its
 * activity.
 */
package com.tencent.gamejoy.ui.base;

import android.view.View;

class ToolbarBackClickListener implements View.OnClickListener {
    final TActivity activity;

    ToolbarBackClickListener(TActivity tactivity) {
        activity = tactivity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
