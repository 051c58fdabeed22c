/*
 * Uploads one page of a device's installed package names for a user. The page number, page total
 * and a session id go with it, so the server can group the pages. The reply's list of
 * GameSimpleInfo entries and result code go into an AResult. The base protocol class drives the
 * exchange through packRequest and parseResponse.
 */
package com.tencent.wegame.gamelist;

import com.squareup.wire.Message;
import com.tencent.wegame.common.protocol.BasePBHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;
import com.tencent.wegame.common.protocol.UnpackProtoHelper;
import com.tencent.wegame.gamelist.pb.GameSimpleInfo;
import com.tencent.wegame.gamelist.pb.ReportInstallReq;
import com.tencent.wegame.gamelist.pb.ReportInstallRsp;
import com.tencent.wegame.gamelist.pb.cmd_types;
import com.tencent.wegame.gamelist.pb.subcmd_types;

import java.util.List;

import okio.ByteString;

public class ReportAllAppListProtocol extends BasePBHttpProtocol  {
    protected int getCmd() {
        return cmd_types.CMD_GAME_INFO_SVR.getValue();
    }

    protected int getSubCmd() {
        return subcmd_types.SUBCMD_REPORT_INSTALL.getValue();
    }

    @Override
    protected byte[] packRequest(Object param) {
        return encodeRequest((AParam) param);
    }

    @Override
    protected ProtocolResult parseResponse(byte[] respData) {
        return parseResult(respData);
    }

    public static class AParam {
        String userId;
        List<String> apkList;
        long sessionId;
        int total;
        int page;
        String mobileId;

        /**
         * Parameter order is userId, mobileId, apks, sessionId, pageTotal, pageNum; pageTotal is
         * stored as total and pageNum as page.
         */
        public AParam(String userId, String mobileId, List<String> apks, long sessionId, int pageTotal, int pageNum) {
            this.userId = userId;
            this.apkList = apks;
            this.sessionId = sessionId;
            this.total = pageTotal;
            this.page = pageNum;
            this.mobileId = mobileId;
        }
    }

    public static class AResult extends ProtocolResult {
        public List<GameSimpleInfo> gameInfos;
    }

    protected byte[] encodeRequest(AParam param) {
        // user_id goes through ByteString.encodeUtf8 directly, not the
        // ByteStringUtils.safeEncodeUtf8 used by the other user-id protocols.
        return new ReportInstallReq.Builder()
                .user_id(ByteString.encodeUtf8(param.userId))
                .apk_list(param.apkList)
                .session_id(param.sessionId)
                .page(param.page)
                .total(param.total)
                .mobile_id(param.mobileId).build().encode();
    }

    protected AResult parseResult(byte[] respData) {
        return UnpackProtoHelper.unpackIgnoringErrMsg(respData,
                ReportInstallRsp.class, AResult.class, new UnpackProtoHelper.ParserCallback() {
                    @Override
                    public void doBusinessProcess(Message pbData, ProtocolResult respData) {
                        applyResponse((ReportInstallRsp) pbData, (AResult) respData);
                    }

                    private void applyResponse(ReportInstallRsp rsp, AResult ret) {
                        // The returned list is the reply's own reference.
                        ret.gameInfos = rsp.game_info_list;
                        // A missing result field is read as 0, so an absent code looks like a zero
                        // code.
                        ret.result = rsp.result != null ? rsp.result : 0;
                    }
                });
    }
}
