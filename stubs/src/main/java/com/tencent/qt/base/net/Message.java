// Stand-in for the QT network library (com.tencent.qt.base.net): a message the server sent,
// the answer to a request or a broadcast.
package com.tencent.qt.base.net;

public class Message {
    public int command;
    public int subcmd;
    public int seq;
    /** Frame status: 0 ok, STATUS_ACCESS_DENIED when the server refused the request. */
    public int status;
    public byte[] payload;

    public static final int STATUS_ACCESS_DENIED = 1;

    public boolean isAccessDenied() {
        return status == STATUS_ACCESS_DENIED;
    }
}
