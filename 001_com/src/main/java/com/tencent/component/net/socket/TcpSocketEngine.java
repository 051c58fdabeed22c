/*
 * Keeps one blocking TCP connection. connect first closes any previous connection. Under a lock,
 * it then opens and configures a socket, wraps the input in a TcpSocketInputBuffer and starts a
 * ReceiveThread that hands each filled buffer to dataListener. send writes straight to the
 * socket's output stream. close2 tears the connection down under the same lock. If close2 cannot
 * take the lock within 3 seconds, it sets needCloseConn, which makes send refuse and makes the
 * next connect close first. Status changes reach statusListener through notifier runnables passed
 * to ThreadPool.runOnNonUIThread.
 */
package com.tencent.component.net.socket;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.component.utils.thread.ThreadPool;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 基于阻塞IO的TCP长连接
 * 
 */
public class TcpSocketEngine {
    /**
     * Replaced on each successful connect and set to null by close2.
     */
    private ReceiveThread receiveThread = null;

    /**
     * Set true only after the receive thread has started; send refuses while it is false.
     */
    private AtomicBoolean connected = new AtomicBoolean();
    /**
     * Set when close2 cannot take the lock within 3 seconds. It blocks send and forces a close on
     * the next connect.
     */
    private AtomicBoolean needCloseConn = new AtomicBoolean();
    // 锁
    private ReentrantLock lock = new ReentrantLock();

    /**
     * Null when no connection is open; close2 returns at once in that case.
     */
    Socket socket = null;
    private OutputStream output = null;

    /**
     * 接收缓冲区，由这个引擎进行维护
     */
    private TcpSocketInputBuffer inputBuffer = null;

    /**
     * 超时时间的默认值
     */
    private int timeout = 30 * 1000;

    private ISocketDataReceiveListener dataListener;

    ISocketStatusListener statusListener;

    /***
     * 接收数据的任务，用bio来做
     */
    class ReceiveThread extends Thread {
        /**
         * Cleared by close2 so the loop stops; it is checked again before each dispatch so no data
         * is delivered after a close has begun.
         */
        private AtomicBoolean running = new AtomicBoolean(true);
        /**
         * Captured when the thread is built, which happens after connect assigns inputBuffer, so
         * the thread reads only the buffer of the connection it was started for.
         */
        private final TcpSocketInputBuffer buffer = inputBuffer;

        @Override
        public void run() {
            // Each time isDataAvailable returns false, the inner loop ends and the outer loop
            // waits again while running is still set.
            while (true && running.get()) {
                try {
                    while (running.get() && buffer.isDataAvailable(timeout)) {
                        if (running.get()) {
                            if (dataListener != null) {
                                // The listener receives the buffer's own array and limit, and
                                // reset() is called on the buffer right after the callback
                                // returns.
                                dataListener.onSocketDataReceiver(buffer.getBuffer(), buffer.getBufferLimit());
                            }

                            buffer.reset();

                            LogUtil.d("Socket.TcpSocketEngine", "TcpSocketEngine ReceiveThread receiver success");
                        } else {
                            break;
                        }
                    }
                } catch (Throwable e) {
                    // When close2 caused the error by closing the streams, running is already
                    // false, so no second close runs. Otherwise close2 clears running and the loop
                    // ends.
                    if (running.get()) {
                        close2(-1);
                    }

                    LogUtil.d("Socket.TcpSocketEngine", "TcpSocketEngine ReceiveThread receiver Throwable msg = " + e.getMessage());
                }
            }
        }
    }

    public TcpSocketEngine(ISocketDataReceiveListener idrl) {
        LogUtil.d("Socket.TcpSocketEngine", "TcpSocketEngine create");

        this.dataListener = idrl;
    }

    /**
     * 配置socket
     */
    private void configureSocket(Socket socket, int bufferSize, int timeOut) {
        // Fixes the send buffer at 32 KiB, takes the receive buffer size from bufferSize, turns
        // off Nagle batching, enables keepalive and sets the read timeout. Failures are only
        // printed, and connect carries on.
        try {
            socket.setSendBufferSize(1024 * 32);
            socket.setReceiveBufferSize(bufferSize);
            socket.setTcpNoDelay(true);
            socket.setKeepAlive(true);
            socket.setSoTimeout(timeOut);


        } catch (SocketException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置超时时间
     */
    public void setTimeout(int timeout) {
        // The value is also used as the wait passed to isDataAvailable by a receive thread and is
        // applied at once to an open socket.
        this.timeout = timeout;
        if (socket != null) {
            try {
                socket.setSoTimeout(timeout);
            } catch (SocketException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 建立连接
     */
    public void connect(SocketConfigure socketConfigure, int timeOut) {
        // Stored before the connection exists, so the receive thread's data waits use it.
        this.timeout = timeOut;

        // Both branches call close2. needCloseConn is cleared first, but close2 sets it again if
        // it still cannot get the lock.
        if (needCloseConn.get() || connected.get()) {
            if (needCloseConn.get()) {
                needCloseConn.set(false);

                close2(-1);

                LogUtil.d("Socket.TcpSocketEngine", "TcpSocketEngine connect but mNeedCloseConn is true");
            } else {
                close2(-1);
            }
        }

        try {
            // If the lock is not taken within 3 seconds, connect returns without a socket or any
            // status callback.
            if (lock.tryLock(3 * 1000, TimeUnit.MILLISECONDS)) {
                try {
                    socket = new Socket();

                    final InetSocketAddress address = new InetSocketAddress(socketConfigure.ip, socketConfigure.port);
                    // 1024 * 4 * 8 gives a 32768-byte receive buffer; the input buffer below uses
                    // the same size.
                    configureSocket(socket, 1024 * 4 * 8, timeOut);

                    // A fixed 20000 ms limit for the TCP handshake, separate from the read
                    // timeout.
                    int connectionTimeout = 20 * 1000;
                    socket.connect(address, connectionTimeout);

                    output = socket.getOutputStream();
                    inputBuffer = new TcpSocketInputBuffer(socket, 1024 * 4 * 8, "US-ASCII", -1);

                    // The receiver starts before connected is set true.
                    receiveThread = new ReceiveThread();
                    receiveThread.setName("TcpSocketReceiver");
                    receiveThread.start();

                    connected.set(true);

                    if (statusListener != null)
                        ThreadPool.runOnNonUIThread(new ConnectedNotifier(this));

                    LogUtil.d("Socket.TcpSocketEngine", "TcpSocketEngine connect successfull");
                } catch (Throwable e) {
                    connected.set(false);

                    LogUtil.d("Socket.TcpSocketEngine", "TcpSocketEngine connect throwable happen and msg = " + e.getMessage());

                    e.printStackTrace();

                    if (statusListener != null)
                        ThreadPool.runOnNonUIThread(new ConnectFailedNotifier(this, e instanceof Exception ? (Exception) e : new Exception(e)));
                } finally {
                    lock.unlock();
                }
            }
        } catch (Exception e) {
            // Reached when tryLock itself throws, for example when the waiting thread is
            // interrupted.
            e.printStackTrace();

            connected.set(false);
            LogUtil.d("Socket.TcpSocketEngine", "TcpSocketEngine connect Exception happen and msg = " + e.getMessage());

            if (statusListener != null)
                ThreadPool.runOnNonUIThread(new ConnectFailedNotifier(this, e));
        }

        return;
    }

    /**
     * 发送数据
     * 
     * @return -1000 没有连接
     * @throws IOException
     */
    public int send(int sequenceNo, byte[] buff) throws IOException {
        // Returns -1000 without touching the stream, so callers can tell this case from a byte
        // count.
        if (needCloseConn.get() || !connected.get()) {
            LogUtil.d("Socket.TcpSocketEngine", "TcpSocketEngine sendData error happen or not connect ");
            return -1000;
        }

        {
            // A null or zero-length array throws NullPointerException rather than returning a
            // code.
            if (buff != null && buff.length != 0) {
                /**
                 * 这里进行处理发送数据了，直接写到流即可
                 */
                output.write(buff);
                // Flushed on each call, so every send goes out at once.
                output.flush();

                LogUtil.d("Socket.TcpSocketEngine", "TcpSocketEngine sendData data sucess");
            } else {
                LogUtil.d("Socket.TcpSocketEngine", "TcpSocketEngine sendData data is null");

                throw new NullPointerException("the send datas is null, check client code and datas......");
            }
        }
        // On success it returns the payload length; an IOException from the write propagates to
        // the caller and does not close the connection.
        return buff.length;
    }

    /**
     * 关闭连接
     */
    public void close2(int sequenceNo) {
        LogUtil.d("Socket.TcpSocketEngine", "TcpSocketEngine start closeConnect ");

        // With no socket, it returns without clearing running or sending any notification.
        if (socket == null) {
            LogUtil.d("Socket.TcpSocketEngine", "close connect socket is null");
            return;
        }

        try {
            // The same lock guards connect, so a close cannot run in the middle of a connect.
            if (lock.tryLock(3 * 1000, TimeUnit.MILLISECONDS)) {
                try {
                    if (receiveThread != null) {
                        // Cleared before the streams are closed, so the receive thread's resulting
                        // exception does not call close2 again.
                        receiveThread.running.set(false);
                    }

                    try {
                        if (socket.getInputStream() != null) {
                            socket.getInputStream().close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        if (output != null) {
                            output.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    receiveThread = null;

                    try {
                        if (socket != null)
                            socket.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Kept so the ClosedNotifier gets the socket that was just closed after the
                    // field is set to null.
                    Socket oldSocket = socket;

                    socket = null;
                    connected.set(false);

                    if (statusListener != null)
                        ThreadPool.runOnNonUIThread(new ClosedNotifier(this, oldSocket));

                    LogUtil.d("Socket.TcpSocketEngine", "TcpSocketEngine start closeConnect sucessful");
                } finally {
                    lock.unlock();
                }
            } else {
                // Without the lock, the receive loop is still stopped, but the socket stays open
                // until a later connect closes it.
                if (receiveThread != null) {
                    receiveThread.running.set(false);
                }

                // 3秒内没有抢到锁，那么需要标记，需要关闭
                this.needCloseConn.set(true);

                LogUtil.d("Socket.TcpSocketEngine", "mNeedCloseConn is true, in 3000 can not close socket");
            }
        } catch (Exception e) {
            e.printStackTrace();

            LogUtil.d("Socket.TcpSocketEngine", "TcpSocketEngine start closeConnect Exception e = " + e.getMessage());
        }
    }

    /**
     * 设置状态监听
     */
    public void setStatusListener(ISocketStatusListener statusListener) {
        this.statusListener = statusListener;
    }

    /**
     * Reflects the last completed connect or close, not a live check of the socket.
     */
    public boolean isConnected() {
        return connected.get();
    }
}
