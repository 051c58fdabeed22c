package com.tencent.gamejoy.ui.piclocus;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * Puts the focus into the description box and opens the keyboard for it.
 */
class FocusInputRunnable implements Runnable {

    final ShareLocusPictureActivity activity;

    FocusInputRunnable(ShareLocusPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.descriptionEdit.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(activity.descriptionEdit, InputMethodManager.SHOW_FORCED);
    }
}
