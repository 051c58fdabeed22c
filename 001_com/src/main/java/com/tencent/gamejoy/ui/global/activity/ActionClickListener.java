/*
 * Click listener that opens the comment panel of the web view activity it was built with.
 */
package com.tencent.gamejoy.ui.global.activity;

import android.view.View;

class ActionClickListener implements View.OnClickListener {

    final SubWebViewActivity activity;

    ActionClickListener(SubWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showCommentPanel();
    }
}
