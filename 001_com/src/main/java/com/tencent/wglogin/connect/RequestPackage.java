package com.tencent.wglogin.connect;

import java.util.Locale;

/**
 * A request handed to Channel.sendRequest. Equality is identity, so each sent package is its own
 * key for the answer that comes back.
 */
public class RequestPackage implements ChannelPackage {
    private int command;
    private int subcmd;
    private byte[] body;

    public RequestPackage(int command, int subcmd, byte[] body) {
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

    @Override
    public String toString() {
        return String.format(Locale.ROOT, "RequestPackage{command=0x%x, subcmd=%d, bodyLen=%d}",
                command, subcmd, body == null ? 0 : body.length);
    }
}
