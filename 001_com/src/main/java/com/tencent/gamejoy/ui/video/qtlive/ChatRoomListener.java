package com.tencent.gamejoy.ui.video.qtlive;

import com.tencent.gamejoy.app.DLog;
import com.tencent.gamemgc.qtlive.QTLiveRoom;

/**
 * The room's state and pushes for the chat manager. Pushes of the text chat command (775, the one
 * sendTextMsg uses) are public chat messages; the others reach the listener raw.
 */
class ChatRoomListener implements QTLiveRoom.OnRoomListener {

    final LiveChatManager manager;

    ChatRoomListener(LiveChatManager manager) {
        this.manager = manager;
    }

    @Override
    public void onEnterRoomStatus(long roomId, long subRoomId, QTLiveRoom.RoomStatus status) {
        DLog.debug("LiveChatManager", "enter room status " + status + " roomId = " + roomId + " subId = " + subRoomId);
        manager.entered = status == QTLiveRoom.RoomStatus.ENTER_ROOM_SUCCESS;
        if (manager.entered && manager.listener != null) {
            manager.listener.onEnterRoom();
        }
    }

    @Override
    public void onExitRoomStatus(long roomId, long subRoomId, QTLiveRoom.RoomStatus status) {
        manager.entered = false;
    }

    @Override
    public void onMessage3(long roomId, long subRoomId, int cmd, byte[] payload, String echo, int subCmd) {
        if (cmd == 775) {
            manager.onPublicChatMsg(payload);
        } else if (manager.listener != null) {
            manager.listener.onRecvMsg(cmd, payload);
        }
    }

    @Override
    public void onBrokenStatus(long roomId, long subRoomId, QTLiveRoom.RoomStatus status) {
        manager.entered = false;
        if (manager.listener != null) {
            manager.listener.onDisconnectChat();
        }
    }
}
