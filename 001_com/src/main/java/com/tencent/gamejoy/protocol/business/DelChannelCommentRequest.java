/*
 * Deletes a channel comment or a sub-reply (command 28011) by sending the comment id, sub-reply id
 * and delete type exactly as given. getResponseClass and getCacheClass both return null, and the
 * request needs login but not device info.
 */
package com.tencent.gamejoy.protocol.business;

import PindaoProto.TDeletePindaoCommentReq;

import android.support.annotation.NonNull;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamejoy.business.BaseModuleCacheableRequest;

public class DelChannelCommentRequest extends BaseModuleCacheableRequest {

    private long commentId;

    private long subreplyId;

    private int delType;


    /**
     * No id or delType value is checked here; all three go straight into the request.
     */
    public DelChannelCommentRequest(long commentId, long subreplyId, int delType) {
        super(28011);
        this.commentId = commentId;
        this.subreplyId = subreplyId;
        this.delType = delType;
        setNeedDeviceInfo(false);
        setNeedLoginStatus(true);
    }

    @Override
    public Class<? extends JceStruct> getResponseClass() {
        return null;
    }

    @Override
    public JceStruct buildJceStruct() {
        TDeletePindaoCommentReq request = new TDeletePindaoCommentReq();
        request.comment_id = commentId;
        request.subreply_id = subreplyId;
        request.del_type = delType;
        return request;
    }

    @NonNull
    @Override
    public Class<?> getCacheClass() {
        return null;
    }
}
