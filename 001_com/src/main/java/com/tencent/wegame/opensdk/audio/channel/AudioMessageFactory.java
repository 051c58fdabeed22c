/*
 * Builds outgoing messages, all with cmd 1412 and a body that starts with the room id as 8 bytes.
 * Join, stop and hello carry the room id, a zero extension-length byte and two zero longs, and
 * they get no sequence number. Audio data and end-of-stream carry the room id and two zero bytes
 * as a header, take the next number from the shared counter, and audio adds a trailer made of a
 * 2-byte length and the payload. A message is null if writing throws an IOException.
 */
package com.tencent.wegame.opensdk.audio.channel;

import com.tencent.wegame.opensdk.audio.channel.proxy.AudioMessage;
import com.tencent.wegame.opensdk.audio.common.IOUtils;
import com.tencent.wegame.opensdk.audio.common.WGXLogger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 音视频消息构造工厂
 */
class AudioMessageFactory {

    /** 日志TAG */
    private static final String TAG = WGXLogger.buildTag("MessageFactory");

    private long roomId;
    /**
     * Advanced only by data messages, so join, stop and hello never use up sequence numbers.
     */
    private int sequence;

    /**
     * 构造方法
     *
     * @param roomId 房间号
     */
    AudioMessageFactory(long roomId) {
        this.roomId = roomId;
    }

    /**
     * 加入房间消息
     *
     * @return  加入房间消息
     */
    AudioMessage joinRoomMessage() {
        return buildSimpleMessage(250);
    }

    /**
     * 停止消息
     *
     * @return  停止消息
     */
    AudioMessage stopMessage() {
        return buildSimpleMessage(248);
    }

    /**
     * 发送Hello消息
     *
     * @return  Hello消息
     */
    AudioMessage helloMessage() {
        return buildSimpleMessage(246);
    }

    /**
     * 音频数据消息
     *
     * @param buf 音频数据
     * @param len 音频数据长度
     * @return    音频数据消息
     */
    AudioMessage audioDataMessage(byte[] buf, int len) {
        return buildDataMessage(49, buf, len);
    }

    /**
     * 结束发送消息
     *
     * @return  结束发送消息
     */
    AudioMessage eosMessage() {
        return buildDataMessage(245, null, 0);
    }

    /**
     * 构造简单消息
     *
     * @param subCmd 消息子类型
     * @return       消息
     */
    private AudioMessage buildSimpleMessage(int subCmd) {
        AudioMessage msg = null;
        try (ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            IOUtils.writeUnsigned(out, roomId, 8, true); //roomId
            out.write(0); //extLen
            IOUtils.writeLong(out, 0);
            IOUtils.writeLong(out, 0);
            msg = new AudioMessage.Builder()
                    .setCmd(1412)
                    .setSubCmd(subCmd)
                    .setBody(out.toByteArray())
                    .build();
        } catch (IOException e) {
            WGXLogger.logThrowable(TAG, "exception raised", e);
        }
        return msg;
    }

    /**
     * 构造数据消息
     *
     * @param subCmd 消息子类型
     * @param buf    数据buf
     * @param len    数据长度
     * @return       数据消息
     */
    private AudioMessage buildDataMessage(int subCmd, byte[] buf, int len) {
        AudioMessage msg = null;
        try (ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            IOUtils.writeUnsigned(out, roomId, 8, true); //roomId
            out.write(0); //extLen
            out.write(0);

            // The header is copied out before reset, so the same stream can then be reused to
            // build the trailer.
            byte[] header = out.toByteArray();
            byte[] data = null;

            out.reset();
            // End-of-stream passes null and 0, so it has a seq but no trailer.
            if (buf != null && len != 0) {
                // len must fit in the two-byte prefix, and it must not exceed buf.length, or the
                // write that follows throws.
                IOUtils.writeShort(out, len, true);
                out.write(buf, 0, len);
                data = out.toByteArray();
            }

            msg = new AudioMessage.Builder()
                    .setCmd(1412)
                    .setSubCmd(subCmd)
                    .setBody(header)
                    .setSeq(nextSequence())
                    .setTrailer(data)
                    .build();
        } catch (IOException e) {
            WGXLogger.logThrowable(TAG, "exception raised", e);
        }
        return msg;
    }

    /**
     * 获取下一个发送序号
     *
     * @return 发送序号
     */
    private int nextSequence() {
        // Increments first, then takes the value modulo 65535: a counter of 1 gives 1, 65534 gives
        // 65534, 65535 gives 0 and 65536 gives 1. Seq 0 therefore comes up once in every 65535
        // data messages.
        return ++this.sequence % 65535;
    }
}
