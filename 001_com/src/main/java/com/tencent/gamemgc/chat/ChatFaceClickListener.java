package com.tencent.gamemgc.chat;

import com.tencent.component.ui.widget.qqface.MGCFaceUtil;
import com.tencent.component.ui.widget.qqface.QQFaceCompoundView;

/**
 * 表情面板: 点表情插入输入框, 删除键删去一个表情或字
 */
class ChatFaceClickListener implements QQFaceCompoundView.OnFaceClickListener {
    private final ChatActivity activity;

    ChatFaceClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(Object tag) {
        if (tag instanceof MGCFaceUtil.MGCFace) {
            MGCFaceUtil.MGCFace face = (MGCFaceUtil.MGCFace) tag;
            ChatActivity.insertFace(activity.inputEditText, face.index, face.text, null);
        }
    }

    @Override
    public void onDelBtnClick() {
        activity.inputEditText.delExpression();
    }
}
