/*
 * Logs a debug line and closes the forced pop-up activity when tapped. Unlike the action and link
 * listeners, it never dispatches the message.
 */
package com.tencent.gamejoy.ui.message;

import android.view.View;

import com.tencent.gamejoy.app.RLog;

class ForcePopGameTypeCloseListener implements View.OnClickListener {

    final ForcePopActivity activity;

    ForcePopGameTypeCloseListener(ForcePopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        RLog.debug("Billy", "[ForcePopActivity initGameTypeVal onClick]");
        activity.finish();
    }

}
