/*
 * Runnable that publishes its stored Message to the message provider's observable under
 * MessageInfoDataObserver.TAG. handleGetMsgError posts it to the provider's mainHandler, so
 * observers are notified on that handler's thread.
 */
package com.tencent.qqgame.chatgame.core.data;

import android.os.Message;

import com.tencent.qqgame.chatgame.core.data.observer.MessageInfoDataObserver;

class MessageObserverNotifier implements Runnable {
    final MessageProtocolReceiver owner;
    final Message message;

    MessageObserverNotifier(MessageProtocolReceiver messageprotocolreceiver, Message message1) {
        owner = messageprotocolreceiver;
        message = message1;
    }

    @Override
    public void run() {
        owner.provider.observable.notifyObserver(MessageInfoDataObserver.TAG, message);
    }
}
