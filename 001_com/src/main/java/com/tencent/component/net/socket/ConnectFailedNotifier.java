package com.tencent.component.net.socket;

class ConnectFailedNotifier implements Runnable {
    final TcpSocketEngine engine;
    final Exception exception;

    ConnectFailedNotifier(TcpSocketEngine engine, Exception exception) {
        this.engine = engine;
        this.exception = exception;
    }

    @Override
    public void run() {
        ISocketStatusListener listener = engine.statusListener;
        if (listener != null) {
            listener.onError(engine.socket, exception, 0);
        }
    }
}
