package com.tencent.gamejoy.ui.piclocus;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Titlebar back of the share page: closes the keyboard, then asks whether to leave.
 */
class CloseInputClickListener implements View.OnClickListener {

    final ShareLocusPictureActivity activity;

    CloseInputClickListener(ShareLocusPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.descriptionEdit.getWindowToken(), 0);
        activity.confirmExit();
    }
}
