/*
 * Confirms a picture deletion. On click it tells the adapter's listener that deletion is starting,
 * asks the photo manager to delete the picture identified by the stored text, and closes the
 * dialog.
 */
package com.tencent.gamejoy.ui.circle.adapter;

import android.view.View;

import com.tencent.gamejoy.business.photo.PhotoManager;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

class ConfirmDialogClickListener implements View.OnClickListener {
    final PersonInfoPicAdapter adapter;
    final String text;
    final AlertDialogCustom dialog;

    ConfirmDialogClickListener(PersonInfoPicAdapter adapter, String text,
            AlertDialogCustom dialog) {
        this.adapter = adapter;
        this.text = text;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View arg0) {
        // With no listener nothing is deleted, but the dialog still closes; the result of the
        // deletion goes to the listener's handler.
        if (adapter.listener != null) {
            adapter.listener.onDeleteStart();
            PhotoManager.getInstance()
                    .deleteUserPic("ucenter", text,
                            adapter.listener.getHandler());
        }
        dialog.cancel();
    }
}
