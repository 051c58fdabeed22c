package com.tencent.qqgamemi.ui;

import android.view.View;

/**
 * The close button of the root introduction: dismisses the dialog.
 */
class CloseClickListener implements View.OnClickListener {
    final RootIntroduceDialog dialog;

    CloseClickListener(RootIntroduceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
