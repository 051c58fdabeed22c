package com.tencent.gamemgc.framework.connection;

/**
 * 服务器地址
 */
public class NetworkAddress {
    public String ip;
    public int port;

    @Override
    public String toString() {
        return ip + ":" + port;
    }
}
