/*
 * Click listener that, for any view it is attached to, calls notifyUIEvent on the activity it was
 * built with.
 */
package com.tencent.gamejoy.ui.base;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
    final TActivity activity;

    ActionClickListener(TActivity tactivity) {
        activity = tactivity;
    }

    @Override
    public void onClick(View view) {
        activity.notifyUIEvent();
    }
    

}
