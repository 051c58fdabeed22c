/*
 * After every edit, it shows how many characters are left and shows the clear control only while
 * the input is non-empty.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.text.Editable;
import android.text.TextWatcher;

class JoinGangTextWatcher implements TextWatcher {
    private JoinGangValidateQuestion question;

    JoinGangTextWatcher(JoinGangValidateQuestion joinGangValidateQuestion) {
        question = joinGangValidateQuestion;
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
        // The count left is maxNameLength minus the current length: a limit of 20 with 5
        // characters typed shows 15.
        question.limitText.setText(String.valueOf(JoinGangValidateQuestion.maxNameLength
                - s.length()));

        question.setClearVisible(s.length() > 0);
    }
}
