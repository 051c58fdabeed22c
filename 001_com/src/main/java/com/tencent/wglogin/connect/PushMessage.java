package com.tencent.wglogin.connect;

/**
 * A message pushed by the server, filled in by the native channel.
 */
public class PushMessage {
    private int businessType;
    private byte[] body;

    public int getBusinessType() {
        return businessType;
    }

    public byte[] getBody() {
        return body;
    }
}
