// Stand-in for the QT network library (com.tencent.qt.base.net): a request sent to the server.
package com.tencent.qt.base.net;

public class Request {
    public final int command;
    public final int subcmd;
    public final int seq;
    public final byte[] payload;

    public Request(int command, int subcmd, int seq, byte[] payload) {
        this.command = command;
        this.subcmd = subcmd;
        this.seq = seq;
        this.payload = payload;
    }
}
