/*
 * Handles one button of the bind-account dialog shown by the search screen: it starts the binding
 * screen with type 1, then closes the dialog.
 */
package com.tencent.gamejoy.ui.friend;

import android.view.View;

import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;
import com.tencent.gamejoy.ui.setting.BindAccountActivity;

class BindAccountTypeOneListener implements View.OnClickListener {
    final AlertDialogCustom dialog;
    final SearchFriendActivity activity;

    BindAccountTypeOneListener(SearchFriendActivity activity, AlertDialogCustom dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The bind screen is launched before the dialog is dismissed, so the dialog stays up until
        // the launch has been requested.
        BindAccountActivity.startForBind(activity, 1);
        dialog.dismiss();
    }
}
