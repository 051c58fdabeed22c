package com.tencent.wglogin.connect;

/**
 * Channel calls this on the main thread for each push of a registered command.
 */
public interface ChannelMessageReceiver {
    void onPushMessage(PushMessage message);
}
