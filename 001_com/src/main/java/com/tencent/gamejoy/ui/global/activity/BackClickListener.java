/*
 * Click listener that calls onInviteDismissed on its web view activity each time the attached view
 * is clicked.
 */
package com.tencent.gamejoy.ui.global.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final SubWebViewActivity activity;

    BackClickListener(SubWebViewActivity subWebViewActivity) {
        activity = subWebViewActivity;
    }

    @Override
    public void onClick(View view) {
        activity.onInviteDismissed();
    }
}
