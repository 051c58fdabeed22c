package com.tencent.gamejoy.server;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.sun.net.httpserver.HttpServer;

import TelreZo.TCmdRsp;
import TelreZo.TCmdRspHead;
import TelreZo.TPkgRspHead;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

/**
 * The GameJoy protocol server on loopback for one command: a request (the package the app posts;
 * tag 0 protocol version, tag 1 command) for that command is answered with the body the test gives,
 * any other command with result -1. The setting gamejoy.server.url points the app at url().
 */
public class LoopbackCommandServer {
    private final HttpServer server;
    private final int command;
    private final JceStruct body;
    private final List<Integer> commands = new ArrayList<Integer>();

    public LoopbackCommandServer(int command, JceStruct body) throws IOException {
        this.command = command;
        this.body = body;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] answer = answer(readAll(exchange.getRequestBody()));
            exchange.sendResponseHeaders(200, answer.length);
            OutputStream out = exchange.getResponseBody();
            out.write(answer);
            out.close();
        });
        server.start();
    }

    public String url() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/sybapp/m";
    }

    public synchronized List<Integer> commands() {
        return new ArrayList<Integer>(commands);
    }

    public void stop() {
        server.stop(0);
    }

    private byte[] answer(byte[] request) {
        JceInputStream in = new JceInputStream(request);
        in.setServerEncoding("UTF-8");
        TPkgRspHead head = new TPkgRspHead();
        head.protocolVer = in.read((short) 0, 0, true);
        int cmd = in.read(0, 1, true);
        synchronized (this) {
            commands.add(cmd);
        }
        TCmdRsp rsp = new TCmdRsp();
        rsp.cmdRspHead = new TCmdRspHead();
        rsp.cmdRspHead.cmdId = cmd;
        rsp.cmdRspHead.timestamp = (int) (System.currentTimeMillis() / 1000);
        if (cmd == command) {
            JceOutputStream bodyOut = new JceOutputStream();
            bodyOut.setServerEncoding("UTF-8");
            body.writeTo(bodyOut);
            rsp.cmdRspBody = bodyOut.toByteArray();
        } else {
            rsp.cmdRspHead.cmdResultId = -1;
            rsp.cmdRspHead.reason = "command " + cmd + " is not served";
        }
        JceOutputStream out = new JceOutputStream();
        out.setServerEncoding("UTF-8");
        out.write(head, 0);
        out.write(rsp, 1);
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
}
