/*
 * Turns channel push messages into a single callback: registers an internal receiver for its
 * message types and forwards each push as business type, subtype 0, and body.
 */
package com.tencent.wglogin.wgaccess;

import com.tencent.wglogin.connect.Channel;
import com.tencent.wglogin.connect.ChannelMessageReceiver;
import com.tencent.wglogin.connect.PushMessage;

public abstract class MessageReceiver {
    private ChannelMessageReceiver channelReceiver = new ChannelMessageReceiver() {
        @Override
        public void onPushMessage(PushMessage pushMessage) {
            onMessage(pushMessage.getBusinessType(), 0, pushMessage.getBody());
        }
    };
    private int[] messageTypes;

    public MessageReceiver(int msgType, int msgSubType) {
        this.messageTypes = new int[1];
        this.messageTypes[0] = msgType;
    }

    public int[] getMessageTypes() {
        return messageTypes;
    }

    public MessageReceiver(int[] messageTypes) {
        // The array is cloned, so later changes by the caller don't change the registered types.
        this.messageTypes = messageTypes.clone();
    }

    void register(Channel channel) {
        channel.registerMessageReceiver(messageTypes, channelReceiver);
    }

    void unregister(Channel channel) {
        // Passes the same array and receiver instance that register used.
        channel.unregisterMessageReceiver(messageTypes, channelReceiver);
    }

    protected abstract void onMessage(int businessType, int businessSubtype, byte []body);
}
