/*
 * Holds one protocol message (sequence, command, sub-command, client id, body, trailer) and reuses
 * instances through a static pool shared by all threads. Builder takes the most recently recycled
 * instance or allocates a new one, its setters fill fields, and recycle() returns the instance to
 * the pool, so a caller must stop using a message once it has recycled it.
 */
package com.tencent.wegame.opensdk.audio.channel.proxy;

import com.tencent.wegame.opensdk.audio.common.WGXLogger;

import java.util.LinkedList;

public class AudioMessage {

    public int seq;
    public int cmd;
    public int subCmd;
    public int clientId;
    public byte[] body;
    public byte[] trailer;

    /**
     * Used as a stack: recycle() appends and Builder removes from the same end, so the last
     * recycled message is reused first; the list also serves as the lock for both.
     */
    private static final LinkedList<AudioMessage> pool = new LinkedList<>();
    private static final String logTag = WGXLogger.buildTag("AudioMessagePool");

    private AudioMessage() {
    }

    /**
     * Only subCmd, seq and body are cleared here; cmd, clientId and trailer keep their old values
     * until the next user of the instance sets them.
     */
    public void recycle() {
        synchronized (pool) {
            subCmd = 0;
            seq = 0;
            body = null;
            pool.add(this);
        }
    }

    public static class Builder {
        private AudioMessage message;

        public Builder() {
            synchronized (pool) {
                if (pool.isEmpty()) {
                    this.message = new AudioMessage();
                    WGXLogger.logInfo(logTag, "no available cached audio message in the pool");
                } else {
                    this.message = pool.removeLast();
                }
            }
        }

        public Builder setCmd(int cmd) {
            message.cmd = cmd;
            return this;
        }

        public Builder setSubCmd(int subCmd) {
            message.subCmd = subCmd;
            return this;
        }

        public Builder setSeq(int seq) {
            message.seq = seq;
            return this;
        }

        public Builder setBody(byte[] body) {
            message.body = body;
            return this;
        }

        public Builder setTrailer(byte[] trailer) {
            message.trailer = trailer;
            return this;
        }

        public AudioMessage build() {
            return message;
        }
    }
}
