/*
 * Sends the trimmed answer from the join validation input as a join request. A non-empty answer
 * first calls openWithFlag with a please-wait message. It then calls updateGangGroup with the
 * question's groupId, true, the text and 1002. Blank input shows an invalid-input notice through
 * openByName instead.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.text.TextUtils;
import android.view.View;

import com.tencent.qqgame.chatgame.core.data.DataModel;

class JoinGangSendClickListener implements View.OnClickListener {
    private JoinGangValidateQuestion question;

    JoinGangSendClickListener(JoinGangValidateQuestion joinGangValidateQuestion) {
        question = joinGangValidateQuestion;
    }

    @Override
    public void onClick(View v) {
        // Trimming first means input made only of whitespace, such as three spaces, counts as
        // empty.
        String sv = question.inputEdit.getText().toString().trim();

        if (!TextUtils.isEmpty(sv)) {
            DataModel.getPlatformFactory().openWithFlag(
                    question.context,
                    "正在发送请求，请稍候", "",
                    true);

            DataModel.getInstance(question.context).updateGangGroup(
                    question.groupId, true, sv, 1002);
        } else {
            // 没有输入内容
            DataModel.getPlatformFactory().openByName("无效信息，请重新输入",
                    question.context);
        }
    }
}
