package com.tencent.component.net.socket;

import com.tencent.component.utils.log.LogUtil;

import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 长连接服务：在 TcpSocketFactory 上按顺序连接和发送，把收到的包交给 setProtocolDispatch 的接收者，
 * 连接状态通知 IReconnectStrategy
 */
public class SocketNetworkService implements IReconnectSocket, ISocketStatusListener {

    private static final String TAG = "SocketNetworkService";

    private static final int CONNECT_TIMEOUT = 30 * 1000;

    private static final SocketNetworkService instance = new SocketNetworkService();

    /** 连接与发送都在这一个线程上按顺序执行 */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    private TcpSocketFactory factory;
    private SocketConfigure configure;
    private IReconnectStrategy reconnectStrategy;
    private INotifyPackageReceiver dispatch;

    private SocketNetworkService() {
    }

    public static SocketNetworkService getInstance() {
        return instance;
    }

    public void setReconnectStrategy(IReconnectStrategy strategy) {
        this.reconnectStrategy = strategy;
    }

    public void setSocketConfigure(SocketConfigure configure) {
        this.configure = configure;
    }

    public void setProtocolDispatch(INotifyPackageReceiver receiver) {
        this.dispatch = receiver;
        if (factory != null) {
            factory.setPackageReceiver(receiver);
        }
    }

    public synchronized void init() {
        if (factory == null) {
            factory = new TcpSocketFactory();
            factory.setStatusListener(this);
        }
        factory.setConfigure(configure);
        factory.setPackageReceiver(dispatch);
    }

    public void connect() {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                if (factory != null && !factory.isConnected()) {
                    factory.connect(CONNECT_TIMEOUT);
                }
            }
        });
    }

    public void close() {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                if (factory != null) {
                    factory.setConnectTimeout(-1);
                }
            }
        });
    }

    public void send(final byte[] data, final int seq, final ISocketSenderListener listener) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onStart(seq);
                }
                Exception error = null;
                boolean sent = false;
                try {
                    sent = factory != null && factory.sendDatas(seq, CONNECT_TIMEOUT, data);
                } catch (Exception e) {
                    error = e;
                    LogUtil.w(TAG, "send failed seq:" + seq, e);
                }
                if (sent) {
                    if (listener != null) {
                        listener.onProgressChanged(data.length, data.length, seq);
                        listener.onSendSuccuess(seq);
                    }
                    return;
                }
                if (listener != null) {
                    listener.onSendFailed(seq, -1);
                }
                IReconnectStrategy strategy = reconnectStrategy;
                if (strategy != null) {
                    strategy.onNetworkError(SocketNetworkService.this, error, seq);
                }
            }
        });
    }

    @Override
    public void onConnected(Socket socket) {
        IReconnectStrategy strategy = reconnectStrategy;
        if (strategy != null) {
            strategy.onNetworkConnected(this);
        }
    }

    @Override
    public void onError(Socket socket, Exception ex, int retryCount) {
        IReconnectStrategy strategy = reconnectStrategy;
        if (strategy != null) {
            strategy.onNetworkError(this, ex, -1);
        }
    }

    @Override
    public void onDisconnected(Socket socket) {
        IReconnectStrategy strategy = reconnectStrategy;
        if (strategy != null) {
            strategy.onNetworkDisconnected(this);
        }
    }
}
