package com.tencent.component.net.socket;

public interface ISocketListener {

    void onClosed(SocketWrapper socket);
}
