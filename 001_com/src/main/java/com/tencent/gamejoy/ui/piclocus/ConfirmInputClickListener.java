/*
 * Confirm handler for a text-input dialog: it reads the typed text, hides the soft keyboard,
 * passes the text to the given Handler as message 10003, and then closes the dialog.
 */
package com.tencent.gamejoy.ui.piclocus;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

class ConfirmInputClickListener implements View.OnClickListener {

    final ShowLocusPicActivity activity;
    final Handler handler;
    final AlertDialogCustom dialog;

    ConfirmInputClickListener(ShowLocusPicActivity activity, Handler handler, AlertDialogCustom dialog) {
        this.activity = activity;
        this.handler = handler;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // With no handler, a click does nothing at all, and the dialog is not dismissed either.
        if (handler != null) {
            Message msg = Message.obtain();
            msg.what = 10003;
            EditText input = (EditText) dialog.getContentViewById(R.id.confirm_friend_input);
            // If the input view is not found, the message is still sent, with a null obj.
            if (input != null) {
                String inputX = input.getText().toString();
                // This keeps obj a non-null String whenever the input view exists.
                msg.obj = inputX == null ? "" : inputX;
            }
            activity.toggleSoftInput(input, false);
            handler.sendMessage(msg);
            dialog.dismiss();
        }
    }
}
