/*
 * Fetches the operation position entries for one position id and business id from the operation
 * position service, over protobuf HTTP. packRequest casts the Param, and buildRequest encodes it
 * as a GetOperationPosInfoReq. parseResponse decodes GetOperationPosInfoRsp through
 * UnpackProtoHelper, and the callback copies oper_info_list into Result. Every request gets a
 * cache key built from both ids.
 */
package com.tencent.wegame.gamecenter.protocol;

import com.squareup.wire.Message;
import com.tencent.wegame.common.protocol.BasePBHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;
import com.tencent.wegame.common.protocol.UnpackProtoHelper;
import com.tencent.wegame.gamecenter.protocol.pb.EMwegameOperationPosSvrCmdTypes;
import com.tencent.wegame.gamecenter.protocol.pb.EMwegameOperationPosSvrSubcmdTypes;
import com.tencent.wegame.gamecenter.protocol.pb.GetOperationPosInfoReq;
import com.tencent.wegame.gamecenter.protocol.pb.GetOperationPosInfoRsp;
import com.tencent.wegame.gamecenter.protocol.pb.OperationPosInfo;

import java.util.List;

/**
 * 获取运营位信息
 *
 */
public class GetOperationPosInfoProtocol
        extends BasePBHttpProtocol {

    @Override
    protected int getCmd() {
        return EMwegameOperationPosSvrCmdTypes.CMD_MWEGAME_OPERATION_POS_SVR.getValue();
    }

    @Override
    protected int getSubCmd() {
        return EMwegameOperationPosSvrSubcmdTypes.SUBCMD_GET_OPERATION_POS_INFO.getValue();
    }

    public static class Param {
        /**
         * Held as a long but narrowed to int when the request is built.
         */
        public long posId;
        public String busiId;
    }

    public static class Result extends ProtocolResult {
        public List<OperationPosInfo> operationPosInfos;

    }

    @Override
    protected byte[] packRequest(Object obj) {
        Param param = (Param) obj;
        return buildRequest(param);
    }

    @Override
    protected ProtocolResult parseResponse(byte[] data) {
        return parseResult(data);
    }

    @Override
    public String getCacheKey(Object obj) {
        Param param = (Param) obj;

        String key = buildCacheKey(param);

        return key;
    }

    /**
     * 请求的时候构建缓存key值
     */
    public String buildCacheKey(Param param) {
        // Unlike the paged protocols, the key never depends on an index; e.g. posId 3 and busiId
        // "b" give "GetOperationPosInfoProtocol_3_b".
        String key = GetOperationPosInfoProtocol.class.getSimpleName() + "_" + param.posId + "_" + param.busiId;


        return key;
    }



    protected byte[] buildRequest(Param param) {
        // The (int) cast keeps only the low 32 bits of posId, so values beyond the int range wrap
        // around; e.g. 4294967297 becomes 1.
        GetOperationPosInfoReq req = new GetOperationPosInfoReq.Builder()
                .pos_id((int)param.posId)
                .busi_id(param.busiId)
                .build();

        return req.encode();
    }

    protected Result parseResult(byte[] data) {
        return UnpackProtoHelper.unpackIgnoringErrMsg(data, GetOperationPosInfoRsp.class,
                Result.class, new UnpackProtoHelper.ParserCallback() {
                    @Override
                    public void doBusinessProcess(Message rsp, ProtocolResult result) {
                        fillResult((GetOperationPosInfoRsp) rsp, (Result) result);
                    }

                    public void fillResult(GetOperationPosInfoRsp rsp, Result result) {
                        // The list is copied as is and stays null when the response has none.
                        result.operationPosInfos = rsp.oper_info_list;
                    }
                });
    }

}
