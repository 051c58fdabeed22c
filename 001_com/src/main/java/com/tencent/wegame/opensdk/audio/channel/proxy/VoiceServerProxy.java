/*
 * Contract for a voice server link: connect to a host and port, send messages, then stop.
 */
package com.tencent.wegame.opensdk.audio.channel.proxy;

public interface VoiceServerProxy {

    void connect(String host, int port);

    void send(AudioMessage message);

    void stop();
}
