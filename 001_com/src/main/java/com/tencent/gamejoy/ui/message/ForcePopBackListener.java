/*
 * Finishes the force-pop activity when the attached view is clicked, which in turn runs its
 * onDestroy read-state update.
 */
package com.tencent.gamejoy.ui.message;

import android.view.View;

class ForcePopBackListener implements View.OnClickListener {

    final ForcePopActivity forcePopActivity;

    ForcePopBackListener(ForcePopActivity forcePopActivity) {
        this.forcePopActivity = forcePopActivity;
    }

    @Override
    public void onClick(View view) {
        forcePopActivity.finish();

    }

}
