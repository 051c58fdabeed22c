/*
 * Handler callback that applies a fetched nickname to the dialog title and the adapter.
 */
package com.tencent.qqgame.chatgame.ui.msg;

import android.os.Handler;
import android.os.Message;

import com.tencent.qqgame.chatgame.core.data.bean.SimpleUserInfo;

class NickNameUpdateCallback implements Handler.Callback {
    final ChatView chatView;

    NickNameUpdateCallback(ChatView chatView) {
        this.chatView = chatView;
    }

    /**
     * msg.obj is expected to be a SimpleUserInfo; a null one leaves both title and adapter
     * unchanged.
     */
    public boolean handleMessage(Message msg) {
        SimpleUserInfo info = (SimpleUserInfo) msg.obj;
        if (info != null) {
            this.chatView.chatDialog.setTitle(info.nickName);
            if (this.chatView.chatAdapter != null) {
                this.chatView.chatAdapter.setExtraText(info.nickName);
            }
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }
}
