/*
 * Click listener whose onClick does nothing; its activity field is not read.
 */
package com.tencent.gamejoy.ui.base;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final TActivity activity;

    NoOpClickListener(TActivity tactivity) {
        activity = tactivity;
    }

    @Override
    public void onClick(View view) {
    }
}
