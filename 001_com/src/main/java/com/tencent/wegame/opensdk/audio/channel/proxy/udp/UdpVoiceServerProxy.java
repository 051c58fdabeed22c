/*
 * Implements the voice server link over UDP. connect() opens a DatagramSocket with a one-second
 * receive timeout, connects it to the given host and port, and builds a sender and a receiver that
 * share that socket. Sender socket errors and receiver messages and errors are forwarded to the
 * VoiceServerProxyCallback while it is set. stop() stops the receiver thread, closes the socket,
 * reports ERROR_CODE_OK and clears the callback, so no events reach it afterwards. send() does
 * nothing until a successful connect has created the sender.
 */
package com.tencent.wegame.opensdk.audio.channel.proxy.udp;

import android.text.TextUtils;

import com.tencent.wegame.opensdk.audio.channel.ErrorCode;
import com.tencent.wegame.opensdk.audio.channel.proxy.AudioMessage;
import com.tencent.wegame.opensdk.audio.channel.proxy.VoiceServerProxy;
import com.tencent.wegame.opensdk.audio.channel.proxy.VoiceServerProxyCallback;
import com.tencent.wegame.opensdk.audio.common.WGXLogger;

import java.net.DatagramSocket;
import java.net.InetSocketAddress;

public class UdpVoiceServerProxy implements VoiceServerProxy {

    private long sessionId;

    private byte[] token;
    private byte[] key;

    private DatagramSocket socket;
    private UdpReceiver receiver;
    private UdpSender sender;

    private VoiceServerProxyCallback callback;

    private static final String logTag = WGXLogger.buildTag("UdpProxy");

    public UdpVoiceServerProxy(long sessionId, byte[] key,
                               byte[] token, VoiceServerProxyCallback callback) {
        this.sessionId = sessionId;
        this.key = key;
        this.token = token;
        this.callback = callback;
    }

    @Override
    public void connect(String host, int port) {
        // connectInternal may already have reported a socket error before returning false, so this
        // branch can add a second event for the same attempt.
        if (!connectInternal(host, port)) {
            if (callback != null) {
                callback.onError(ErrorCode.ERROR_CODE_OK);
            }
        } else {
            if (callback != null) {
                callback.onConnected();
            }
        }
    }

    @Override
    public void send(AudioMessage message) {
        if (sender == null) {
            WGXLogger.logVerbose(logTag, "send failed:mSender == null");
            return;
        }
        sender.send(message);
    }

    @Override
    public void stop() {
        releaseResources();
        if (callback != null) {
            callback.onError(ErrorCode.ERROR_CODE_OK);
            callback = null;
        }
    }

    private void releaseResources() {
        if (receiver != null) {
            receiver.stop();
            receiver = null;
        }
        if (socket != null) {
            socket.close();
            socket = null;
        }
    }

    private boolean connectInternal(String host, int port) {
        // An empty or null host, or port 0, is rejected before any socket is created.
        if (TextUtils.isEmpty(host) || port == 0) {
            WGXLogger.logVerbose(logTag, "connectInternal failed:host=" + host + ", port=" + port);
            return false;
        }

        WGXLogger.logWarn(logTag, "connectInternal:host=" + host + ", port=" + port);

        // A proxy that already holds a socket refuses to connect again; stop() clears the socket
        // so a new connect is possible.
        if (socket != null) {
            WGXLogger.logVerbose(logTag, "connectInternal failed:mSocket != null");
            return false;
        }

        try {
            socket = new DatagramSocket();
            // The one-second timeout makes the receiver's blocking receive() return regularly so
            // its loop can notice stop().
            socket.setSoTimeout(1000);
            // Connecting a datagram socket only fixes the remote address and sends nothing, so
            // success here does not show the server is reachable.
            socket.connect(new InetSocketAddress(host, port));
        } catch (Exception ex) {
            WGXLogger.logThrowable(logTag, "connectInternal failed:exception raised", ex);
            // Closing the half-set-up socket leaves it null, so a later connect can try again.
            releaseResources();
            if (callback != null) {
                callback.onError(ErrorCode.ERROR_CODE_SOCKET_ERROR);
            }
            return false;
        }

        sender = new UdpSender(socket, sessionId, key, token);
        sender.setCallback(new UdpSender.Callback() {
            @Override
            public void onSent() {

            }

            @Override
            public void onError(ErrorCode errorCode) {
                if (callback != null) {
                    // The sender's code is replaced by ERROR_CODE_SOCKET_ERROR, which is also the
                    // only code UdpSender reports.
                    callback.onError(ErrorCode.ERROR_CODE_SOCKET_ERROR);
                }
            }
        });

        if (socket == null) {
            return false;
        }

        receiver = new UdpReceiver(socket, token);
        receiver.setCallback(new UdpReceiver.Callback() {
            @Override
            public void onMessage(AudioMessage message) {
                if (callback != null) {
                    callback.onMessage(message);
                }
            }

            @Override
            public void onError(ErrorCode errorCode) {
                if (callback != null) {
                    callback.onError(errorCode);
                }
            }
        });
        // The thread starts only after the callback is in place, so early datagrams are not
        // dropped for lack of a callback.
        receiver.start();

        return true;
    }
}
