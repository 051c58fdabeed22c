package com.tencent.gamejoy.ui.messagecenter.page;

import com.tencent.qqgame.chatgame.core.data.bean.ChatInfo;
import com.tencent.qqgame.chatgame.ui.ChatMainDialog;

/**
 * What the chat list reports its clicks under: the message center's page id and the chat page's
 * report name. A changed session redraws the list.
 */
class ChatMainCallback implements ChatMainDialog.ChatMainInterface {
    final ChatMessageFragment fragment;

    ChatMainCallback(ChatMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public String getSessionKey() {
        return "2046";
    }

    @Override
    public String getSessionName() {
        return fragment.getReportPageName();
    }

    @Override
    public void onInfoUpdate(int action, ChatInfo info) {
        if (fragment.messageListLayout != null) {
            fragment.messageListLayout.refreshList();
        }
    }
}
