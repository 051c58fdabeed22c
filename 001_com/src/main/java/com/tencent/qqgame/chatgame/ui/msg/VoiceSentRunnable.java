/*
 * Runnable that shows the face panel and records a report action.
 */
package com.tencent.qqgame.chatgame.ui.msg;

import com.tencent.qqgame.chatgame.constant.ReportAgent;

class VoiceSentRunnable implements Runnable {
    final ChatView chatView;

    VoiceSentRunnable(ChatView chatView) {
        this.chatView = chatView;
    }

    public void run() {
        this.chatView.showFacePanel();
        ReportAgent.reportNewDopAction(chatView.chatDialog.title, chatView.chatDialog.getReportId(), "05", 2, "1206", "");
    }
}
