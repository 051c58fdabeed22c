/*
 * Runs one background thread that blocks on a shared DatagramSocket. It turns each datagram into
 * an AudioMessage, hands it to the callback and recycles it once the callback returns.
 * setCallback() should come before start(). stop() sets a volatile flag and interrupts the thread,
 * and the loop also ends when the socket is closed. IOExceptions while the device reports no
 * network are counted and reported as a broken network after more than three in a row. Timeouts
 * and socket exceptions while a network is present are ignored so polling continues.
 */
package com.tencent.wegame.opensdk.audio.channel.proxy.udp;

import com.tencent.wegame.opensdk.audio.channel.ErrorCode;
import com.tencent.wegame.opensdk.audio.channel.proxy.AudioMessage;
import com.tencent.wegame.opensdk.audio.channel.proxy.AudioMessageDeserializer;
import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.opensdk.audio.common.WGXLogger;
import com.tencent.wegame.opensdk.core.network.NetworkType;
import com.tencent.wegame.opensdk.core.network.NetworkUtils;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketException;
import java.net.SocketTimeoutException;

class UdpReceiver {

    interface Callback {
        void onMessage(AudioMessage message);

        void onError(ErrorCode errorCode);
    }

    /**
     * The buffer and packet are created on the receiver thread itself and reused for every
     * datagram.
     */
    private DatagramPacket packet;
    private byte[] buffer;

    private AudioMessageDeserializer deserializer;

    private Callback callback;

    private Thread thread;
    private volatile boolean stopped;

    private byte[] key;
    private DatagramSocket socket;
    private int networkFailureCount;

    private static final String logTag = WGXLogger.buildTag("UdpReceiver");

    UdpReceiver(DatagramSocket socket, byte[] key) {
        this.socket = socket;
        this.key = key;
    }

    void setCallback(Callback callback) {
        this.callback = callback;
    }

    void start() {
        if (thread != null) {
            WGXLogger.logVerbose(logTag, "start failed:mReceiverThread != null");
            return;
        }
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                WGXLogger.logWarn(logTag, "receiver thread start running");
                buffer = new byte[1024];
                packet = new DatagramPacket(buffer, buffer.length);
                while (!stopped) {
                    try {
                        if (!socket.isClosed()) {
                            // Resetting the data restores the packet length to the full buffer,
                            // since each receive() shrinks it to the size of the last datagram.
                            packet.setData(buffer);
                            socket.receive(packet);
                            // Parsing and the callback run on this thread, so a slow callback
                            // delays the next receive.
                            onPacketReceived(packet.getData(), packet.getLength());
                        } else {
                            WGXLogger.logError(logTag, "receiver socket is closed");
                            break;
                        }
                    } catch (Exception ex) {
                        onExceptionCaught(ex);
                    }
                }
            }
        });
        thread.start();
    }

    /**
     * The flag is never cleared again, so a thread started after stop() leaves its loop at once;
     * the socket timeout set by the proxy lets a blocked receive() return and see the flag.
     */
    void stop() {
        stopped = true;
        if (thread != null) {
            thread.interrupt();
            thread = null;
        }
    }

    private void onPacketReceived(byte[] bytes, int len) {
        if (callback == null) {
            WGXLogger.logVerbose(logTag, "onNetworkPacketReceived failed:mCallback == null");
            return;
        }

        if (deserializer == null) {
            deserializer = new AudioMessageDeserializer(key);
        }

        AudioMessage message = deserializer.deserialize(bytes, len);
        if (message == null) {
            WGXLogger.logVerbose(logTag, "onNetworkPacketReceived failed:mMessageDeserializer.toAudioMessage returns null");
        } else {
            callback.onMessage(message);
            // The message goes back to the pool as soon as the callback returns, so a callback
            // must copy anything it wants to keep.
            message.recycle();
        }
    }

    private void onExceptionCaught(Exception ex) {
        if (callback == null) {
            WGXLogger.logVerbose(logTag, "onExceptionCaught failed:mCallback == null");
            return;
        }

        if (ex instanceof IOException) {
            if (NetworkUtils.getNetworkType(ContextHolder.getContext()) == NetworkType.NETWORK_NO) {
                // Report a broken network only after several consecutive failures
                if (++networkFailureCount > 3) {
                    WGXLogger.logVerbose(logTag, "network broken");
                    callback.onError(ErrorCode.ERROR_CODE_NETWORK_BROKEN);
                }
            } else {
                networkFailureCount = 0;
                // Timeouts recur whenever the socket waits a full period without data, so while a
                // network exists they and socket exceptions are not reported.
                if (!(ex instanceof SocketTimeoutException) && !(ex instanceof SocketException)) {
                    WGXLogger.logThrowable(logTag, "exception raised", ex);
                    callback.onError(ErrorCode.ERROR_CODE_SOCKET_ERROR);
                }
            }
        } else {
            WGXLogger.logThrowable(logTag, "exception raised", ex);
            callback.onError(ErrorCode.ERROR_CODE_SOCKET_ERROR);
        }
    }
}
