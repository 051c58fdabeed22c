/*
 * Click handler that only cancels the dialog it was built with. It neither finishes the update
 * activity nor touches the download.
 */
package com.tencent.gamejoy.ui.global.activity;

import android.view.View;

import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

class ClientUpdateDialogCancelListener implements View.OnClickListener {

    ClientUpdateDialogCancelListener(ClientUpdateActivity activity, AlertDialogCustom dialog) {
        super();

        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
    
    private final ClientUpdateActivity activity;
    
    private final AlertDialogCustom dialog;
}
