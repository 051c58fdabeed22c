/*
 * Asks the server to record a praise on one channel comment. The constructor fixes the comment id,
 * the unlimited flag and the praise count, and it turns device info off and login status on.
 * buildJceStruct copies the three values into a TPraisePindaoCommentReq. CommentPraiseData is
 * named as the cache class and TPraisePindaoCommentRsp as the response.
 */
package com.tencent.gamejoy.protocol.business;

import PindaoProto.TPraisePindaoCommentReq;
import PindaoProto.TPraisePindaoCommentRsp;

import android.support.annotation.NonNull;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamejoy.business.BaseModuleCacheableRequest;
import com.tencent.gamejoy.ui.channel.detail.datas.CommentPraiseData;

public class PraiseChannelCommentRequest extends BaseModuleCacheableRequest {

    private long commentId;

    private int isUnlimited;


    private int  thisPraiseNum;

    /**
     * Argument order is comment id, unlimited flag, praise count; the last two are both int, so
     * swapping them still compiles.
     */
    public PraiseChannelCommentRequest(long comment_id,int is_unlimited,int this_praise_num) {
        super(28025);
        this.commentId=comment_id;
        this.isUnlimited = is_unlimited;
        this.thisPraiseNum=this_praise_num;
        setNeedDeviceInfo(false);
        setNeedLoginStatus(true);
    }

    @Override public JceStruct buildJceStruct() {
        TPraisePindaoCommentReq request = new TPraisePindaoCommentReq();
        request.comment_id = commentId;
        request.is_unlimited = isUnlimited;
        request.this_praise_num = thisPraiseNum;
        return request;
    }

    @NonNull @Override public Class<?> getCacheClass() {
        return CommentPraiseData.class;
    }

    @Override public Class<? extends JceStruct> getResponseClass() {
        return TPraisePindaoCommentRsp.class;
    }

}
