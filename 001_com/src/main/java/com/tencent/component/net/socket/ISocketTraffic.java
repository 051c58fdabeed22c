package com.tencent.component.net.socket;

/**
 * 流量统计
 */
public interface ISocketTraffic {

    void sendBytes(long count);

    void receiveBytes(long count);
}
