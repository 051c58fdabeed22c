// Stand-in for GameJoy's protocol server: answers the app's JCE requests on loopback. A request is
// an HTTP POST whose body is the package BaseProtocolRequest writes (0 protocol version, 1 command,
// 2 sequence number, 3 uin, 4 uuid, 5 channel, 6 client version code, 7 account type, 8 module id,
// 9 the command struct TCmdReq holding the business request at tag 0, 10 the timestamp of the
// client's data). The answer is 0 the package head (protocol version) and 1 the command answer
// TCmdRsp (head: command, result, reason, server time; body). The start command (1) and the
// group join (192) are served: their answers are computed from the request. So is signing in with
// QQ (the QQ sign-in itself is the wtlogin stand-in's): the login type (321) of a name that is a QQ
// number q is QQ, with the GameJoy account 10^12 + q; the GameJoy token (322, account type 3, the
// QQ number as the uin) opens that account, whose token is the text "token-" and its id; the
// profile (300) of an account opened so is its id with the nick "QQ" + q. Every other command is
// answered with result -1.
// The app is pointed at it by the setting gamejoy.server.url.
package com.tencent.gamejoy.server;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class GameJoyServer implements HttpHandler {
    public static final int CMD_START = 1;
    public static final int CMD_JOIN_GROUP = 192;
    public static final int CMD_LOGIN_TYPE = 321;
    public static final int CMD_TOKEN = 322;
    public static final int CMD_PROFILE = 300;
    /** The GameJoy account of QQ number q is ACCOUNTS + q. */
    private static final long ACCOUNTS = 1000000000000L;
    /** The join's result for a group that checks who joins: the client asks for a verify message. */
    public static final int JOIN_NEEDS_VERIFY = 800;

    private final HttpServer server;
    private final List<Integer> commands = new ArrayList<Integer>();
    private final Set<Long> checkedGroups = new HashSet<Long>();
    private final Set<Long> openedAccounts = new HashSet<Long>();

    public GameJoyServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this);
        server.start();
    }

    /** The address to put in the setting gamejoy.server.url. */
    public String url() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/sybapp/m";
    }

    /** The commands of the requests answered so far, in order. */
    public synchronized List<Integer> commands() {
        return new ArrayList<Integer>(commands);
    }

    /** Makes a group check who joins: a join (192) to it without a verify message gets result 800. */
    public synchronized void checkJoins(long groupId) {
        checkedGroups.add(groupId);
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        byte[] answer;
        try {
            answer = answer(readAll(exchange.getRequestBody()));
        } catch (RuntimeException e) {
            exchange.sendResponseHeaders(400, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, answer.length);
        OutputStream out = exchange.getResponseBody();
        out.write(answer);
        out.close();
    }

    private byte[] answer(byte[] request) {
        JceInputStream in = new JceInputStream(request);
        in.setServerEncoding("UTF-8");
        short version = in.read((short) 0, 0, true);
        int cmd = in.read(0, 1, true);
        long uin = in.read(0L, 3, false);
        String uuid = in.readString(4, false);
        int clientVersion = in.read(0, 6, false);
        int accountType = in.read(0, 7, false);
        Bytes cmdReq = (Bytes) in.read(new Bytes(), 9, false);
        synchronized (this) {
            commands.add(cmd);
        }
        int now = (int) (System.currentTimeMillis() / 1000);
        CmdRsp rsp = new CmdRsp();
        rsp.cmd = cmd;
        rsp.time = now;
        byte[] body = cmdReq == null ? null : cmdReq.bytes;
        rsp.result = result(cmd, body);
        if (rsp.result != 0) {
            rsp.reason = "command " + cmd + " is refused";
        } else {
            rsp.body = signInAnswer(cmd, body, uin, accountType);
            if (rsp.body == null) {
                rsp.body = serve(cmd, body, uuid, clientVersion, now);
            }
            if (rsp.body == null) {
                rsp.result = -1;
                rsp.reason = "command " + cmd + " is not served";
            }
        }
        JceOutputStream out = new JceOutputStream();
        out.setServerEncoding("UTF-8");
        out.write(new Head(version), 0);
        out.write(rsp, 1);
        return out.toByteArray();
    }

    /**
     * The answer's result for a command, 0 when its body is served. TBodyJoinGroupReq (0 group id,
     * 1 whether a verify message is sent, 2 the message) to a group that checks who joins, sent
     * without a message, gets 800.
     */
    protected int result(int cmd, byte[] cmdReq) {
        if (cmd != CMD_JOIN_GROUP || cmdReq == null) {
            return 0;
        }
        JceInputStream in = new JceInputStream(cmdReq);
        in.setServerEncoding("UTF-8");
        long groupId = in.read(0L, 0, false);
        boolean withMessage = in.read(false, 1, false);
        synchronized (this) {
            return checkedGroups.contains(groupId) && !withMessage ? JOIN_NEEDS_VERIFY : 0;
        }
    }

    /**
     * The answer's body for a command, or null when the command is not served (result -1). A join
     * that passes (result 0) has no body.
     */
    protected byte[] serve(int cmd, byte[] cmdReq, String uuid, int clientVersion, int now) {
        if (cmd == CMD_JOIN_GROUP) {
            return new byte[0];
        }
        return cmd == CMD_START && cmdReq != null ? startAnswer(cmdReq, uuid, clientVersion, now) : null;
    }

    /**
     * The answers of a QQ sign-in, or null: TBodyGetLoginTypeResp (0 login type, 1 account type, 2
     * TAccountInfo: 0 id, 1 name, 2 QQ number) for a TBodyGetLoginTypeReq (0 name) naming a QQ number;
     * TBodyGetSybAccessTokenResp (0 id, 1 token, 2 token type, 3 whether new) for a QQ number's uin;
     * TBodyGetUserInfoV2Resp (0 id, 1 nick, 8 no fields) for an account opened here.
     */
    private byte[] signInAnswer(int cmd, byte[] cmdReq, long uin, int accountType) {
        JceOutputStream out = new JceOutputStream();
        out.setServerEncoding("UTF-8");
        if (cmd == CMD_LOGIN_TYPE && cmdReq != null) {
            JceInputStream in = new JceInputStream(cmdReq);
            in.setServerEncoding("UTF-8");
            String name = in.readString(0, false);
            if (name == null || !name.matches("[1-9][0-9]{4,11}")) {
                return null;
            }
            final long qq = Long.parseLong(name);
            out.write(1, 0);
            out.write(1, 1);
            out.write(new Empty() {
                @Override
                public void writeTo(JceOutputStream os) {
                    os.write(ACCOUNTS + qq, 0);
                    os.write(String.valueOf(ACCOUNTS + qq), 1);
                    os.write(qq, 2);
                }
            }, 2);
        } else if (cmd == CMD_TOKEN && accountType == 3 && uin > 0 && uin < ACCOUNTS) {
            synchronized (this) {
                openedAccounts.add(ACCOUNTS + uin);
            }
            out.write(ACCOUNTS + uin, 0);
            out.write(("token-" + (ACCOUNTS + uin)).getBytes(), 1);
            out.write(1, 2);
            out.write(false, 3);
        } else if (cmd == CMD_PROFILE && isOpened(uin)) {
            out.write(uin, 0);
            out.write("QQ" + (uin - ACCOUNTS), 1);
            out.write(new HashMap<Integer, String>(), 8);
        } else {
            return null;
        }
        return out.toByteArray();
    }

    private synchronized boolean isOpened(long account) {
        return openedAccounts.contains(account);
    }

    /**
     * TBodyStartRsp for a TBodyStartReq: no upgrade (the client's own version), the commands it asked
     * about stamped with the server time, the uuid it sent or a new one, the server time and the
     * access type it asked for.
     */
    private static byte[] startAnswer(byte[] body, String uuid, int clientVersion, int now) {
        JceInputStream in = new JceInputStream(body);
        in.setServerEncoding("UTF-8");
        ArrayList<Object> proto = new ArrayList<Object>();
        proto.add(new CmdTime());
        ArrayList<?> asked = (ArrayList<?>) in.read(proto, 0, false);
        int svrAccessType = in.read(0, 2, false);
        ArrayList<CmdTime> times = new ArrayList<CmdTime>();
        if (asked != null) {
            for (Object o : asked) {
                CmdTime t = new CmdTime();
                t.cmd = ((CmdTime) o).cmd;
                t.time = now;
                times.add(t);
            }
        }
        JceOutputStream out = new JceOutputStream();
        out.setServerEncoding("UTF-8");
        out.write(new StartInfo(String.valueOf(clientVersion)), 0);
        out.write(times, 1);
        out.write(uuid == null || uuid.length() == 0 ? UUID.randomUUID().toString() : uuid, 2);
        out.write(now, 3);
        out.write(svrAccessType, 5);
        return out.toByteArray();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** A struct of one byte array at tag 0 (TCmdReq). */
    static class Bytes extends JceStruct {
        byte[] bytes;

        @Override
        public void writeTo(JceOutputStream os) {
            os.write(bytes, 0);
        }

        @Override
        public void readFrom(JceInputStream is) {
            bytes = is.read(new byte[0], 0, false);
        }
    }

    /** TPkgRspHead. */
    static class Head extends JceStruct {
        short version;

        Head(short version) {
            this.version = version;
        }

        @Override
        public void writeTo(JceOutputStream os) {
            os.write(version, 0);
        }

        @Override
        public void readFrom(JceInputStream is) {
            version = is.read(version, 0, true);
        }
    }

    /** TCmdRsp with its head TCmdRspHead. */
    static class CmdRsp extends JceStruct {
        long cmd;
        int result;
        String reason = "";
        int time;
        byte[] body;

        @Override
        public void writeTo(JceOutputStream os) {
            os.write(new JceStruct() {
                @Override
                public void writeTo(JceOutputStream head) {
                    head.write(cmd, 0);
                    head.write(result, 1);
                    head.write(reason, 2);
                    head.write(time, 3);
                }

                @Override
                public void readFrom(JceInputStream is) {
                }
            }, 0);
            if (body != null) {
                os.write(body, 1);
            }
        }

        @Override
        public void readFrom(JceInputStream is) {
        }
    }

    /** A struct with all fields left out (TPkgDownInfo, TStartExtInfo). */
    static class Empty extends JceStruct {
        @Override
        public void writeTo(JceOutputStream os) {
        }

        @Override
        public void readFrom(JceInputStream is) {
        }
    }

    /** TCmdTimeStampInfo. */
    static class CmdTime extends JceStruct {
        long cmd;
        int time;

        @Override
        public void writeTo(JceOutputStream os) {
            os.write(cmd, 0);
            os.write(time, 1);
        }

        @Override
        public void readFrom(JceInputStream is) {
            cmd = is.read(cmd, 0, true);
            time = is.read(time, 1, true);
        }
    }

    /** TStartInfo without an upgrade: the version asked about, no package, no resource addresses. */
    static class StartInfo extends JceStruct {
        final String version;

        StartInfo(String version) {
            this.version = version;
        }

        @Override
        public void writeTo(JceOutputStream os) {
            os.write(0, 0);
            os.write(version, 1);
            os.write(0, 2);
            os.write(new Empty(), 3);
            os.write("", 4);
            os.write("", 5);
            os.write(new Empty(), 8);
        }

        @Override
        public void readFrom(JceInputStream is) {
        }
    }
}
