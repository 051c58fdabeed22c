package com.tencent.component.net.socket;

/**
 * 连接状态回调，使用者据此决定何时重连
 */
public interface IReconnectStrategy {

    void onNetworkConnected(IReconnectSocket socket);

    void onNetworkDisconnected(IReconnectSocket socket);

    /**
     * @param seq 发送失败的包序号；小于 0 表示连接出错，所有未完成的发送都失败
     */
    void onNetworkError(IReconnectSocket socket, Exception e, int seq);
}
