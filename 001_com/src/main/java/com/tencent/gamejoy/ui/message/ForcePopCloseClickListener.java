/*
 * Closes the forced pop-up activity on any tap, without dispatching or logging the message.
 */
package com.tencent.gamejoy.ui.message;

import android.view.View;

class ForcePopCloseClickListener implements View.OnClickListener {

    final ForcePopActivity activity;

    ForcePopCloseClickListener(ForcePopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
