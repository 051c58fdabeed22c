package com.tencent.gamejoy.ui.circle;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows how many of the mood's 25 characters are used.
 */
class MoodTextWatcher implements TextWatcher {
    final EditUserInfoActivity activity;

    MoodTextWatcher(EditUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.counterView.setText(s.length() + "/25");
    }
}
