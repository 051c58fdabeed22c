package com.tencent.wegame.opensdk.audio.channel;

import com.tencent.wegame.opensdk.audio.channel.proxy.AudioMessage;
import com.tencent.wegame.opensdk.audio.common.WGXLogger;

import java.util.LinkedList;

/**
 * 音视频消息扩展，用来处理重发性逻辑
 */
class AudioMessageWrapper {

    /** 日志TAG */
    private static final String TAG = WGXLogger.buildTag("MessageWrapperPool");

    /**
     * 消息发送回调
     */
    interface Callback {
        /**
         * 消息发送完成回调
         *
         * @param message 要发送的消息
         */
        void onComplete(AudioMessage message);
    }

    /** 消息池 */
    private final static LinkedList<AudioMessageWrapper> pool = new LinkedList<>();

    /** 消息 */
    AudioMessage message;
    /** 发送延时 */
    int delayMillis;
    /** 消息最大发送次数 */
    int maxSendCount;
    /** 当前消息发送次数 */
    int sendCount;
    /** 发送回调 */
    Callback callback;

    /**
     * Obtain the instance of AudioMessageWrapper
     *
     * @param message 音视频消息
     * @return  消息包装
     */
    static AudioMessageWrapper obtain(AudioMessage message) {
        // One send, no delay, no callback. The sender recycles it right after that send.
        return obtain(message, 1, 0, null);
    }

    /**
     * Obtain the instance of AudioMessageWrapper
     *
     * @param message       音视频消息
     * @param maxSendCount  消息最大发送次数
     * @param delayMillis   消息发送重试延时
     * @param callback      消息发送完成回调
     * @return              消息包装
     */
    static AudioMessageWrapper obtain(AudioMessage message, int maxSendCount, int delayMillis, Callback callback) {
        AudioMessageWrapper wrapper;
        // The pool is static and shared by all channels. It is locked because obtain and recycle
        // run on different threads.
        synchronized (pool) {
            if (pool.isEmpty()) {
                WGXLogger.logInfo(TAG, "no available cached message wrapper in the pool");
                wrapper = new AudioMessageWrapper(message, maxSendCount, delayMillis, callback);
            } else {
                wrapper = pool.removeLast();
                wrapper.reset(message, maxSendCount, delayMillis, callback);
            }
        }
        return wrapper;
    }

    /**
     * 回收AudioMessageWrapper对象
     */
    void recycle() {
        synchronized (pool) {
            // Drops the message and callback references. Recycle only a wrapper no longer queued
            // in a Handler, and only once per obtain.
            reset(null, 1, 0, null);
            pool.add(this);
        }
    }

    /**
     * 构造方法
     *
     * @param message       音视频消息
     * @param maxSendCount  消息最大发送次数
     * @param delayMillis   消息发送重试延时
     * @param callback      消息发送完成回调
     */
    private AudioMessageWrapper(AudioMessage message, int maxSendCount, int delayMillis, Callback callback) {
        reset(message, maxSendCount, delayMillis, callback);
    }

    /**
     * 重置方法
     *
     * @param message       音视频消息
     * @param maxSendCount  消息最大发送次数
     * @param delayMillis   消息发送重试延时
     * @param callback      消息发送完成回调
     */
    private void reset(AudioMessage message, int maxSendCount, int delayMillis, Callback callback) {
        this.message = message;
        this.maxSendCount = maxSendCount;
        this.delayMillis = delayMillis;
        this.callback = callback;
        // Restarts the retry count, so a reused wrapper begins a fresh cycle.
        sendCount = 0;
    }

}
