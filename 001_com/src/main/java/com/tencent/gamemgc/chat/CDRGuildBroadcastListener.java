package com.tencent.gamemgc.chat;

import com.tencent.gamemgc.chat.model.ChatManager;
import com.tencent.mgcproto.chatsvrsyb.ReceivedXDGHGuildMsgNotify;

/**
 * 本公会有新的公会消息广播时, 重新查询会长发的公告
 */
class CDRGuildBroadcastListener implements ChatManager.OnGXGuildBroadcastReceiveListener {
    private final CDRNoticeFragment fragment;

    CDRGuildBroadcastListener(CDRNoticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGuildMsg(ReceivedXDGHGuildMsgNotify msgNotify) {
        if (msgNotify != null && msgNotify.guildid != null && fragment.guildId != null
                && fragment.guildId.equals(msgNotify.guildid.utf8())) {
            fragment.queryGuildMessage();
        }
    }
}
