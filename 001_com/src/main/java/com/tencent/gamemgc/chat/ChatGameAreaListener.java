package com.tencent.gamemgc.chat;

import com.tencent.gamemgc.framework.base.BaseError;
import com.tencent.gamemgc.gamearea.GameAreaManager;

/**
 * 大区列表到达后, 由ChatActivity找出聊天所在的大区
 */
class ChatGameAreaListener implements GameAreaManager.OnRequestGameAreaListener {
    private final ChatActivity activity;

    ChatGameAreaListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(GameAreaManager.RequestGameAreaListResult result) {
        activity.onGameAreaResult(result != null ? result.areaList : null);
    }

    @Override
    public void onError(BaseError error) {
        ChatActivity.LOG.error("request game area failed:" + error);
    }
}
