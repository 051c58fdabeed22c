/*
 * Wraps a Base64 request payload from React Native into a binary protocol call and hands the
 * binary reply back as Base64. The Param given at construction supplies cmd and subCmd to the base
 * class and the payload that packRequest decodes, while parseResponse re-encodes whatever bytes
 * arrive.
 */
package com.tencent.wegame.rn.modules.logics.impl;

import android.util.Base64;

import com.tencent.common.log.TLog;
import com.tencent.wegame.common.protocol.BasePBHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;

public class ReactNativeCommonPBProtocol extends BasePBHttpProtocol {
    public static class Result extends ProtocolResult {
        public String base64EncodedRsp;
    }

    public static class Param {
        int cmd;
        int subCmd;
        String payload;

        public Param(int cmd, int subCmd, String payload) {
            this.cmd = cmd;
            this.subCmd = subCmd;
            this.payload = payload;
        }
    }

    private Param param;

    /**
     * The argument is cast to Param, so any other type throws ClassCastException, but the bytes
     * sent come from the constructor's Param.
     */
    @Override
    protected byte[] packRequest(Object extra) {
        return decodeRequestBody((Param) extra);
    }

    @Override
    protected ProtocolResult parseResponse(byte[] rspData) {
        return buildResult(rspData);
    }

    public ReactNativeCommonPBProtocol(Param param) {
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

    protected byte[] decodeRequestBody(Param param) {
        byte[] requestData;
        // Any decode failure, such as malformed Base64, is logged and an empty body is sent
        // instead of throwing.
        try {
            requestData = Base64.decode(this.param.payload, Base64.NO_WRAP);
        } catch (Throwable t) {
            TLog.printStackTrace(t);
            requestData = new byte[0];
        }
        return requestData;
    }

    protected Result buildResult(byte []rspData) {
        Result result = new Result();
        // The result code is always 0, and NO_WRAP keeps the returned string free of line breaks.
        result.result = 0;
        result.base64EncodedRsp = Base64.encodeToString(rspData,Base64.NO_WRAP);
        return result;
    }
}
