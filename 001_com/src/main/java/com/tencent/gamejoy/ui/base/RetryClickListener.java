/*
 * Click listener that passes the clicked view, which must be a TextView or the cast throws, to
 * setConnectingState with the retry text.
 */
package com.tencent.gamejoy.ui.base;

import android.view.View;
import android.widget.TextView;

class RetryClickListener implements View.OnClickListener {
    final TActivity activity;

    RetryClickListener(TActivity tactivity) {
        activity = tactivity;
    }

    @Override
    public void onClick(View view) {
        activity.setConnectingState((TextView) view, "重新连接");
    }
}
