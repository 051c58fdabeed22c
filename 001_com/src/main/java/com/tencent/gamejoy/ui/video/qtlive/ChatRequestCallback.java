package com.tencent.gamejoy.ui.video.qtlive;

import com.tencent.gamemgc.qtlive.QTLiveRoom;

/**
 * The answer to a chat message sent through the room: a reply means it was delivered, a timeout
 * that it failed.
 */
class ChatRequestCallback implements QTLiveRoom.OnMessageListener {

    final LiveChatManager manager;

    ChatRequestCallback(LiveChatManager manager) {
        this.manager = manager;
    }

    @Override
    public void onTimeout2(QTLiveRoom.Request req, int retry) {
        if (manager.listener != null) {
            manager.listener.onRequestResult(req, false);
        }
    }

    @Override
    public void onMessage2(QTLiveRoom.Request req, byte[] payload) {
        if (manager.listener != null) {
            manager.listener.onRequestResult(req, true);
        }
    }
}
