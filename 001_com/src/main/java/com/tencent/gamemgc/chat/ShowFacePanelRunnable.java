package com.tencent.gamemgc.chat;

import android.view.View;

/**
 * 表情输入: 显示表情面板
 */
class ShowFacePanelRunnable implements Runnable {
    private final ChatActivity activity;

    ShowFacePanelRunnable(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.faceContainer.setVisibility(View.VISIBLE);
    }
}
