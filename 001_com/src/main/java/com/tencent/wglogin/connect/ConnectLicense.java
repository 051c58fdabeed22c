package com.tencent.wglogin.connect;

/**
 * What the channel signs in with.
 */
public class ConnectLicense {
    public String cttTicket;
    public String sessionKey;
    public String appId;
    public String userId;
}
