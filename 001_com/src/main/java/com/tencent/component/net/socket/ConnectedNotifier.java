package com.tencent.component.net.socket;

class ConnectedNotifier implements Runnable {
    final TcpSocketEngine engine;

    ConnectedNotifier(TcpSocketEngine engine) {
        this.engine = engine;
    }

    @Override
    public void run() {
        ISocketStatusListener listener = engine.statusListener;
        if (listener != null) {
            listener.onConnected(engine.socket);
        }
    }
}
