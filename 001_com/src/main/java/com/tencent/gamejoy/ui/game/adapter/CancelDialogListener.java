package com.tencent.gamejoy.ui.game.adapter;

import android.view.View;

import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

class CancelDialogListener implements View.OnClickListener {
    final UpdatableAdapter adapter;
    final AlertDialogCustom dialog;

    CancelDialogListener(UpdatableAdapter adapter, AlertDialogCustom dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
