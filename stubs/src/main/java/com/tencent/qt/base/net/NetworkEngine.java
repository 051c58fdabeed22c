// Stand-in for the QT network library (com.tencent.qt.base.net): the client's one connection to
// the service proxy server. A request goes out as a frame (length, command, sub-command, sequence,
// status, payload) over TCP to the server set by setServer; the answer with the same sequence
// reaches its MessageHandler on the main thread, or onTimeout when none came in time. Frames with
// sequence 0 are broadcasts, handed to each BroadcastHandler that matches them.
package com.tencent.qt.base.net;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.jboss.netty.buffer.BigEndianHeapChannelBuffer;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.net.Socket;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NetworkEngine {
    /** The action of the Intent in which a handler of the older form gets a broadcast. */
    public static final String NETWORK_MSG_NOTIFY = "com.tencent.qt.base.net.NETWORK_MSG_NOTIFY";
    private static final int DEFAULT_TIMEOUT_MILLIS = 20000;
    private static final NetworkEngine engine = new NetworkEngine();

    private final Map<Integer, Pending> pending = new ConcurrentHashMap<Integer, Pending>();
    private final List<BroadcastHandler> broadcastHandlers = new CopyOnWriteArrayList<BroadcastHandler>();
    private final AtomicInteger nextSeq = new AtomicInteger(1);
    private final ExecutorService writer = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "qt-net-writer");
            t.setDaemon(true);
            return t;
        }
    });
    private Handler mainHandler;
    private volatile String host;
    private volatile int port;
    private Socket socket;
    private DataOutputStream out;

    public static NetworkEngine shareEngine() {
        return engine;
    }

    /** The server the requests go to; a change closes the current connection. */
    public synchronized void setServer(String host, int port) {
        if (!host.equals(this.host) || port != this.port) {
            this.host = host;
            this.port = port;
            closeSocket();
        }
    }

    public int sendRequest(int command, int subcmd, byte[] payload, MessageHandler handler) {
        return sendRequest(command, subcmd, payload, handler, DEFAULT_TIMEOUT_MILLIS);
    }

    /** Returns the request's sequence number, or -1 when no server is set. */
    public int sendRequest(int command, int subcmd, byte[] payload, MessageHandler handler, int timeoutMillis) {
        if (host == null) {
            return -1;
        }
        final int seq = nextSeq.getAndIncrement();
        final Request request = new Request(command, subcmd, seq, payload == null ? new byte[0] : payload);
        final Pending p = new Pending(request, handler);
        pending.put(seq, p);
        main().postDelayed(p, timeoutMillis);
        writer.execute(new Runnable() {
            @Override
            public void run() {
                write(request);
            }
        });
        return seq;
    }

    public void addBroadcastHandler(BroadcastHandler handler) {
        if (!broadcastHandlers.contains(handler)) {
            broadcastHandlers.add(handler);
        }
    }

    public void removeBroadcastHandler(BroadcastHandler handler) {
        broadcastHandlers.remove(handler);
    }

    private synchronized Handler main() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    private synchronized void write(Request request) {
        try {
            if (socket == null) {
                socket = new Socket(host, port);
                out = new DataOutputStream(socket.getOutputStream());
                startReader(socket);
            }
            out.writeInt(16 + request.payload.length);
            out.writeInt(request.command);
            out.writeInt(request.subcmd);
            out.writeInt(request.seq);
            out.writeInt(0);
            out.write(request.payload);
            out.flush();
        } catch (IOException e) {
            // not sent: the request times out
            closeSocket();
        }
    }

    private synchronized void closeSocket() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                // closing anyway
            }
            socket = null;
            out = null;
        }
    }

    private void startReader(final Socket s) throws IOException {
        final DataInputStream in = new DataInputStream(s.getInputStream());
        Thread reader = new Thread("qt-net-reader") {
            @Override
            public void run() {
                try {
                    while (true) {
                        int length = in.readInt();
                        Message message = new Message();
                        int command = in.readInt();
                        if (command == 65535) {
                            message = new ChannelBroadcast();
                        }
                        message.command = command;
                        message.subcmd = in.readInt();
                        message.seq = in.readInt();
                        message.status = in.readInt();
                        message.payload = new byte[length - 16];
                        in.readFully(message.payload);
                        deliver(message);
                    }
                } catch (IOException e) {
                    synchronized (NetworkEngine.this) {
                        if (socket == s) {
                            closeSocket();
                        }
                    }
                }
            }
        };
        reader.setDaemon(true);
        reader.start();
    }

    private void deliver(final Message message) {
        main().post(new Runnable() {
            @Override
            public void run() {
                if (message.seq != 0) {
                    Pending p = pending.remove(message.seq);
                    if (p != null) {
                        main().removeCallbacks(p);
                        p.handler.onMessage(p.request, message);
                    }
                    return;
                }
                for (BroadcastHandler handler : broadcastHandlers) {
                    if (handler.match(message.command, message.subcmd, message.seq)) {
                        handler.onBroadcast(message);
                    }
                }
            }
        });
    }

    static Intent broadcastIntent(Message message) {
        Intent intent = new Intent(NETWORK_MSG_NOTIFY);
        intent.putExtra("cmd", message.command);
        intent.putExtra("subCmd", message.subcmd);
        if (message.payload != null && message.payload.length > 0) {
            intent.putExtra("body", new Body(message.payload));
        }
        return intent;
    }

    /** A broadcast's payload as the older handlers read it: a buffer they take from the Intent. */
    private static class Body extends BigEndianHeapChannelBuffer implements Serializable {
        Body(byte[] payload) {
            super(payload);
        }
    }

    /** A request waiting for its answer; run when its time is up. */
    private class Pending implements Runnable {
        final Request request;
        final MessageHandler handler;

        Pending(Request request, MessageHandler handler) {
            this.request = request;
            this.handler = handler;
        }

        @Override
        public void run() {
            if (pending.remove(request.seq) != null) {
                handler.onTimeout(request);
            }
        }
    }
}
