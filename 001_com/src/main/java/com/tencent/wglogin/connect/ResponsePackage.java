/*
 * Holds one reply from the channel: command, sub-command, sequence, flags and raw body. These are
 * read through public getters and filled in through package-private setters that only code in this
 * package can call.
 */
package com.tencent.wglogin.connect;

import java.util.Locale;

public class ResponsePackage implements ChannelPackage {
    private int command;
    private int subcmd;
    private int sequence;
    private int flags;
    private byte[] body;

    public ResponsePackage() {

    }

    public ResponsePackage(int command, int subcmd, byte[] body) {
        this.command = command;
        this.subcmd = subcmd;
        this.body = body;
    }

    @Override
    public int getCommand() {
        return command;
    }

    @Override
    public int getSubcmd() {
        return subcmd;
    }

    @Override
    public byte[] getBody() {
        return body;
    }

    public int getSequence() {
        return sequence;
    }

    public int getFlags() {
        return flags;
    }

    public boolean isAccessDenied() {
        return false;
    }

    void setCommand(int command) {
        this.command = command;
    }

    void setSubcmd(int subcmd) {
        this.subcmd = subcmd;
    }

    void setBody(byte[] body) {
        this.body = body;
    }

    void setSequence(int sequence) {
        this.sequence = sequence;
    }

    void setFlags(int flags) {
        this.flags = flags;
    }

    @Override
    public String toString() {
        // The command is printed in hex and the body only as its length; for example, command 4660
        // with a 3-byte body shows command=0x1234 and bodyLen=3.
        return String.format(Locale.ROOT, "ResponsePackage{command=0x%x, subcmd=%d, seq=%d, bodyLen=%d}",
                this.command, this.subcmd, this.sequence, this.getBodyLength());
    }

    public int getBodyLength() {
        // A null body counts as length zero.
        return body == null ? 0 : body.length;
    }
}
