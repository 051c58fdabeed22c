/*
 * Cancel button of a dialog on the search screen; it only dismisses the dialog it was built with
 * and changes nothing else.
 */
package com.tencent.gamejoy.ui.friend;

import android.view.View;

import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

class CancelSearchDialogListener implements View.OnClickListener {
    final AlertDialogCustom dialog;
    final SearchFriendActivity activity;

    CancelSearchDialogListener(SearchFriendActivity activity, AlertDialogCustom dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
