/*
 * Lists the channel error kinds with their negative numeric codes.
 */
package com.tencent.wglogin.connect;

public enum WGConnectError {
    UNKNOWN(-1),
    RECEIVE_TIMEOUT(-10001),
    SEND_FAILED(-10002),
    CONNECT_BROKEN(-10003),
    CHANNEL_CLOSED(-10004),
    TICKET_EXPIRED(-10005),
    CHANNEL_DESTROYED(-10006),
    SEND_TIMEOUT(-10007);

    private int code;

    WGConnectError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Scans all constants for a matching code: fromCode(-10002) gives SEND_FAILED, and an
     * unmatched code such as 0 gives UNKNOWN.
     */
    static WGConnectError fromCode(int code) {
        WGConnectError[] values = values();
        for (WGConnectError e : values) {
            if (e.getCode() == code)
                return e;
        }
        return UNKNOWN;
    }
}
