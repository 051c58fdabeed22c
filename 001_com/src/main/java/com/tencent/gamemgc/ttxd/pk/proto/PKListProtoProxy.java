/*
 * Encodes a paged PK list request into GetMultiUserPkBriefFlowListReq and turns the compressed
 * reply into a PkBriefFlowListRespBean for PKListManager. encodeQuery stores the request bean.
 * decodeResponse reads that bean to fill the account summary, choose the error text and spot the
 * first page, so encode must come before decode on an instance. The summary in baseCount outlives
 * a single reply: a page whose reply lacks base_info reuses the summary built from an earlier page
 * on the same instance. Every decoded reply is also reported to MtaHelper as succ or failure.
 */
package com.tencent.gamemgc.ttxd.pk.proto;

import com.squareup.wire1.Wire;
import com.tencent.gamemgc.common.mta.MGCMTAEvent;
import com.tencent.gamemgc.common.mta.MtaHelper;
import com.tencent.gamemgc.common.util.ZipUtils;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.framework.protomessager.ProtoMessager;
import com.tencent.gamemgc.ttxd.pk.bean.PKResultCountBean;
import com.tencent.gamemgc.ttxd.pk.bean.PKResultInfoBean;
import com.tencent.gamemgc.ttxd.pk.bean.PkBriefFlowListReqBean;
import com.tencent.gamemgc.ttxd.pk.bean.PkBriefFlowListRespBean;
import com.tencent.mgcproto.ttxdgamedata.ErrCode;
import com.tencent.mgcproto.ttxdgamedata.GetMultiUserPkBriefFlowListReq;
import com.tencent.mgcproto.ttxdgamedata.GetMultiUserPkBriefFlowListRsp;
import com.tencent.mgcproto.ttxdgamedata.TTXDDataCmd;
import com.tencent.mgcproto.ttxdgamedata.TTXDGameDataSubCmd;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Properties;

import okio.ByteString;

public class PKListProtoProxy extends ProtoMessager {

    private PkBriefFlowListReqBean reqBean;
    /**
     * Built only from a reply's base_info and kept across calls; until such a reply arrives it is
     * null, and the records built meanwhile get a null summary.
     */
    private PKResultCountBean baseCount = null;

    @Override
    protected byte[] encode(final Object... objects) {
        // The varargs must be a PkBriefFlowListReqBean[]; requestPage passes a one-element array,
        // and only the first entry is read.
        return encodeQuery((PkBriefFlowListReqBean[]) objects);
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
        return TTXDGameDataSubCmd.SUBCMD_GetMultiUserPkBriefFlowList.getValue();
    }

    protected byte[] encodeQuery(PkBriefFlowListReqBean... bean) {
        GetMultiUserPkBriefFlowListReq.Builder builder = new GetMultiUserPkBriefFlowListReq.Builder();
        if (bean != null && bean.length > 0) {
            reqBean = bean[0];
            builder.game_openid = ByteString.encodeUtf8(reqBean.game_openid);
            builder.game_appid = ByteString.encodeUtf8(reqBean.game_appid);
            builder.game_areaid = reqBean.game_areaid;
            builder.plat_id = reqBean.plat_id;
            builder.role_type = reqBean.role_type;
            try{
                // role_id is text in the bean but a long on the wire; text that fails to parse is
                // sent as 0.
                builder.role_id = Long.parseLong(reqBean.role_id);
            } catch (Exception e) {
                builder.role_id = 0l;
            }
            builder.visitor_state = reqBean.visitor_state;
            // index is the start position of the requested page; 0 asks for the first page.
            builder.index = reqBean.index;
        }

        log("query params{game_openid:" + builder.game_openid.utf8() +
                ";game_appid:" + builder.game_appid.utf8() + ";builder.game_areaid:" + builder.game_areaid + ";plat_id:" + builder.plat_id +
                ";role_type:" + builder.role_type + ";role_id:" + builder.role_id + ";visitor_state:" + builder.visitor_state +";index:" + builder.index + "}");

        return builder.build().toByteArray();
    }

    public PkBriefFlowListRespBean decodeResponse(final byte[] rspData) throws IOException {

        byte[] dataByte = rspData;
        final PkBriefFlowListRespBean resp = new PkBriefFlowListRespBean();
        // total starts at -1 and is overwritten with the server result code once read, so -1 marks
        // a reply that could not be parsed or had no result.
        resp.total = -1;
        try {
            dataByte = ZipUtils.decompress(rspData, 0, rspData.length);
            final GetMultiUserPkBriefFlowListRsp rsp = (GetMultiUserPkBriefFlowListRsp) parseResponse(dataByte, GetMultiUserPkBriefFlowListRsp.class);

            if (rsp != null) {
                int result = Wire.get(rsp.result, -1);
                log("result:" + rsp.result + ":" + (rsp.base_info == null));
            } else {
                log("result rsp is null");
            }

            if (rsp != null && rsp.result != null) {
                resp.total = rsp.result;
            }

            // Records and summary are read only when the result equals ERR_CODE_OK; otherwise
            // briefInfos and countBean stay unset.
            if (rsp != null && rsp.result != null && rsp.result == ErrCode.ERR_CODE_OK.getValue()) {

                /**判断有几条记录*/
                if (rsp.base_info != null) {
                    // The summary is filled with the request's account fields, with role_id parsed
                    // the same way encodeQuery does.
                    baseCount = new PKResultCountBean(rsp.base_info);
                    baseCount.game_openid = reqBean.game_openid;
                    baseCount.game_appid = reqBean.game_appid;
                    baseCount.game_areaid = reqBean.game_areaid;
                    baseCount.plat_id = reqBean.plat_id;
                    baseCount.role_type = reqBean.role_type;
                    try{
                        baseCount.role_id = Long.parseLong(reqBean.role_id);
                    } catch (Exception e) {
                        baseCount.role_id = 0l;
                    }
                    baseCount.visitor_state = reqBean.visitor_state;
                }
                resp.countBean = baseCount;

                /**下次继续请求的开始编号*/
                ArrayList<PKResultInfoBean> videoList = new ArrayList<PKResultInfoBean>();
                resp.briefInfos = videoList;

                // Example: a reply with index 20 sets status 20, which PKListManager uses as the
                // next start; a reply without an index sets 0.
                resp.status = rsp.index == null ? 0 : rsp.index;
                if (rsp.pk_brief_list != null && rsp.pk_brief_list.size() > 0) {
                    log("PK数据=====================" + "rsp.game_id=" + ";" + "rsp.relay=" + rsp.index + ";rsp.pk_brief_list.size()=" + rsp.pk_brief_list.size());
                    PKResultInfoBean bean;
                    for (int i = 0; i < rsp.pk_brief_list.size(); i++) {
                        bean = new PKResultInfoBean(baseCount, rsp.pk_brief_list.get(i));
                        // Only on the first page is the first record's timestamp copied into the
                        // summary as lastPkTime.
                        if (i == 0 && resp.countBean != null && reqBean.index == 0) {
                            baseCount.lastPkTime = bean.timestamp;
                        }
                        videoList.add(bean);
                    }
                }
            }
        } catch (final Exception e) {
            // Errors are logged and swallowed, and total keeps the value it had reached, so a
            // failure before the result was read leaves -1 and produces an error message.
            e.printStackTrace();
            ALog.e("PKListProtoProxy", "后台返回数据解析错误：" + e.getMessage() + ";返回数据长度：" + (dataByte == null ? 0 : dataByte.length));
        }

        // Any code other than OK, the -1 default included, gets its text from errorMessage.
        if (resp.total != ErrCode.ERR_CODE_OK.getValue()) {
            resp.errorMsg = errorMessage(resp.total);
        }

        Properties properties = new Properties();
        // OK and DATA_NOT_EXIST are both tracked as succ; every other code, -1 included, is
        // tracked as failure.
        if (resp.total == ErrCode.ERR_CODE_OK.getValue() || resp.total == ErrCode.ERR_CODE_DATA_NOT_EXIST.getValue()) {
            properties.setProperty("RESULT", "succ");
        } else {
            properties.setProperty("RESULT", "failure");
        }
        MtaHelper.trackEventWithProps(MGCMTAEvent.TTXDPkEvent.TTXD_PK_LIST_PROTO_RESULT.toString(), properties);

        return resp;
    }

    private String errorMessage(int errcode) {
        if (errcode == ErrCode.ERR_CODE_DATA_NOT_EXIST.getValue()) {
            // The no-record message depends on visitor_state: 0 picks the wording about the user's
            // own history, any other value the wording about another player.
            return reqBean.visitor_state == 0 ? "您最近木有玩过决斗场哦~" : "他最近木有玩过决斗场哦~";
        } else {
            // Every other code shares the generic reload prompt.
            return "加载数据失败,点击重新加载";
        }
    }

    private static void log(String msg) {
        ALog.debug("PKListProtoProxy", msg);
    }
}
