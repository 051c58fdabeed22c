/*
 * Serializes an AudioMessage and sends it as one datagram on the proxy's already connected socket.
 * The serializer and the packet are created lazily on the first send and reused afterwards, and
 * each send replaces the packet data with the freshly serialized buffer. A null serialization
 * result is logged and dropped. IOExceptions from the socket are reported through the callback as
 * a socket error.
 */
package com.tencent.wegame.opensdk.audio.channel.proxy.udp;

import com.tencent.wegame.opensdk.audio.channel.ErrorCode;
import com.tencent.wegame.opensdk.audio.channel.proxy.AudioMessage;
import com.tencent.wegame.opensdk.audio.channel.proxy.AudioMessageSerializer;
import com.tencent.wegame.opensdk.audio.common.WGXLogger;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;

class UdpSender {

    interface Callback {
        void onSent();

        void onError(ErrorCode errorCode);
    }

    private long sessionId;

    private byte[] token;
    private byte[] key;

    private DatagramSocket socket;
    private DatagramPacket packet;
    private AudioMessageSerializer serializer;

    private Callback callback;

    private static final String logTag = WGXLogger.buildTag("UdpSender");

    UdpSender(DatagramSocket socket, long sessionId, byte[] key, byte[] token) {
        this.socket = socket;
        this.sessionId = sessionId;
        this.key = key;
        this.token = token;
    }

    void setCallback(Callback callback) {
        this.callback = callback;
    }

    void send(AudioMessage message) {
        if (message == null) {
            WGXLogger.logVerbose(logTag, "send failed:message=null");
            return;
        }

        WGXLogger.logInfo(logTag, "send:cmd=" + message.cmd + ", subCmd=" + message.subCmd + ", seq=" + message.seq);

        if (socket == null) {
            WGXLogger.logVerbose(logTag, "send failed:mSocket == null");
            return;
        }

        if (serializer == null) {
            serializer = new AudioMessageSerializer(sessionId, key, token);
        }

        if (packet == null) {
            byte[] buffer = new byte[1024];
            packet = new DatagramPacket(buffer, buffer.length);
        }

        try {
            byte[] buffer = serializer.serialize(message);
            if (buffer == null) {
                WGXLogger.logVerbose(logTag, "send failed:toBuffer returns null");
            } else {
                // The packet carries no address, so the datagram goes to the address the socket is
                // connected to.
                packet.setData(buffer);
                socket.send(packet);
                // setCallback must have been called before the first successful send, since onSent
                // is invoked here without a null check.
                callback.onSent();
            }
        } catch (Exception e) {
            WGXLogger.logThrowable(logTag, "send failed:exception raised", e);
            if (e instanceof IOException) {
                if (callback != null) {
                    callback.onError(ErrorCode.ERROR_CODE_SOCKET_ERROR);
                }
            }
        }
    }
}
