package com.tencent.component.net.socket;

/**
 * 连接的地址
 */
public class SocketConfigure {

    public final String ip;
    public final int port;

    public SocketConfigure(String ip, int port) {
        this.ip = ip;
        this.port = port;
    }
}
