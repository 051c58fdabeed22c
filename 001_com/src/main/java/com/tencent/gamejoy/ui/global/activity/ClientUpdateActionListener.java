/*
 * Forwards each click on the view it is attached to straight to the update activity's handleAction
 * method and keeps no state of its own.
 */
package com.tencent.gamejoy.ui.global.activity;

import android.view.View;

class ClientUpdateActionListener implements View.OnClickListener {

    ClientUpdateActionListener(ClientUpdateActivity activity) {
        super();

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.handleAction();
    }

    private final ClientUpdateActivity activity;
}
