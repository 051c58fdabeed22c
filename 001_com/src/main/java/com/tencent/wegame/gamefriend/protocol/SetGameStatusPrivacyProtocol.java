/*
 * Tells the game-friend service whether a user's game status may be queried, sending the uid and a
 * deny flag, and reports only the server's result code. The base-class hooks cast their untyped
 * argument to Param and forward to typed methods: isValid requires a non-empty uid, encodeRequest
 * builds a SetPrivacyForGameStatusReq, and parseResult maps the reply's code onto a Result.
 * buildMockResult returns a fixed success.
 */
package com.tencent.wegame.gamefriend.protocol;

import android.text.TextUtils;

import com.tencent.common.log.TLog;
import com.tencent.wegame.common.protocol.BasePBHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;
import com.tencent.wegame.common.utils.ByteStringUtils;
import com.tencent.wegame.gamefriend.proto.mwegame_game_friend_protos.SetPrivacyForGameStatusReq;
import com.tencent.wegame.gamefriend.proto.mwegame_game_friend_protos.SetPrivacyForGameStatusRsp;
import com.tencent.wegame.gamefriend.proto.mwegame_game_friend_protos.cmd_types;
import com.tencent.wegame.gamefriend.proto.mwegame_game_friend_protos.subcmd_types;

public class SetGameStatusPrivacyProtocol extends BasePBHttpProtocol {
    /**
     * Built per instance from getSimpleName, so the tag reads
     * gamefriend|SetGameStatusPrivacyProtocol here and follows a subclass's name.
     */
    private final String logTag = String.format("%s|%s", "gamefriend", getClass().getSimpleName());

    /**
     * Prints each id in decimal and hex, for example cmd 16 and subcmd 3 become 16(0x10)|3(0x3).
     */
    private static String formatCmdLabel(int cmd, int subcmd) {
        return String.format("%s(0x%X)|%s(0x%X)", cmd, cmd, subcmd, subcmd);
    }

    private void logDebug(String content) {
        TLog.d(logTag, String.format("[%s] %s", formatCmdLabel(getCmd(), getSubCmd()), content));
    }

    private void logError(String content) {
        TLog.e(logTag, String.format("[%s] %s", formatCmdLabel(getCmd(), getSubCmd()), content));
    }

    /**
     * Each typed hook here casts to Param, so any other argument type throws ClassCastException,
     * while null passes the cast.
     */
    @Override
    public ProtocolResult buildMockData(Object data) {
        return buildMockResult((Param) data);
    }

    @Override
    public String getCacheKey(Object data) {
        return cacheKeyFor((Param) data);
    }

    @Override
    public boolean isValidParam(Object data) {
        return isValid((Param) data);
    }

    @Override
    protected byte[] packRequest(Object data) {
        return encodeRequest((Param) data);
    }

    @Override
    protected ProtocolResult parseResponse(byte[] data) {
        return parseResult(data);
    }

    @Override
    protected int getCmd() {
        return cmd_types.CMD_MWEGAME_GAME_FRIEND.getValue();
    }

    @Override
    protected int getSubCmd() {
        return subcmd_types.SUBCMD_SET_PRIVACY_FOR_GAME_STATUS.getValue();
    }

    /**
     * A null param, or a null or empty uid, is rejected.
     */
    public boolean isValid(Param param) {
        return param != null
                && param.hasUid()
                ;
    }

    /**
     * No cache key is given for any param.
     */
    public String cacheKeyFor(Param param) {
        return null;
    }

    public static class Param {
        public final String uid;
        public final boolean denyQuery;

        public Param(String uid, boolean denyQuery) {
            this.uid = uid;
            this.denyQuery = denyQuery;
        }

        public boolean hasUid() {
            return !TextUtils.isEmpty(uid);
        }

        @Override
        public String toString() {
            return "Param{" +
                    "uid='" + uid + '\'' +
                    ", denyQuery=" + denyQuery +
                    '}';
        }
    }

    public static class Result extends ProtocolResult {

        @Override
        public String toString() {
            return "Result{" +
                    "result=" + result +
                    ", errMsg='" + errMsg + '\'' +
                    '}';
        }
    }

    protected byte[] encodeRequest(Param param) {
        logDebug(String.format("param=%s", param));

        SetPrivacyForGameStatusReq.Builder reqBuilder = new SetPrivacyForGameStatusReq.Builder();
        // The wire field is an integer, so denyQuery true is sent as 1 and false as 0, matching
        // how GetGameStatusPrivacyProtocol reads 1 as deny.
        reqBuilder.user_id(ByteStringUtils.safeEncodeUtf8(param.uid)).deny_query(param.denyQuery ? 1 : 0);

        SetPrivacyForGameStatusReq req = reqBuilder.build();
        return req.encode();
    }

    protected Result parseResult(byte[] data) {
        Result result = new Result();

        // Starts at -1 so a decode exception or a reply without a result field is reported as
        // failure.
        result.result = -1;
        try {
            SetPrivacyForGameStatusRsp rsp = SetPrivacyForGameStatusRsp.ADAPTER.decode(data);
            if (rsp != null &&  rsp.result != null) {
                if (rsp.result == 0) {
                    if (updateResult(result, rsp)) {
                        result.result = 0;
                    } else {
                        logError("[parseResponse] updateResultFromRsp failed");
                    }
                } else {
                    // A non-zero server code is copied as is, for example 5 stays 5.
                    result.result = rsp.result;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        logDebug(String.format("result=%s", result));

        return result;
    }

    /**
     * Reads nothing from the reply, so result 0 alone decides success.
     */
    private boolean updateResult(Result result, SetPrivacyForGameStatusRsp rsp) {
        return true;
    }

    /**
     * Ignores param and returns result 0.
     */
    public Result buildMockResult(Param param) {
        Result ret = new Result();
        ret.result = 0;

        return ret;
    }
}
