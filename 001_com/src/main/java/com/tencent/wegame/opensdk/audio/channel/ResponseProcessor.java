/*
 * Base for reply handlers: process wraps the message body in a new stream and passes it to the
 * subclass's parse. Null messages are ignored, and any IOException from parsing is logged and
 * swallowed.
 */
package com.tencent.wegame.opensdk.audio.channel;

import com.tencent.wegame.opensdk.audio.channel.proxy.AudioMessage;
import com.tencent.wegame.opensdk.audio.common.WGXLogger;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * 服务器响应解析器
 */
abstract class ResponseProcessor {

    /** 日志TAG */
    private static final String TAG = WGXLogger.buildTag("ResponseProcessor");

    /**
     * 执行解析动作
     *
     * @param message 音视频消息
     */
    void process(AudioMessage message) {
        if (message == null) {
            return;
        }
        // A fresh stream for each call means parse always starts reading at the first byte of the
        // body.
        try (ByteArrayInputStream in = new ByteArrayInputStream(message.body)) {
            parse(in);
        } catch (IOException e) {
            WGXLogger.logThrowable(TAG, "exception raised", e);
        }
    }

    /**
     * 解析 body
     *
     * @param in 待解析字节流
     * @throws IOException IO异常
     */
    abstract void parse(ByteArrayInputStream in) throws IOException;
}
