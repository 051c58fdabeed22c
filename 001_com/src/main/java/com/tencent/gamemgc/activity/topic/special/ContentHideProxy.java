/*
 * Converts a ContentHideReqBean into OpContentHideReq bytes, and the reply into a
 * ContentHideRespBean, for the ProtoMessager base class to send under the topicoss command with
 * the content-hide subcommand. AddHotListManager.contentHide makes a new proxy for each request
 * after its local permission check. ContentHideListener then maps the parsed result to a boolean
 * and a message.
 */
package com.tencent.gamemgc.activity.topic.special;

import com.tencent.gamemgc.common.util.PBDataUtils;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.framework.protomessager.ProtoMessager;
import com.tencent.mgcproto.topicoss.Cmd;
import com.tencent.mgcproto.topicoss.OpCheckSuperUserRsp;
import com.tencent.mgcproto.topicoss.OpContentHideReq;
import com.tencent.mgcproto.topicoss.SubCmd;

import java.io.IOException;

/**
 * Protobuf 生成的类来发送数据和接收数据。
 */
public class ContentHideProxy extends ProtoMessager<AddHotListManager.ContentHideReqBean, AddHotListManager.ContentHideRespBean, Boolean> {

    @Override
    protected byte[] encode(AddHotListManager.ContentHideReqBean[] args) {
        return buildContentHideRequest(args);
    }

    @Override
    public AddHotListManager.ContentHideRespBean parse(byte[] bytes) throws IOException {
        return parseContentHideResponse(bytes);
    }

    @Override
    protected int getCmd() {
        return Cmd.CMD_TOPICOSS.getValue();
    }

    /**
     * Shares CMD_TOPICOSS with the other two proxies; the subcommand alone selects the hide
     * operation.
     */
    @Override
    protected int getSubCmd() {
        return SubCmd.SUBCMD_CONTENT_HIDE.getValue();
    }

    /**
     * 内容隐藏。
     */
    protected byte[] buildContentHideRequest(AddHotListManager.ContentHideReqBean... args) {
        // Only args[0] is read, and an empty array throws ArrayIndexOutOfBoundsException; unlike
        // the hot-list request, this one carries reply_id and op_type and has no topic_uuid.
        OpContentHideReq.Builder builder = new OpContentHideReq.Builder();
        ALog.e(getClass().getSimpleName(), "buildRequestData================");

        builder.app_id = args[0].appId;// 应用ID
        builder.client_type = args[0].clientType;
        builder.op_uuid = args[0].opUuid;//操作者ID，即uuid
        builder.topic_id = args[0].topicId;//文件 ID
        builder.topic_type = args[0].topicType;//文件类型
        builder.comment_id = args[0].commentId;
        builder.reply_id = args[0].replyId;
        builder.op_type = args[0].opType;

        ALog.d(getClass().getSimpleName(), "builder.app_id=" + builder.app_id +
                        ";builder.client_type=" + builder.client_type +
                        ";builder.op_uuid=" + builder.op_uuid +
                        ";builder.topic_id=" + builder.topic_id +
                        ";builder.topic_type=" + builder.topic_type +
                        ";builder.reply=" + builder.reply_id +
                        ";builder.comment_id=" + builder.comment_id);

        OpContentHideReq req = builder.build();
        return req.toByteArray();
    }

    /**
     * 解析内容隐藏返回数据。
     */
    public AddHotListManager.ContentHideRespBean parseContentHideResponse(byte[] data) throws IOException {
        ALog.e(getClass().getSimpleName(), "parseResponse================");
        // Decoded with the same response type as the other two proxies; only result and error_msg
        // are kept.
        OpCheckSuperUserRsp rsp = parseResponse(data, OpCheckSuperUserRsp.class);

        AddHotListManager.ContentHideRespBean contentHideRespBean = new AddHotListManager.ContentHideRespBean();
        // ContentHideListener reads 0 as success; any other value fails, with errorMsg as the
        // message.
        contentHideRespBean.resultCode = PBDataUtils.intOrZero(rsp.result);
        contentHideRespBean.errorMsg = rsp.error_msg;

        ALog.d(getClass().getSimpleName(), "ContentHideRespBean.result=" + contentHideRespBean.resultCode +
                        ";ContentHideRespBean.error_msg=" + contentHideRespBean.errorMsg);
        return contentHideRespBean;
    }
}
