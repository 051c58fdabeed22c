/*
 * Builds the OpCheckSuperUserReq that asks whether a uuid holds the hot-list right, and turns the
 * OpCheckSuperUserRsp into a QueryAddHotListRuleRespBean. AddHotListManager.checkAddHotListRule
 * creates one proxy per query. Its QueryAddHotListRuleListener caches true for resultCode 0 and
 * false for any other code.
 */
package com.tencent.gamemgc.activity.topic.special;

import com.tencent.gamemgc.common.util.PBDataUtils;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.framework.protomessager.ProtoMessager;
import com.tencent.mgcproto.topicoss.Cmd;
import com.tencent.mgcproto.topicoss.OpCheckSuperUserReq;
import com.tencent.mgcproto.topicoss.OpCheckSuperUserRsp;
import com.tencent.mgcproto.topicoss.SubCmd;

import java.io.IOException;

/**
 * Protobuf 生成的类来发送数据和接收数据。
 */
public class QueryHasAddHotListRuleProxy extends ProtoMessager<AddHotListManager.QueryAddHotListRuleReqBean, AddHotListManager.QueryAddHotListRuleRespBean, Boolean> {

    @Override
    protected byte[] encode(AddHotListManager.QueryAddHotListRuleReqBean[] args) {
        return buildQueryAddHotListRuleRequest(args);
    }

    @Override
    public AddHotListManager.QueryAddHotListRuleRespBean parse(byte[] bytes) throws IOException {
        return parseQueryAddHotListRuleResponse(bytes);
    }

    @Override
    protected int getCmd() {
        return Cmd.CMD_TOPICOSS.getValue();
    }

    @Override
    protected int getSubCmd() {
        // Same topicoss command as the other proxies, with the check-super-user subcommand.
        return SubCmd.SUBCMD_CHECK_SUPER_USER.getValue();
    }

    /**
     * 查询是否有加精权限。
     */
    protected byte[] buildQueryAddHotListRuleRequest(AddHotListManager.QueryAddHotListRuleReqBean... args) {
        // Only clientType and opUuid of args[0] are sent; the manager fills clientType with 301
        // and opUuid with the queried uuid.
        OpCheckSuperUserReq.Builder builder = new OpCheckSuperUserReq.Builder();
        builder.client_type = args[0].clientType;//客户端类型
        builder.op_uuid = args[0].opUuid;//用户ID uuid

        OpCheckSuperUserReq req = builder.build();
        return req.toByteArray();
    }

    /**
     * 解析查询是否有加精权限返回数据。
     */
    public AddHotListManager.QueryAddHotListRuleRespBean parseQueryAddHotListRuleResponse(byte[] data) throws IOException {
        OpCheckSuperUserRsp rsp = parseResponse(data, OpCheckSuperUserRsp.class);

        AddHotListManager.QueryAddHotListRuleRespBean queryAddHotListRuleRespBean = new AddHotListManager.QueryAddHotListRuleRespBean();
        // This code alone decides the cached permission; errorMsg is logged here, but the
        // manager's listener never reads it.
        queryAddHotListRuleRespBean.resultCode = PBDataUtils.intOrZero(rsp.result);//错误码
        queryAddHotListRuleRespBean.errorMsg = rsp.error_msg;//错误信息

        ALog.d(getClass().getSimpleName(), "queryAddHotListRuleRespBean.result=" + queryAddHotListRuleRespBean.resultCode +
                        ";queryAddHotListRuleRespBean.error_msg=" + queryAddHotListRuleRespBean.errorMsg);
        return queryAddHotListRuleRespBean;
    }
}
