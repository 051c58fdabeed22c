/*
 * Encodes a PK detail request into a GetMultiUserPkDetailFlowReq and turns the reply into a
 * PkDetailFlowRespBean, as a ProtoMessager bound to the TTXD game-data command and the detail
 * sub-command. encodeQuery keeps the first request bean in a field, and decodeResponse needs that
 * field to build the result. So one instance must encode before it decodes, and it should serve a
 * single request.
 */
package com.tencent.gamemgc.ttxd.pk.proto;

import com.squareup.wire1.Wire;
import com.tencent.gamemgc.common.util.ZipUtils;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.framework.protomessager.ProtoMessager;
import com.tencent.gamemgc.ttxd.pk.bean.PKDetailResultBean;
import com.tencent.gamemgc.ttxd.pk.bean.PkDetailFlowReqBean;
import com.tencent.gamemgc.ttxd.pk.bean.PkDetailFlowRespBean;
import com.tencent.mgcproto.ttxdgamedata.ErrCode;
import com.tencent.mgcproto.ttxdgamedata.GetMultiUserPkDetailFlowReq;
import com.tencent.mgcproto.ttxdgamedata.GetMultiUserPkDetailFlowRsp;
import com.tencent.mgcproto.ttxdgamedata.TTXDDataCmd;
import com.tencent.mgcproto.ttxdgamedata.TTXDGameDataSubCmd;

import java.io.IOException;

import okio.ByteString;

public class PKDetailProtoProxy extends ProtoMessager {

    private PkDetailFlowReqBean reqBean;

    
    @Override
    protected byte[] encode(final Object... objects) {
        // The varargs are cast straight to PkDetailFlowReqBean[], so the caller must pass an array
        // of exactly that type, as PKDetailManager does.
        return encodeQuery((PkDetailFlowReqBean[]) objects);
    }

    
    @Override
    public Object parse(final byte[] bytes) throws IOException {
        return decodeResponse(bytes);
    }

    
    @Override
    protected int getCmd() {
        return TTXDDataCmd.CMD_TTXDGAMEDATA.getValue();
    }


    @Override
    protected int getSubCmd() {
        return TTXDGameDataSubCmd.SUBCMD_GetMultiUserPkDetailFlow.getValue();
    }

    protected byte[] encodeQuery(PkDetailFlowReqBean... bean) {
        GetMultiUserPkDetailFlowReq.Builder builder = new GetMultiUserPkDetailFlowReq.Builder();
        if (bean != null && bean.length > 0) {
            reqBean = bean[0];
            // The account fields come from the count bean and only pk_flow_num comes from the info
            // bean; the two string ids are sent as UTF-8 bytes.
            builder.game_openid = ByteString.encodeUtf8(reqBean.pKResultCountBean.game_openid);
            builder.game_appid = ByteString.encodeUtf8(reqBean.pKResultCountBean.game_appid);
            builder.game_areaid = reqBean.pKResultCountBean.game_areaid;
            builder.plat_id = reqBean.pKResultCountBean.plat_id;
            builder.role_type = reqBean.pKResultCountBean.role_type;
            builder.role_id = reqBean.pKResultCountBean.role_id;
            builder.pk_flow_num = reqBean.pKResultInfoBean.pk_flow_num;
        }

        log("query params{game_openid:" + builder.game_openid.utf8() +
                    ";game_appid:" + builder.game_appid.utf8() + ";builder.game_areaid:" + builder.game_areaid + ";plat_id:" + builder.plat_id +
                    ";role_type:" + builder.role_type + ";role_id:" + builder.role_id + ";pk_flow_num:" + builder.pk_flow_num +"}");

        return builder.build().toByteArray();
    }

    public PkDetailFlowRespBean decodeResponse(final byte[] rspData) throws IOException {

        byte[] dataByte = rspData;
        try {
            // The reply is decompressed with ZipUtils before the protobuf is parsed; dataByte
            // keeps the last bytes reached so the error log can report their length.
            dataByte = ZipUtils.decompress(rspData, 0, rspData.length);
            final GetMultiUserPkDetailFlowRsp rsp = (GetMultiUserPkDetailFlowRsp) parseResponse(dataByte, GetMultiUserPkDetailFlowRsp.class);

            if (rsp != null) {
                int result = Wire.get(rsp.result, -1);
                log("result:" + rsp.result);
            } else {
                log("result rsp is null");
            }

            PkDetailFlowRespBean bean = new PkDetailFlowRespBean();
            // status stays -1 and detailResult stays null unless the result equals ERR_CODE_OK,
            // and PKDetailManager reads that as a failed load.
            bean.status = -1;
            if(rsp != null && rsp.result != null && rsp.result == ErrCode.ERR_CODE_OK.getValue()){
                bean.status = rsp.result;
                // The detail bean combines the stored request's count and info beans with the
                // parsed reply, so reqBean must still hold the bean set in encodeQuery.
                bean.detailResult = new PKDetailResultBean(reqBean.pKResultCountBean, reqBean.pKResultInfoBean, rsp);
            }
            return bean;
        } catch (final Exception e) {
            e.printStackTrace();
            ALog.e("PKListProtoProxy", "后台返回数据解析错误：" + e.getMessage() + ";返回数据长度：" + (dataByte == null ? 0 : dataByte.length));
            // A failure while decompressing or parsing is logged and turned into null rather than
            // thrown, and the caller treats null like a failed result.
            return null;
        }
    }

    private static void log(String msg) {
        ALog.debug("PKListProtoProxy", msg);
    }
}
