/*
 * Reports incremental changes to a device's installed packages: names added and names removed,
 * keyed only by mobile id. It sends no user id, session or paging. The reply's GameSimpleInfo list
 * and result code go into a CResult. The base protocol class calls packRequest and parseResponse.
 */
package com.tencent.wegame.gamelist;

import com.squareup.wire.Message;
import com.tencent.wegame.common.protocol.BasePBHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;
import com.tencent.wegame.common.protocol.UnpackProtoHelper;
import com.tencent.wegame.gamelist.pb.GameSimpleInfo;
import com.tencent.wegame.gamelist.pb.ReportIncreInstallReq;
import com.tencent.wegame.gamelist.pb.ReportIncreInstallRsp;
import com.tencent.wegame.gamelist.pb.cmd_types;
import com.tencent.wegame.gamelist.pb.subcmd_types;

import java.util.List;

public class ReportAppChandedListProtocol extends BasePBHttpProtocol {
    protected int getCmd() {
        return cmd_types.CMD_GAME_INFO_SVR.getValue();
    }

    protected int getSubCmd() {
        return subcmd_types.SUBCMD_REPORT_INCRE_INSTALL.getValue();
    }

    @Override
    protected byte[] packRequest(Object param) {
        return encodeRequest((CParam) param);
    }

    @Override
    protected ProtocolResult parseResponse(byte[] respData) {
        return parseResult(respData);
    }

    /**
     * Fields are package-private, filled once in the constructor and read by encodeRequest.
     */
    public static class CParam {
        String mobileId;
        List<String> addApkList;
        List<String> delApkList;

        /**
         * The lists are stored by reference, so changing them before the request is packed changes
         * what is sent.
         */
        public CParam(String mobileId, List<String> add, List<String> del) {
            this.mobileId = mobileId;
            this.addApkList = add;
            this.delApkList = del;
        }
    }

    public static class CResult extends ProtocolResult {
        public List<GameSimpleInfo> gameInfos;
    }

    protected byte[] encodeRequest(CParam param) {
        // Both lists are passed to the builder as given, with the mobile id as a plain string.
        return new ReportIncreInstallReq.Builder().add_apk_list(param.addApkList)
                .del_apk_list(param.delApkList)
                .mobile_id(param.mobileId).build().encode();
    }

    protected CResult parseResult(byte[] respData) {
        return UnpackProtoHelper.unpackIgnoringErrMsg(respData,
                ReportIncreInstallRsp.class, CResult.class, new UnpackProtoHelper.ParserCallback() {
                    @Override
                    public void doBusinessProcess(Message pbData, ProtocolResult respData) {
                        applyResponse((ReportIncreInstallRsp) pbData, (CResult) respData);
                    }

                    private void applyResponse(ReportIncreInstallRsp rsp, CResult ret) {
                        ret.gameInfos = rsp.game_info_list;
                        // As in the full report, a missing result field is read as 0.
                        ret.result = rsp.result != null ? rsp.result : 0;
                    }
                });
    }
}
