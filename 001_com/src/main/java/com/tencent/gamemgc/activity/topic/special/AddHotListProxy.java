/*
 * Turns an AddHotListReqBean into OpAddToHotListReq bytes, and a reply into an AddHotListRespBean,
 * for the ProtoMessager base class to send under the topicoss command with the add-to-hotlist
 * subcommand. encode and parse only delegate to the build and parse helpers.
 * AddHotListManager.addHotList creates one proxy per request and reads the result through
 * AddHotListListener.
 */
package com.tencent.gamemgc.activity.topic.special;

import com.tencent.gamemgc.common.util.PBDataUtils;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.framework.protomessager.ProtoMessager;
import com.tencent.mgcproto.topicoss.Cmd;
import com.tencent.mgcproto.topicoss.OpAddToHotListReq;
import com.tencent.mgcproto.topicoss.OpCheckSuperUserRsp;
import com.tencent.mgcproto.topicoss.SubCmd;

import java.io.IOException;

/**
 * Protobuf 生成的类来发送数据和接收数据。
 */
public class AddHotListProxy extends ProtoMessager<AddHotListManager.AddHotListReqBean, AddHotListManager.AddHotListRespBean, Boolean> {

    @Override
    protected byte[] encode(AddHotListManager.AddHotListReqBean[] args) {
        return buildAddHotListRequest(args);
    }

    @Override
    public AddHotListManager.AddHotListRespBean parse(byte[] bytes) throws IOException {
        return parseAddHotListResponse(bytes);
    }

    /**
     * The command and subcommand pair names the server operation; all three proxies share
     * CMD_TOPICOSS and differ only in subcommand.
     */
    @Override
    protected int getCmd() {
        return Cmd.CMD_TOPICOSS.getValue();
    }

    @Override
    protected int getSubCmd() {
        return SubCmd.SUBCMD_ADD_TO_HOTLIST.getValue();
    }

    /**
     * 请求加精。
     */
    protected byte[] buildAddHotListRequest(AddHotListManager.AddHotListReqBean... args) {
        // Only args[0] is read: further elements are ignored, and an empty array throws
        // ArrayIndexOutOfBoundsException.
        OpAddToHotListReq.Builder builder = new OpAddToHotListReq.Builder();
        ALog.e(getClass().getSimpleName(), "buildRequestData================");

        builder.app_id = args[0].appId;// 应用ID
        builder.client_type = args[0].clientType;
        builder.op_uuid = args[0].opUuid;//操作者ID，即uuid
        builder.topic_id = args[0].topicId;//文件 ID
        builder.topic_type = args[0].topicType;//文件类型
        builder.topic_uuid = args[0].topicUuid;
        builder.comment_id = args[0].commentId;


        ALog.d(getClass().getSimpleName(), "builder.app_id=" + builder.app_id +
                ";builder.client_type=" + builder.client_type +
                ";builder.op_uuid=" + builder.op_uuid +
                ";builder.topic_id=" + builder.topic_id +
                ";builder.topic_type=" + builder.topic_type +
                ";builder.topic_uuid=" + builder.topic_uuid +
                ";builder.comment_id=" + builder.comment_id);

        OpAddToHotListReq req = builder.build();
        return req.toByteArray();
    }

    /**
     * 解析加精数据。
     */
    public AddHotListManager.AddHotListRespBean parseAddHotListResponse(byte[] data) throws IOException {
        ALog.e(getClass().getSimpleName(), "parseResponse================");
        // The reply is decoded as OpCheckSuperUserRsp, and only its result and error_msg fields
        // are kept.
        OpCheckSuperUserRsp rsp = parseResponse(data, OpCheckSuperUserRsp.class);

        AddHotListManager.AddHotListRespBean addHotListRespBean = new AddHotListManager.AddHotListRespBean();
        // AddHotListListener treats 0 as success and otherwise hands errorMsg to the caller.
        addHotListRespBean.resultCode = PBDataUtils.intOrZero(rsp.result);//错误码
        addHotListRespBean.errorMsg = rsp.error_msg;//错误信息

        ALog.d(getClass().getSimpleName(), "addHotListRespBean.result=" + addHotListRespBean.resultCode +
                ";addHotListRespBean.error_msg=" + addHotListRespBean.errorMsg);
        return addHotListRespBean;
    }
}
