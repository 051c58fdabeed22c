/*
 * Watches the share name field to update the remaining-characters counter and show the clear
 * button only while there is text.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.text.Editable;
import android.text.TextWatcher;

class ShareTextWatcher implements TextWatcher {
    final ShareGroupLayout layout;

    ShareTextWatcher(ShareGroupLayout shareGroupLayout) {
        layout = shareGroupLayout;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Remaining count is 50 minus the current length: 12 characters shows "38", and text
        // longer than 50 would show a negative number.
        layout.limitText.setText(String.valueOf(50 - s.length()));

        // Runs after every edit, so clearing the field also hides the clear button.
        ShareGroupLayout.setClearVisible(layout, s.length() > 0);
    }
}
