/*
 * Clears the join validation question's input field when the bound view is clicked, by setting its
 * text to the empty string.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.view.View;

class ClearInputClickListener implements View.OnClickListener {
    private JoinGangValidateQuestion question;

    ClearInputClickListener(JoinGangValidateQuestion joinGangValidateQuestion) {
        question = joinGangValidateQuestion;
    }

    @Override
    public void onClick(View v) {
        question.inputEdit.setText("");
    }
}
