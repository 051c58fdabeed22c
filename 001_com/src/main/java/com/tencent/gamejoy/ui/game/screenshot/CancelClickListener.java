/*
 * Dismisses the custom alert dialog when the view it is attached to is clicked; the stored
 * activity reference is kept but never read by onClick here.
 */
package com.tencent.gamejoy.ui.game.screenshot;

import android.view.View;

import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

class CancelClickListener implements View.OnClickListener {
    final PreviewScreenshotActivity activity;
    final AlertDialogCustom dialog;

    CancelClickListener(PreviewScreenshotActivity previewScreenshotActivity, AlertDialogCustom alertDialogCustom) {
        this.activity = previewScreenshotActivity;
        this.dialog = alertDialogCustom;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
