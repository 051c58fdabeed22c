/*
 * Handles a click on the chat view's header. Chat types 0 and 1 open the member list and type 2
 * opens the group page, and then the click is reported. Nothing happens while recording or when no
 * dialog id is set.
 */
package com.tencent.qqgame.chatgame.ui.msg;

import android.text.TextUtils;
import android.view.View;

import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.bean.ChatInfo;

import java.util.ArrayList;

class ChatViewClickListener implements View.OnClickListener {
    final ChatView chatView;

    ChatViewClickListener(ChatView paramChatView) {
        this.chatView = paramChatView;
    }

    @Override
    public void onClick(View paramView) {
        if ((!this.chatView.isRecording) && (!TextUtils.isEmpty(this.chatView.dialogId))) {
            // ChatInfo is looked up again on each click rather than taken from chatView.chatInfo;
            // with no record the keyboard is still hidden, but nothing opens and nothing is
            // reported.
            ChatInfo localChatInfo = DataModel.getInstance(this.chatView.getContext()).getChatInfoById(this.chatView.dialogId);
            this.chatView.hideKeyboard();
            if (localChatInfo != null) {
                if ((localChatInfo.chatType != 1) && (localChatInfo.chatType != 0)) {
                    if (localChatInfo.chatType == 2) {
                        try {
                            // For type 2 the dialog id must parse as a long; a non-numeric id is
                            // caught below, so neither the group page opens nor ReportAgent.init
                            // runs, yet the report further down still happens.
                            DataModel.getPlatformFactory().openGangGroup(this.chatView.getContext(), Long.parseLong(localChatInfo.dialogId), -1, null, null);
                            ReportAgent.init(1136, PluginConstant.context);
                        }
                        catch (NumberFormatException localNumberFormatException) {
                            localNumberFormatException.printStackTrace();
                        }
                    }
                }
                else DataModel.getPlatformFactory().openNamedList(localChatInfo != null ? (ArrayList) localChatInfo.chatMember : new ArrayList(), this.chatView.dialogId, this.chatView.getContext());
                // Runs for every chat type, including types other than 0, 1 and 2 that open
                // nothing, as long as a chat dialog is attached.
                if (this.chatView.chatDialog != null) {
                    ReportAgent.reportNewDopAction(this.chatView.chatDialog.title, this.chatView.chatDialog.getReportId(), "03", 1, "200", "");
                }
            }
        }
    }
}
