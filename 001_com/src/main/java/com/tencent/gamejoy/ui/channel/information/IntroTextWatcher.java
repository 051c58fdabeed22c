package com.tencent.gamejoy.ui.channel.information;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 简介输入框：字数变化时刷新字数提示和颜色
 */
class IntroTextWatcher implements TextWatcher {

    final ModifyIntroActivity activity;

    IntroTextWatcher(ModifyIntroActivity activity) {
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
        activity.countText.setText(String.format(activity.getResources().getString(com.tencent.gamejoy.R.string.channel_intro_limit), s.length()));
        activity.updateCountColor();
    }
}
