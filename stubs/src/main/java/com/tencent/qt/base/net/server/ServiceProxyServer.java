// Stand-in for the game zone's service proxy server, on loopback: speaks NetworkEngine's frames
// and answers each request from what it carries. Built in: token authorisation (a tourist or an
// account gets a uuid, openid and token made from its account name), login with that token
// (refused when uuid and token do not match), logout and hello. A service registered for a
// command answers it; a request no service knows gets an answer holding only result = 0 (field 1).
// The app is pointed at it by the setting mgc.server.address ("host:port", a system property).
package com.tencent.qt.base.net.server;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class ServiceProxyServer {
    public static final int CMD_AUTHSVR = 14339;
    public static final int SUBCMD_AUTH_TOKEN = 1;
    public static final int CMD_SERVICEPROXY = 14352;
    public static final int SUBCMD_HELLO = 1;
    public static final int SUBCMD_QTLOGIN = 2;
    public static final int SUBCMD_QTLOGOUT = 3;

    private static final Charset UTF8 = Charset.forName("UTF-8");

    /** Answers one command: the request's payload in, the answer's payload out. */
    public interface Service {
        byte[] answer(byte[] request) throws IOException;
    }

    private final ServerSocket serverSocket;
    private final Map<Integer, Service> services = new ConcurrentHashMap<Integer, Service>();
    private final Map<String, String> tokens = new ConcurrentHashMap<String, String>();

    public ServiceProxyServer() throws IOException {
        serverSocket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        register(CMD_AUTHSVR, SUBCMD_AUTH_TOKEN, new Service() {
            @Override
            public byte[] answer(byte[] request) throws IOException {
                return authorise(request);
            }
        });
        register(CMD_SERVICEPROXY, SUBCMD_QTLOGIN, new Service() {
            @Override
            public byte[] answer(byte[] request) throws IOException {
                return login(request);
            }
        });
        Service ok = new Service() {
            @Override
            public byte[] answer(byte[] request) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                writeVarint(out, 1, 0);
                return out.toByteArray();
            }
        };
        register(CMD_SERVICEPROXY, SUBCMD_QTLOGOUT, ok);
        register(CMD_SERVICEPROXY, SUBCMD_HELLO, new Service() {
            @Override
            public byte[] answer(byte[] request) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                writeVarint(out, 1, 0);
                writeVarint(out, 3, System.currentTimeMillis() / 1000);
                return out.toByteArray();
            }
        });
        Thread acceptor = new Thread("mgc-server") {
            @Override
            public void run() {
                try {
                    while (true) {
                        serve(serverSocket.accept());
                    }
                } catch (IOException e) {
                    // stopped
                }
            }
        };
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /** "host:port" of this server, the value of the setting mgc.server.address. */
    public String address() {
        return serverSocket.getInetAddress().getHostAddress() + ":" + serverSocket.getLocalPort();
    }

    public void register(int command, int subcmd, Service service) {
        services.put((command << 16) | subcmd, service);
    }

    public void stop() throws IOException {
        serverSocket.close();
    }

    private void serve(final Socket socket) {
        Thread t = new Thread("mgc-server-connection") {
            @Override
            public void run() {
                try {
                    DataInputStream in = new DataInputStream(socket.getInputStream());
                    DataOutputStream out = new DataOutputStream(socket.getOutputStream());
                    while (true) {
                        int length = in.readInt();
                        int command = in.readInt();
                        int subcmd = in.readInt();
                        int seq = in.readInt();
                        in.readInt();
                        byte[] payload = new byte[length - 16];
                        in.readFully(payload);
                        Service service = services.get((command << 16) | subcmd);
                        byte[] answer = service != null ? service.answer(payload) : new byte[]{8, 0};
                        out.writeInt(16 + answer.length);
                        out.writeInt(command);
                        out.writeInt(subcmd);
                        out.writeInt(seq);
                        out.writeInt(0);
                        out.write(answer);
                        out.flush();
                    }
                } catch (IOException e) {
                    // client gone
                }
            }
        };
        t.setDaemon(true);
        t.start();
    }

    /** AuthTokenReq (account_name field 1) in, AuthTokenRsp (result, uuid 3, openid 4, qt_token 6, qt_access_token 7, expires 8) out. */
    private byte[] authorise(byte[] request) throws IOException {
        byte[] account = field(request, 1);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (account == null || account.length == 0) {
            writeVarint(out, 1, 1);
            writeBytes(out, 2, "no account".getBytes(UTF8));
            return out.toByteArray();
        }
        String uuid = UUID.nameUUIDFromBytes(account).toString();
        String token = UUID.nameUUIDFromBytes((uuid + "#token").getBytes(UTF8)).toString();
        tokens.put(uuid, token);
        writeVarint(out, 1, 0);
        writeBytes(out, 3, uuid.getBytes(UTF8));
        writeBytes(out, 4, ("openid-" + uuid).getBytes(UTF8));
        writeBytes(out, 6, token.getBytes(UTF8));
        writeBytes(out, 7, token.getBytes(UTF8));
        writeVarint(out, 8, 7200);
        return out.toByteArray();
    }

    /** QTLoginReq (uuid 1, qt_token 3) in, QTLoginRsp (result 1, errMsg 2) out. */
    private byte[] login(byte[] request) throws IOException {
        byte[] uuid = field(request, 1);
        byte[] token = field(request, 3);
        String issued = uuid == null ? null : tokens.get(new String(uuid, UTF8));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (issued != null && token != null && Arrays.equals(issued.getBytes(UTF8), token)) {
            writeVarint(out, 1, 0);
        } else {
            writeVarint(out, 1, 1);
            writeBytes(out, 2, "token not issued to this uuid".getBytes(UTF8));
        }
        return out.toByteArray();
    }

    /** The bytes of length-delimited field tag in a protobuf message, or null. */
    static byte[] field(byte[] message, int tag) throws IOException {
        int[] pos = {0};
        while (pos[0] < message.length) {
            long key = readVarint(message, pos);
            int type = (int) (key & 7);
            if (type == 0) {
                readVarint(message, pos);
            } else if (type == 1) {
                pos[0] += 8;
            } else if (type == 5) {
                pos[0] += 4;
            } else if (type == 2) {
                int length = (int) readVarint(message, pos);
                if ((key >>> 3) == tag) {
                    return Arrays.copyOfRange(message, pos[0], pos[0] + length);
                }
                pos[0] += length;
            } else {
                throw new IOException("unsupported wire type " + type);
            }
        }
        return null;
    }

    private static long readVarint(byte[] b, int[] pos) throws IOException {
        long value = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (pos[0] >= b.length) {
                throw new IOException("truncated varint");
            }
            byte x = b[pos[0]++];
            value |= (long) (x & 0x7f) << shift;
            if ((x & 0x80) == 0) {
                return value;
            }
        }
        throw new IOException("malformed varint");
    }

    static void writeVarint(ByteArrayOutputStream out, int tag, long value) {
        rawVarint(out, tag << 3);
        rawVarint(out, value);
    }

    static void writeBytes(ByteArrayOutputStream out, int tag, byte[] value) {
        rawVarint(out, (tag << 3) | 2);
        rawVarint(out, value.length);
        out.write(value, 0, value.length);
    }

    private static void rawVarint(ByteArrayOutputStream out, long value) {
        while ((value & ~0x7fL) != 0) {
            out.write((int) ((value & 0x7f) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }
}
