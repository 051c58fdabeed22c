/*
 * Each edit to the watched text calls ImageValidateDialog.updateCompleteButton once, after the
 * change has been applied.
 */
package com.tencent.gamejoy.ui.imagevalidate;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the complete button enabled only while the input field holds text.
 */
class InputTextWatcher implements TextWatcher {
    final ImageValidateDialog dialog;

    InputTextWatcher(ImageValidateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The first two callbacks stay empty because only the finished content matters, and that
        // is all afterTextChanged sees.
        dialog.updateCompleteButton();
    }
}
