/*
 * Public click listener that acts as the back key for its activity, so code outside this package
 * can attach it to a view.
 */
package com.tencent.gamejoy.ui.base;

import android.view.View;

public class NavBackClickListener implements View.OnClickListener {
    final TActivity activity;

    public NavBackClickListener(TActivity tactivity) {
        activity = tactivity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
