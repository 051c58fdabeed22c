package com.tencent.component.net.socket;

/**
 * 收到 socket 原始数据
 */
public interface ISocketDataReceiveListener {

    /**
     * @param socketData 缓冲区
     * @param validCount 其中有效的字节数
     */
    void onSocketDataReceiver(byte[] socketData, int validCount);
}
