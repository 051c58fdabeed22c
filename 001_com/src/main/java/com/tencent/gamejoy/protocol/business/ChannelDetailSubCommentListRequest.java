/*
 * Pages through the sub-replies of one comment. The constructor keeps the comment id, start index
 * and batch size, and buildJceStruct copies them into a TGetPindaoTopicSubreplyListReq. Replies
 * are typed as TGetPindaoTopicSubreplyListRsp, with ChannelSubCommentListData as the cache class.
 */
package com.tencent.gamejoy.protocol.business;

import PindaoProto.TGetPindaoTopicSubreplyListReq;
import PindaoProto.TGetPindaoTopicSubreplyListRsp;

import android.support.annotation.NonNull;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamejoy.business.BaseModuleCacheableRequest;
import com.tencent.gamejoy.ui.channel.detail.datas.ChannelSubCommentListData;

public class ChannelDetailSubCommentListRequest extends BaseModuleCacheableRequest
{

    public ChannelDetailSubCommentListRequest(long commentId, int startIndex, int batchNum)
    {
        // Keyed by a comment id rather than a topic id, unlike the comment list request. Login
        // state is required and device info is not.
        super(28609);
        this.commentId = commentId;
        this.startIndex = startIndex;
        this.batchNum = batchNum;
        setNeedDeviceInfo(false);
        setNeedLoginStatus(true);
    }

    @Override
    public JceStruct buildJceStruct()
    {
        TGetPindaoTopicSubreplyListReq req = new TGetPindaoTopicSubreplyListReq();
        req.comment_id = commentId;
        req.iStartIndex = startIndex;
        req.iBatchNum = batchNum;
        return req;
    }

    @Override
    @NonNull
    public Class<?> getCacheClass()
    {
        return ChannelSubCommentListData.class;
    }

    @Override
    public Class<? extends JceStruct> getResponseClass()
    {
        return TGetPindaoTopicSubreplyListRsp.class;
    }

    private int batchNum;
    private long commentId;
    private int startIndex;
}
