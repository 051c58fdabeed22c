/*
 * Socket sender listener for the message provider that only logs. onSendSuccuess writes a debug
 * line, onSendFailed logs both of its integer arguments, and onStart and onProgressChanged do
 * nothing. None of the methods change provider state.
 */
package com.tencent.qqgame.chatgame.core.data;

import com.tencent.component.net.socket.ISocketSenderListener;
import com.tencent.component.utils.log.LogUtil;

class SocketSendListener implements ISocketSenderListener {
    final MessageInfoProvider provider;

    SocketSendListener(MessageInfoProvider messageinfoprovider) {
        super();
        provider = messageinfoprovider;
    }

    @Override
    public void onStart(int i) {
    }

    @Override
    public void onProgressChanged(long l, long l1, int i) {
    }

    @Override
    public void onSendSuccuess(int i) {
        LogUtil.d("MessageInfoProvider", "onSendSuccuess");
    }

    @Override
    public void onSendFailed(int i, int j) {
        LogUtil.d("MessageInfoProvider", (new StringBuilder()).append("MessageInfoProvider onSendFailed:").append(i).append(" ,").append(j).toString());
    }

}
