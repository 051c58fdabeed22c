/*
 * Asks the game-friend service whether a user's game status is hidden from queries. The base-class
 * hooks each cast their untyped argument to Param and forward to a typed method: isValid gates on
 * a non-empty uid, encodeRequest packs the uid into a GetPrivacyForGameStatusReq, and parseResult
 * decodes the reply into a Result whose denyQuery flag carries the answer. buildMockResult gives a
 * fixed successful, non-denying result.
 */
package com.tencent.wegame.gamefriend.protocol;

import android.text.TextUtils;

import com.tencent.common.log.TLog;
import com.tencent.wegame.common.protocol.BasePBHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;
import com.tencent.wegame.common.utils.ByteStringUtils;
import com.tencent.wegame.gamefriend.proto.mwegame_game_friend_protos.GetPrivacyForGameStatusReq;
import com.tencent.wegame.gamefriend.proto.mwegame_game_friend_protos.GetPrivacyForGameStatusRsp;
import com.tencent.wegame.gamefriend.proto.mwegame_game_friend_protos.cmd_types;
import com.tencent.wegame.gamefriend.proto.mwegame_game_friend_protos.subcmd_types;

public class GetGameStatusPrivacyProtocol extends BasePBHttpProtocol {
    /**
     * Built per instance from getSimpleName, so the tag reads
     * gamefriend|GetGameStatusPrivacyProtocol here and follows a subclass's name.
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
        return subcmd_types.SUBCMD_GET_PRIVACY_FOR_GAME_STATUS.getValue();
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

        public Param(String uid) {
            this.uid = uid;
        }

        public boolean hasUid() {
            return !TextUtils.isEmpty(uid);
        }

        @Override
        public String toString() {
            return "Param{" +
                    "uid='" + uid + '\'' +
                    '}';
        }
    }

    public static class Result extends ProtocolResult {
        public boolean denyQuery;

        @Override
        public String toString() {
            return "Result{" +
                    "result=" + result +
                    ", errMsg='" + errMsg + '\'' +
                    ", denyQuery=" + denyQuery +
                    '}';
        }
    }

    protected byte[] encodeRequest(Param param) {
        logDebug(String.format("param=%s", param));

        GetPrivacyForGameStatusReq.Builder reqBuilder = new GetPrivacyForGameStatusReq.Builder();
        // The uid is the only request field; it is sent as UTF-8 bytes.
        reqBuilder.user_id(ByteStringUtils.safeEncodeUtf8(param.uid));

        GetPrivacyForGameStatusReq req = reqBuilder.build();
        return req.encode();
    }

    protected Result parseResult(byte[] data) {
        Result result = new Result();

        // Starts at -1 so a decode exception or a reply without a result field is reported as
        // failure.
        result.result = -1;
        try {
            GetPrivacyForGameStatusRsp rsp = GetPrivacyForGameStatusRsp.ADAPTER.decode(data);
            if (rsp != null &&  rsp.result != null) {
                if (rsp.result == 0) {
                    if (updateResult(result, rsp)) {
                        result.result = 0;
                    } else {
                        logError("[parseResponse] updateResultFromRsp failed");
                    }
                } else {
                    // A non-zero server code is copied as is, for example 5 stays 5, and denyQuery
                    // is left false.
                    result.result = rsp.result;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        logDebug(String.format("result=%s", result));

        return result;
    }

    private boolean updateResult(Result result, GetPrivacyForGameStatusRsp rsp) {
        // Only the value 1 means deny; a missing field, 0 or any other number reads as allowed.
        result.denyQuery = rsp.deny_query != null && rsp.deny_query == 1;
        return true;
    }

    /**
     * Ignores param and always returns success with denyQuery false.
     */
    public Result buildMockResult(Param param) {
        Result ret = new Result();
        ret.result = 0;
        ret.denyQuery = false;

        return ret;
    }
}
