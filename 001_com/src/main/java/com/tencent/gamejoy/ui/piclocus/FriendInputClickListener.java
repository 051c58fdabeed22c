/*
 * Cancel handler for the same input-dialog layout: it hides the soft keyboard for the input field
 * and dismisses the dialog without sending the typed text anywhere.
 */
package com.tencent.gamejoy.ui.piclocus;

import android.view.View;
import android.widget.EditText;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

class FriendInputClickListener implements View.OnClickListener {

     final ShowLocusPicActivity activity;
     final AlertDialogCustom dialog;

    FriendInputClickListener(ShowLocusPicActivity activity, AlertDialogCustom dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        EditText input = (EditText) dialog.getContentViewById(R.id.confirm_friend_input);
        activity.toggleSoftInput(input, false);
        dialog.dismiss();
    }
}
