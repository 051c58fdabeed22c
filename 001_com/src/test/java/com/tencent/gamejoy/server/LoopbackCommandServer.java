package com.tencent.gamejoy.server;

import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.io.IOException;

/**
 * The GameJoy protocol server on loopback for one command: a request for that command is answered
 * with the body the test gives, any other command with result -1. The setting gamejoy.server.url
 * points the app at url().
 */
public class LoopbackCommandServer extends GameJoyServer {
    private final int command;
    private final JceStruct body;

    public LoopbackCommandServer(int command, JceStruct body) throws IOException {
        this.command = command;
        this.body = body;
    }

    @Override
    protected byte[] serve(int cmd, byte[] cmdReq, String uuid, int clientVersion, int now) {
        if (cmd != command) {
            return null;
        }
        JceOutputStream bodyOut = new JceOutputStream();
        bodyOut.setServerEncoding("UTF-8");
        body.writeTo(bodyOut);
        return bodyOut.toByteArray();
    }
}
