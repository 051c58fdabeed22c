/*
 * Turns a received datagram into a pooled AudioMessage. It first checks the framing markers, then
 * reads client id, command and sequence, then a sub-command byte. That byte decides whether the
 * body is read as is or as a length-prefixed block decrypted with the key given at construction.
 * Any remaining bytes become the trailer, and every failure is logged and yields null.
 */
package com.tencent.wegame.opensdk.audio.channel.proxy;

import com.tencent.wegame.opensdk.audio.common.IOUtils;
import com.tencent.wegame.opensdk.audio.common.WGXLogger;
import com.tencent.wegame.opensdk.core.cryptor.cryptor;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class AudioMessageDeserializer {

    private byte[] key;

    private static final String logTag = WGXLogger.buildTag("Deserializer");

    public AudioMessageDeserializer(byte[] key) {
        this.key = key;
    }

    public AudioMessage deserialize(byte[] bytes, int len) {
        // Only the first len bytes are parsed, because the caller's receive buffer can be larger
        // than the datagram it holds.
        if (bytes == null || len == 0) {
            WGXLogger.logVerbose(logTag, "toAudioMessage failed:bytes == null || len == 0");
            return null;
        }

        byte[] startMarker = Constants.startMarker;
        byte[] endMarker = Constants.endMarker;

        if (!IOUtils.startsWith(bytes, startMarker) || !IOUtils.endsWith(bytes, len, endMarker)) {
            WGXLogger.logVerbose(logTag, "toAudioMessage failed:invalid input buffer");
            return null;
        }

        AudioMessage audioMessage = null;
        int dataOffset = startMarker.length;
        // For a 20-byte datagram with the one-byte markers, parsing starts at offset 1 and covers
        // 18 bytes, so neither marker enters the stream.
        int dataLength = len - (startMarker.length + endMarker.length);

        try (ByteArrayInputStream src = new ByteArrayInputStream(bytes, dataOffset, dataLength)) {
            audioMessage = new AudioMessage.Builder().build();
            audioMessage.clientId = IOUtils.readUnsignedShort(src);
            audioMessage.cmd = IOUtils.readUnsignedShort(src);
            audioMessage.seq = IOUtils.readUnsignedShort(src);

            audioMessage.subCmd = src.read();
            // Sub-commands 49, 245 and 234 carry a plain body; all others are encrypted
            if (audioMessage.subCmd == 49 ||
                    audioMessage.subCmd == 245 ||
                    audioMessage.subCmd == 234) {
                audioMessage.body = IOUtils.readAll(src);
            } else {
                // A null result from the length-prefixed read is turned into an IOException so
                // that it takes the same logged failure path as a short read.
                byte[] data = IOUtils.readBytes(src, true);
                if (data == null) {
                    throw new IOException();
                }
                audioMessage.body = cryptor.decrypt(data, 0, data.length, key);
            }

            audioMessage.trailer = IOUtils.readAll(src);
        } catch (IOException e) {
            WGXLogger.logThrowable(logTag, "toAudioMessage failed:exception raised", e);
            // Any read or decrypt failure ends with null, so callers only ever get a fully parsed
            // message or nothing.
            audioMessage = null;
        }

        return audioMessage;
    }
}
