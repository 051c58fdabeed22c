/*
 * Builds an outgoing datagram from an AudioMessage. The layout is the start marker, a header with
 * a constant field, command, sequence and the session id written with width 8, then a section
 * chosen by sub-command, the optional trailer and the end marker. Sub-commands 49 and 245 send the
 * body unencrypted. All others encrypt it with the instance's key, and 250, 248 and 246 also carry
 * the token. The size is estimated first only to presize the output stream, which still grows if
 * the estimate falls short.
 */
package com.tencent.wegame.opensdk.audio.channel.proxy;

import com.tencent.wegame.opensdk.audio.common.IOUtils;
import com.tencent.wegame.opensdk.audio.common.WGXLogger;
import com.tencent.wegame.opensdk.core.cryptor.cryptor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class AudioMessageSerializer {

    private long sessionId;
    private byte[] token;
    private byte[] key;

    private static final String logTag = WGXLogger.buildTag("Serializer");

    public AudioMessageSerializer(long sessionId, byte[] token, byte[] key) {
        this.sessionId = sessionId;
        this.token = token;
        this.key = key;
    }

    public byte[] serialize(AudioMessage audioMessage) {
        if (audioMessage == null) {
            WGXLogger.logVerbose(logTag, "toBuffer failed:audioMessage == null");
            return null;
        }

        byte[] buffer = null;

        // Starting estimate for the markers and fixed header fields; each branch below adds its
        // own variable parts.
        int bufferLength = Constants.startMarker.length + Constants.endMarker.length + 10 + 7;

        byte[] dataToSerialize;

        // Sub-commands 49 and 245 are sent unencrypted
        if (audioMessage.subCmd == 49 || audioMessage.subCmd == 245) {
            bufferLength += audioMessage.body.length;
            dataToSerialize = audioMessage.body;
        } else {
            if (audioMessage.subCmd == 250 ||
                    audioMessage.subCmd == 246) {
                bufferLength += 2 + token.length;
            }

            // The whole body is encrypted, and the encrypted length, not the plain one, goes into
            // both the size estimate and the length prefix written later.
            dataToSerialize = cryptor.encrypt(audioMessage.body, 0, audioMessage.body.length, key);
            bufferLength += 2 + dataToSerialize.length;
        }

        if (audioMessage.trailer != null) {
            bufferLength += audioMessage.trailer.length;
        }

        try (ByteArrayOutputStream dest = new ByteArrayOutputStream(bufferLength)) {
            dest.write(Constants.startMarker);
            IOUtils.writeInt(dest, 9602);
            IOUtils.writeInt(dest, audioMessage.cmd);
            IOUtils.writeInt(dest, audioMessage.seq);
            IOUtils.writeUnsigned(dest, sessionId, 8, true);

            if (audioMessage.subCmd == 49 || audioMessage.subCmd == 245) {
                IOUtils.writeInt(dest, 0x259);
                dest.write(audioMessage.subCmd);
                IOUtils.writeLong(dest, 0L);
                dest.write(dataToSerialize);
            } else if (audioMessage.subCmd == 250 ||
                    audioMessage.subCmd == 248 ||
                    audioMessage.subCmd == 246) {
                IOUtils.writeInt(dest, 0x259);
                dest.write(audioMessage.subCmd);
                IOUtils.writeLong(dest, 0L);
                // The token goes first, then the encrypted body, each written through writeBytes
                // with the same flag the receiving side passes to readBytes for its
                // length-prefixed read.
                IOUtils.writeBytes(dest, token, true);
                IOUtils.writeBytes(dest, dataToSerialize, true);
            } else {
                IOUtils.writeInt(dest, 0x259);
                dest.write(audioMessage.subCmd);
                IOUtils.writeBytes(dest, dataToSerialize, true);
            }

            if (audioMessage.trailer != null) {
                dest.write(audioMessage.trailer);
            }

            dest.write(Constants.endMarker);
            buffer = dest.toByteArray();
        } catch (IOException e) {
            // On an IOException the method returns null, which UdpSender logs and treats as
            // nothing to send.
            WGXLogger.logThrowable(logTag, "toBuffer failed:exception raised", e);
        }

        return buffer;
    }
}
