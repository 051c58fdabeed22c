/*
 * Cancel button of the bind dialog on the search screen; it only dismisses the dialog it was built
 * with and changes nothing else.
 */
package com.tencent.gamejoy.ui.friend;

import android.view.View;

import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

class CancelBindDialogListener implements View.OnClickListener {
    final AlertDialogCustom dialog;
    final SearchFriendActivity activity;

    CancelBindDialogListener(SearchFriendActivity activity, AlertDialogCustom dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();

    }

}
