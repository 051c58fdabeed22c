/*
 * Sends a request that React Native has already encoded straight through the shared HTTP protocol
 * base. The command pair comes from the Param given to the constructor, the request body is that
 * Param's Base64 text decoded to bytes, and the raw reply bytes come back Base64-encoded so they
 * can return to JavaScript as a string.
 */
package com.tencent.wegame.reactnative.impl;

import android.util.Base64;

import com.tencent.common.log.TLog;
import com.tencent.wegame.common.protocol.BasePBHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;

public class ReactNativeCommonProtocol extends BasePBHttpProtocol {
    public static class Param {
        public int cmd;
        public int subCmd;
        public String name;
        public String base64Request;

        public Param(int cmd, int subCmd, String name, String base64Request) {
            this.cmd = cmd;
            this.subCmd = subCmd;
            this.name = name;
            this.base64Request = base64Request;
        }
    }

    public static class Result extends ProtocolResult {
        public String base64EncodedRsp;
    }

    /**
     * Fixed at construction; getCmd, getSubCmd and encodeRequest all read this field.
     */
    private Param param;

    @Override
    protected byte[] packRequest(Object param) {
        return encodeRequest((Param) param);
    }

    @Override
    protected ProtocolResult parseResponse(byte[] bytes) {
        return buildResult(bytes);
    }

    public ReactNativeCommonProtocol(Param param) {
        this.param = param;
    }

    @Override
    protected int getCmd() {
        return param.cmd;
    }

    @Override
    protected int getSubCmd() {
        return param.subCmd;
    }

    protected byte[] encodeRequest(Param param) {
        byte[] buffer;
        try {
            // Any exception while decoding, including bad Base64 text, is logged and an empty body
            // is sent in its place.
            buffer = Base64.decode(this.param.base64Request, Base64.NO_WRAP);
        } catch (Throwable e) {
            TLog.printStackTrace(e);
            buffer = new byte[0];
        }
        return buffer;
    }

    protected Result buildResult(byte[] result) {
        Result ret = new Result();
        // Always reports success; the server's own status stays inside the encoded bytes, and
        // NO_WRAP keeps the string free of line breaks.
        ret.result = 0;
        ret.base64EncodedRsp = Base64.encodeToString(result, Base64.NO_WRAP);
        return ret;
    }
}
