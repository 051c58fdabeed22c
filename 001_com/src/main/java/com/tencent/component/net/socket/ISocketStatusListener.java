package com.tencent.component.net.socket;

import java.net.Socket;

/**
 * 连接状态
 */
public interface ISocketStatusListener {

    void onConnected(Socket socket);

    void onError(Socket socket, Exception ex, int retryCount);

    void onDisconnected(Socket socket);
}
