/*
 * Click handler that only cancels the custom alert dialog it was built with; no delete request is
 * made.
 */
package com.tencent.gamejoy.ui.circle.adapter;

import android.view.View;

import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

class CancelDialogClickListener implements View.OnClickListener {
    final PersonInfoPicAdapter adapter;
    final AlertDialogCustom dialog;

    CancelDialogClickListener(PersonInfoPicAdapter adapter,
            AlertDialogCustom dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
