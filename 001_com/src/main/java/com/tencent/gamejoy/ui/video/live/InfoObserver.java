package com.tencent.gamejoy.ui.video.live;

import DalbeRio.TChatRoomMsg;

import android.os.Bundle;
import android.os.Message;

import com.tencent.gamejoy.ui.video.qtlive.ChatMsg;
import com.tencent.qqgame.chatgame.core.data.observer.LiveChatInfoDataObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * The live chat room's events for ChatRoomFragment (LiveChatRoomProvider's Message): what 1 with a
 * clientMsgId is the send result of the local message of that id (200 sent, else an error); what 3
 * is the room's message list, shown as received messages.
 */
class InfoObserver extends LiveChatInfoDataObserver {

    final ChatRoomFragment fragment;

    InfoObserver(ChatRoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataUpdate(Object data) {
        if (!(data instanceof Message)) {
            return;
        }
        Message msg = (Message) data;
        switch (msg.what) {
            case 1: {
                Bundle result = msg.getData();
                String clientMsgId = result.getString("clientMsgId");
                if (clientMsgId != null) {
                    fragment.updateMsgState(clientMsgId, result.getInt("result") == 200 ? 2 : 3);
                }
                break;
            }
            case 3: {
                ArrayList<ChatMsg> chatMsgs = new ArrayList<ChatMsg>();
                if (msg.obj != null) {
                    for (Object o : (List) msg.obj) {
                        TChatRoomMsg roomMsg = (TChatRoomMsg) o;
                        chatMsgs.add(new ChatMsg(0, roomMsg.msgContent, (int) roomMsg.msgId, 0, "", 0, null));
                    }
                }
                fragment.handleReceivedMsgs(chatMsgs);
                break;
            }
            default:
                break;
        }
    }
}
