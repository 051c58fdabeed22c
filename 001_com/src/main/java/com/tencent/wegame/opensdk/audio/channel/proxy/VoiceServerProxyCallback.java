/*
 * Receives the connection, incoming message and error events raised by a VoiceServerProxy
 * implementation.
 */
package com.tencent.wegame.opensdk.audio.channel.proxy;

import com.tencent.wegame.opensdk.audio.channel.ErrorCode;

public interface VoiceServerProxyCallback {

    void onConnected();

    void onMessage(AudioMessage message);

    void onError(ErrorCode errorCode);
}
