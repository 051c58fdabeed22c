/*
 * Carries voice data for one room over UDP. The Builder sets fields and build calls initialize,
 * which creates the proxy, a subCmd-to-processor map and a dedicated sender thread. start posts a
 * connect request. When the proxy reports onConnected, a join-room message is retried until its
 * response marks the channel connected; that response also starts a hello keepalive. All outgoing
 * messages go through the sender handler as wrappers that carry a retry count, a delay and a
 * completion callback. Replies are dispatched by subCmd to inner processors, which parse the body
 * and report to the AudioChannelCallback.
 */
package com.tencent.wegame.opensdk.audio.channel;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.tencent.wegame.opensdk.audio.channel.proxy.AudioMessage;
import com.tencent.wegame.opensdk.audio.channel.proxy.VoiceServerProxy;
import com.tencent.wegame.opensdk.audio.channel.proxy.VoiceServerProxyCallback;
import com.tencent.wegame.opensdk.audio.channel.proxy.udp.UdpVoiceServerProxy;
import com.tencent.wegame.opensdk.audio.common.IOUtils;
import com.tencent.wegame.opensdk.audio.common.WGXLogger;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 音频通道，主要用来传递音视频数据
 */
public class AudioChannel implements VoiceServerProxyCallback {

    /** 日志TAG */
    private static final String TAG = WGXLogger.buildTag("Channel");

    /**
     * Moves INIT (in initialize), then CONNECTING (when the connect message runs on the sender
     * thread), then CONNECTED (only after a successful join response). Nothing sets INIT again, so
     * start can connect once per channel.
     */
    private enum ChannelState {
        CHANNEL_STATE_INIT,
        CHANNEL_STATE_CONNECTING,
        CHANNEL_STATE_CONNECTED
    }

    private String serverIp;
    private int serverPort;
    private AudioChannelCallback callback;
    private AudioMessageFactory messageFactory;
    /**
     * Keyed by the subCmd of a received message; a subCmd without an entry is ignored by
     * onMessage.
     */
    private Map<Integer, ResponseProcessor> responseProcessors;

    private VoiceServerProxy proxy;
    private HandlerThread senderThread;
    private Handler senderHandler;

    private ChannelState channelState;
    /**
     * Kept so the join response can remove its pending retry messages, which use this wrapper as
     * their obj, from the sender queue.
     */
    private AudioMessageWrapper joinWrapper;

    private long roomId;
    private long uin;
    private String authToken;
    private String authKey;

    /**
     * Runs on senderThread. Message 1 connects, message 2 makes one send attempt for a wrapper,
     * and message 3 delivers a wrapper's completion callback.
     */
    private class SenderHandler extends Handler {

        SenderHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case 1: // 连接
                    channelState = ChannelState.CHANNEL_STATE_CONNECTING;
                    if (proxy != null) {
                        proxy.connect(serverIp, serverPort);
                    }
                    break;

                case 2: // 发送
                    if (msg.obj instanceof AudioMessageWrapper) {
                        long currentTime = System.currentTimeMillis();
                        // Liveness check before every send: if more than 50 s have passed since
                        // the last successful hello ack, the channel closes instead of sending.
                        // Because lastHelloAckTime starts at construction, a send 51 s after
                        // creation with no ack yet also closes.
                        if (currentTime - lastHelloAckTime > 50 * 1000) {
                            WGXLogger.logVerbose(TAG, "start force close channel, currentTime=" + currentTime + ", lastHellAckTime=" + lastHelloAckTime);
                            closeWithCode(ErrorCode.ERROR_CODE_REMOTE_SERVER_ERROR);
                            break;
                        }
                        AudioMessageWrapper wrapper = (AudioMessageWrapper) msg.obj;
                        // Each attempt reposts the wrapper after delayMillis. For the join wrapper
                        // (3 tries, 3000 ms) sends happen at 0, 3 and 6 s; at 9 s the count is
                        // full, so the completion is posted for 12 s. A single-shot wrapper (1
                        // try, 0 ms) is sent once and then at once recycled or completed.
                        if (wrapper.sendCount < wrapper.maxSendCount) {
                            if (proxy != null) {
                                proxy.send(wrapper.message);
                            }
                            wrapper.sendCount += 1;
                            // The queued message keeps the wrapper as its obj, so
                            // removeMessages(2, wrapper) cancels any retries still pending.
                            sendMessageDelayed(Message.obtain(this, 2, wrapper), wrapper.delayMillis);
                        } else {
                            if (wrapper.callback != null) {
                                sendMessageDelayed(Message.obtain(this, 3, wrapper), wrapper.delayMillis);
                            } else {
                                wrapper.recycle();
                            }
                        }
                    }
                    break;

                case 3: // 发送完成
                    if (msg.obj instanceof AudioMessageWrapper) {
                        AudioMessageWrapper wrapper = (AudioMessageWrapper) msg.obj;
                        // callback is non-null here because message 3 is only posted when the
                        // wrapper has a callback.
                        wrapper.callback.onComplete(wrapper.message);
                        wrapper.recycle();
                    }
                    break;

                default:
                    WGXLogger.logTrace(TAG, "unrecognized msg type:" + msg.what);
                    break;
            }
        }
    }

    /**
     * History of sent audio packets keyed by seq, used to answer resend requests. Entries stay in
     * insertion order; after a put takes the size past 100, the oldest entry is recycled and
     * evicted. Guarded by its own lock in sendAudioData and in the resend processor.
     */
    private final LinkedHashMap<Integer,AudioMessage> sentMessages = new LinkedHashMap<Integer,AudioMessage>() {
        @Override
        protected boolean removeEldestEntry(Map.Entry<Integer, AudioMessage> eldest) {
            boolean didResult = false;
            if (size() > 100) {
                eldest.getValue().recycle();
                didResult = true;
            }
            return didResult;
        }
    };

    /**
     * 通道构造器
     */
    public static class Builder {

        /**
         * Each setter writes straight into this instance. initialize reads roomId, uin, authToken
         * and authKey, so all of them must be set before build.
         */
        private AudioChannel channel;

        public Builder() {
            channel = new AudioChannel();
        }

        public Builder setRoomId(long roomId) {
            channel.roomId = roomId;
            return this;
        }

        public Builder setServerIp(String serverIp) {
            channel.serverIp = serverIp;
            return this;
        }

        public Builder setServerPort(int port) {
            channel.serverPort = port;
            return this;
        }

        public Builder setUin(long uin) {
            channel.uin = uin;
            return this;
        }

        public Builder setAuthKey(String authKey) {
            channel.authKey = authKey;
            return this;
        }

        public Builder setAuthToken(String authToken){
            channel.authToken = authToken;
            return this;
        }

        public Builder setCallback(AudioChannelCallback callback) {
            channel.callback = callback;
            return this;
        }

        /**
         * authToken and authKey must be non-null, because initialize calls getBytes on both.
         */
        public AudioChannel build() {
            channel.initialize();
            return channel;
        }
    }

    /**
     * 构造方法
     */
    private AudioChannel() { }

    /**
     * 初始化方法
     */
    private void initialize() {
        channelState = ChannelState.CHANNEL_STATE_INIT;
        // The keys 250 and 246 match the join and hello subCmds the factory sends; 49 and 245 are
        // audio data and end-of-stream; 234 is a server resend request.
        responseProcessors = new HashMap<Integer, ResponseProcessor>() {
            {
                put(250, new JoinRoomResponseProcessor());
                put(49, new AudioDataMessageProcessor());
                put(245, new AudioEosMessageProcessor());
                put(246, new HelloResponseProcessor());
                put(234, new ReqResendMessageProcessor());
            }
        };
        messageFactory = new AudioMessageFactory(roomId);
        proxy = new UdpVoiceServerProxy(uin, authToken.getBytes(), authKey.getBytes(), this);
        senderThread = new HandlerThread("sender");
        senderThread.start();
        // The handler uses the sender thread's looper, so every send, retry delay and completion
        // runs in order on that one thread.
        senderHandler = new SenderHandler(senderThread.getLooper());
    }

    /**
     * 检测连接是否正常
     *
     * @return  true表示连接正常
     */
    public boolean isConnected() {
        return channelState == ChannelState.CHANNEL_STATE_CONNECTED;
    }

    /**
     * 开始连接服务器
     */
    public void start() {
        WGXLogger.logWarn(TAG, "start:channelState=" + channelState);
        // Any start after the first one does not reconnect. It reports a socket-error stop, and it
        // neither releases resources nor clears the callback.
        if (channelState != ChannelState.CHANNEL_STATE_INIT) {
            if (callback != null) {
                callback.onChannelStop(ErrorCode.ERROR_CODE_SOCKET_ERROR, roomId);
            }
        } else {
            senderHandler.sendMessage(Message.obtain(senderHandler, 1));
        }
    }

    /**
     * 发送数据
     *
     * @param buf 数据buf
     * @param len 数据长度
     * @param seq 包序号
     */
    public void sendAudioData(byte[] buf, int len, int seq) {
        // len is not checked against buf.length here; the factory's write fails if len is too
        // large.
        if (buf == null || seq < 0) {
            WGXLogger.logVerbose(TAG, "sendAudioData failed:buf == null || seq < 0");
        } else if (channelState != ChannelState.CHANNEL_STATE_CONNECTED) {
            WGXLogger.logVerbose(TAG, "sendAudioData failed:channelState=" + channelState);
        } else {
            WGXLogger.logInfo(TAG, "sendAudioData");
            AudioMessage message = messageFactory.audioDataMessage(buf, len);
            // The packet is stored before it is enqueued, so a resend request that arrives right
            // away can find it.
            synchronized (sentMessages) {
                sentMessages.put(message.seq, message);
            }
            // Sent once, with no retry. Lost packets are recovered only when the server sends a
            // resend request for that seq.
            enqueueWrapper(AudioMessageWrapper.obtain(message));
        }
    }

    /**
     * 发送结束消息
     *
     * @param seq 包序号
     */
    public void sendEos(int seq) {
        if (channelState != ChannelState.CHANNEL_STATE_CONNECTED) {
            WGXLogger.logVerbose(TAG, "sendEos failed:channelState=" + channelState);
        } else {
            WGXLogger.logDebug(TAG, "sendEos");
            // End-of-stream messages are not stored in sentMessages, so they cannot be resent on
            // request.
            enqueueWrapper(AudioMessageWrapper.obtain(messageFactory.eosMessage()));
        }
    }

    /**
     * 结束音频通道
     */
    public void stop() {
        WGXLogger.logWarn(TAG, "stop:channelState=" + channelState);
        // When not connected, the channel closes at once. When connected, the stop message is sent
        // once; its wrapper (1 try, 0 ms delay) then posts the completion right away, and that
        // completion closes the channel on the sender thread.
        if (channelState != ChannelState.CHANNEL_STATE_CONNECTED) {
            closeWithCode(ErrorCode.ERROR_CODE_OK);
        } else {
            enqueueWrapper(AudioMessageWrapper.obtain(messageFactory.stopMessage(), 1, 0, new AudioMessageWrapper.Callback() {
                @Override
                public void onComplete(AudioMessage m) {
                    closeWithCode(ErrorCode.ERROR_CODE_OK);
                }
            }));
        }
    }

    @Override
    public void onConnected() {
        WGXLogger.logWarn(TAG, "onConnected");
        final AudioChannel self = this;
        // If the join response never cancels the retries, this callback runs about 12 s later and
        // closes with a remote-server error. If the response arrives after the completion is
        // already queued, the state is CONNECTED and nothing closes.
        joinWrapper = AudioMessageWrapper.obtain(messageFactory.joinRoomMessage(), 3, 3000,
                new AudioMessageWrapper.Callback() {
            @Override
            public void onComplete(AudioMessage m) {
                if (channelState != ChannelState.CHANNEL_STATE_CONNECTED) {
                    self.closeWithCode(ErrorCode.ERROR_CODE_REMOTE_SERVER_ERROR);
                }
            }
        });
        enqueueWrapper(joinWrapper);
    }

    @Override
    public void onError(ErrorCode errorCode) {
        WGXLogger.logWarn(TAG, "onDisconnected:code=" + errorCode);
        // An OK code from the proxy is only logged and does not close the channel.
        if (errorCode != ErrorCode.ERROR_CODE_OK) {
            closeWithCode(errorCode);
        }
    }

    /**
     * Set at construction, so the 50 s liveness window in the send path runs from channel creation
     * until the first successful hello ack.
     */
    private long lastHelloAckTime = System.currentTimeMillis();

    @Override
    public void onMessage(AudioMessage message) {
        WGXLogger.logInfo(TAG, "onMessageReceived:cmd=" + message.cmd + ", subCmd=" + message.subCmd + ", seq=" + message.seq);
        ResponseProcessor processor = responseProcessors.get(message.subCmd);
        if (processor != null) {
            processor.process(message);
        }
    }

    /**
     * Resources are released first. The callback is then cleared, so later closes, such as a late
     * join completion or a stale liveness check, do not report a second stop.
     */
    private void closeWithCode(ErrorCode errorCode) {
        releaseResources();
        if (callback != null) {
            callback.onChannelStop(errorCode, roomId);
            callback = null;
        }
    }

    /**
     * Quitting the looper drops every pending message, including retries and hellos. Clearing
     * senderHandler turns enqueueWrapper into a no-op afterwards.
     */
    private void releaseResources() {
        if (proxy != null) {
            proxy.stop();
            proxy = null;
        }
        if (senderThread != null) {
            senderThread.quit();
            senderThread = null;
            senderHandler = null;
        }
    }

    private void enqueueWrapper(AudioMessageWrapper wrapper) {
        if (senderHandler != null) {
            senderHandler.sendMessage(Message.obtain(senderHandler, 2, wrapper));
        }
    }

    /**
     * 加入房间消息处理器
     */
    private class JoinRoomResponseProcessor extends ResponseProcessor {

        @Override
        void parse(ByteArrayInputStream in) throws IOException {
            // Remaining join retries are cancelled whatever the result is.
            senderHandler.removeMessages(2, joinWrapper);
            long result = IOUtils.readUnsignedInt(in);
            if (result != 0) {
                WGXLogger.logVerbose(TAG, "join room failed:result=" + result);
                closeWithCode(ErrorCode.ERROR_CODE_REMOTE_SERVER_ERROR);
            } else if (channelState != ChannelState.CHANNEL_STATE_CONNECTED) {
                channelState = ChannelState.CHANNEL_STATE_CONNECTED;
                // Keepalive sent every 5 s with a practically unlimited count; each successful ack
                // refreshes lastHelloAckTime.
                enqueueWrapper(AudioMessageWrapper.obtain(messageFactory.helloMessage(),
                        Integer.MAX_VALUE, 5000, null));
                if (callback != null) {
                    callback.onChannelStarted(roomId);
                }
            }
        }
    }

    /**
     * 发送音频数据消息处理器
     */
    private class AudioDataMessageProcessor extends ResponseProcessor {

        @Override
        void parse(ByteArrayInputStream in) throws IOException {
            // Body read here: an 8-byte roomId, an 8-byte uin, a 4-byte unsigned seq, an
            // extension-length byte followed by that many bytes, and then the payload read by
            // IOUtils.readBytes. Packets for another room are dropped.
            long roomId = IOUtils.readLong(in, 8, true);
            if (roomId == AudioChannel.this.roomId) {
                long uin = IOUtils.readLong(in, 8, true);
                long seq = IOUtils.readUnsignedInt(in);
                // read returns -1 at the end of the stream, so an extension length of zero or less
                // skips nothing.
                int extraLen = in.read();
                if (extraLen > 0) {
                    in.skip(extraLen);
                }

                byte[] buf = IOUtils.readBytes(in, true);
                if (buf != null && buf.length > 0) {
                    if (callback != null) {
                        // seq is narrowed to int; an unsigned value above Integer.MAX_VALUE
                        // becomes negative.
                        callback.onDataReceived(buf, uin, (int) seq);
                    }
                }
            }
        }
    }

    /**
     * 结束发送音频数据消息处理器
     */
    private class AudioEosMessageProcessor extends ResponseProcessor {

        @Override
        void parse(ByteArrayInputStream in) throws IOException {
            // The body starts like an audio data body (roomId, uin, seq), and end-of-stream for
            // other rooms is ignored.
            long roomId = IOUtils.readLong(in, 8, true);
            if (roomId == AudioChannel.this.roomId) {
                long uin = IOUtils.readLong(in, 8, true);
                long seq = IOUtils.readUnsignedInt(in);
                if (callback != null) {
                    callback.onEosReceived(uin, (int) seq);
                }
            }
        }
    }

    /**
     * 服务端发来的HelloAck
     */
    private class HelloResponseProcessor extends ResponseProcessor {

        @Override
        void parse(ByteArrayInputStream in) throws IOException {
            long currentTime = System.currentTimeMillis();
            long result = IOUtils.readUnsignedInt(in);
            WGXLogger.logWarn(TAG, "receive hello response,time=" + currentTime + ", result=" + result);

            // Only a zero result counts as an ack. Any other result leaves the 50 s liveness
            // window running.
            if (result == 0) {
                lastHelloAckTime = currentTime;
            }
        }
    }

    /**
     * 服务端请求重发处理器
     */
    private class ReqResendMessageProcessor extends ResponseProcessor {

        @Override
        void parse(ByteArrayInputStream in) throws IOException {
            // Body read here: an 8-byte uin, one byte that is read and discarded, an 8-byte
            // roomId, and a 4-byte seq. Requests for another user or another room are ignored.
            long uin = IOUtils.readLong(in, 8,true);
            if (uin != AudioChannel.this.uin) {
                WGXLogger.logInfo(TAG, "invalid resend req:uin=" + uin);
                return;
            }
            IOUtils.readLong(in, 1, true);
            long roomId = IOUtils.readLong(in, 8,true);
            if (roomId != AudioChannel.this.roomId) {
                WGXLogger.logInfo(TAG, "invalid resend req:room=" + roomId);
                return;
            }
            long seq = IOUtils.readUnsignedInt(in);
            // The lookup uses the same lock as sendAudioData. Only packets still among the last
            // 100 stored can be resent, and they go out unchanged with their original seq.
            synchronized (AudioChannel.this.sentMessages) {
                AudioMessage message = sentMessages.get((int) seq);
                if (message != null) {
                    WGXLogger.logInfo(TAG, "start resend message:seq=" + seq);
                    enqueueWrapper(AudioMessageWrapper.obtain(message));
                }
            }
        }
    }
}
