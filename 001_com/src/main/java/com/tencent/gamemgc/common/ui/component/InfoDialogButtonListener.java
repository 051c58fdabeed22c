package com.tencent.gamemgc.common.ui.component;

import android.view.View;

/**
 * InfoDialog 唯一的按钮：关闭对话框
 */
class InfoDialogButtonListener implements View.OnClickListener {
    private final InfoDialog dialog;

    InfoDialogButtonListener(InfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
