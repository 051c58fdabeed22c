package com.tencent.gamejoy.ui.game.adapter;

import android.view.View;

import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

/**
 * The close button of the app detail dialog.
 */
class DetailDialogListener implements View.OnClickListener {
    final LocalSoftManageAdapter adapter;
    final AlertDialogCustom dialog;

    DetailDialogListener(LocalSoftManageAdapter adapter, AlertDialogCustom dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
