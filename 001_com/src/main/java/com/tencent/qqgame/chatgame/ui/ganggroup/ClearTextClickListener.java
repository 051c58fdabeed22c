/*
 * Empties the dialog's edit text on click, so any TextWatcher on that field then sees empty text.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.view.View;

class ClearTextClickListener implements View.OnClickListener {
	final GangGroupAnnouceSettingDialog dialog;

    ClearTextClickListener(final GangGroupAnnouceSettingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        dialog.editText.setText("");
    }
}
