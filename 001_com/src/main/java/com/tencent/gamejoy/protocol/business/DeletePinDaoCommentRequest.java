/*
 * Packages a TDeletePindaoCommentReq that carries only a comment id. The constructor is protected
 * and passes command 0 with no handler, and getResponseClass returns null.
 */
package com.tencent.gamejoy.protocol.business;

import PindaoProto.TDeletePindaoCommentReq;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class DeletePinDaoCommentRequest extends QQGameProtocolRequest {

    private long commentId;


    @Override
    public Class<? extends JceStruct> getResponseClass() {
        return null;
    }

    protected DeletePinDaoCommentRequest() {
        super(0, null, null);
    }

    @Override
    protected JceStruct packageJceStruct(Object... objects) {
        TDeletePindaoCommentReq request = new TDeletePindaoCommentReq();
        // Sub-reply id and delete type keep their struct defaults, unlike
        // DelChannelCommentRequest, which sets both.
        request.comment_id = commentId;
        return request;
    }
}
