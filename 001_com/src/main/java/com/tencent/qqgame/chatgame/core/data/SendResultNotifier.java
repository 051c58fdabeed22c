/*
 * Runnable that publishes one MessageInfo to send-result observers when run. handleSendError posts
 * it to the provider's mainHandler after marking the message failed.
 */
package com.tencent.qqgame.chatgame.core.data;

import com.tencent.qqgame.chatgame.core.data.bean.MessageInfo;
import com.tencent.qqgame.chatgame.core.data.observer.MessageInfoSendResultDataObserver;

class SendResultNotifier implements Runnable {
    final MessageProtocolReceiver owner;
    final MessageInfo info;

    SendResultNotifier(MessageProtocolReceiver messageprotocolreceiver, MessageInfo messageinfo) {
        owner = messageprotocolreceiver;
        info = messageinfo;
    }

    @Override
    public void run() {
        owner.provider.observable.notifyObserver(MessageInfoSendResultDataObserver.simpleName, info);
    }
}
