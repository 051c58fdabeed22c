/*
 * Runnable that shows the network-error string resource in the platform factory's panel, using the
 * ChatView's context.
 */
package com.tencent.qqgame.chatgame.ui.msg;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.core.data.DataModel;

class NetworkErrorRunnable implements Runnable {
    final ChatView chatView;

    NetworkErrorRunnable(ChatView chatView) {
        this.chatView = chatView;
    }

    @Override
    public void run() {
        DataModel.getPlatformFactory().showPanel(R.string.chatplug_network_error, chatView.getContext());
    }
}
