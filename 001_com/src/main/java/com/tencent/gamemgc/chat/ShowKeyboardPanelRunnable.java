package com.tencent.gamemgc.chat;

import android.view.View;

/**
 * 键盘输入或收起输入: 收起表情面板
 */
class ShowKeyboardPanelRunnable implements Runnable {
    private final ChatActivity activity;

    ShowKeyboardPanelRunnable(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.faceContainer.setVisibility(View.GONE);
    }
}
