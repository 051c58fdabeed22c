/*
 * Click listener that asks its web view activity to show the resource panel whenever the attached
 * view is clicked.
 */
package com.tencent.gamejoy.ui.global.activity;

import android.view.View;

class ButtonClickListener implements View.OnClickListener {

    final SubWebViewActivity activity;

    ButtonClickListener(SubWebViewActivity subWebViewActivity) {
        activity = subWebViewActivity;
    }

    @Override
    public void onClick(View view) {
        activity.showResourcePanel();
    }
}
