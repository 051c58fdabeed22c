package com.tencent.wglogin.connect;

/**
 * Addresses the channel may connect to.
 */
public class ServerInfo {
    public String[] hosts;
    public int[] ports;
}
