package com.tencent.component.net.socket;

import java.net.Socket;

class ClosedNotifier implements Runnable {
    final TcpSocketEngine engine;
    final Socket socket;

    ClosedNotifier(TcpSocketEngine engine, Socket socket) {
        this.engine = engine;
        this.socket = socket;
    }

    @Override
    public void run() {
        ISocketStatusListener listener = engine.statusListener;
        if (listener != null) {
            listener.onDisconnected(socket);
        }
    }
}
