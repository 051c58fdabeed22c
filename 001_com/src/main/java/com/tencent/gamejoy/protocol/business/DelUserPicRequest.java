/*
 * Deletes one uploaded photo, identified by a user id, a business id, an album id and a file id.
 * The ids are kept in fields, and packageJceStruct builds the body from those fields rather than
 * from the params given to the base class. TDelUserPicRsp is declared as the response type, but
 * both callbacks are empty.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TDelUserPicReq;
import TelreZo.TDelUserPicRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

/**
 * 删除用户上传照片
 * 
 */
public class DelUserPicRequest extends QQGameProtocolRequest {

    private long uid;
    private String bid;
    private String parentId;
    /**
     * Public and non-final, so it can be changed after construction. The body takes whatever value
     * the field holds when packageJceStruct runs.
     */
    public String fileId;

    /**
     * @param uid 用户ID
     * @param bid 业务Id
     * @param parentId 相册ID
     * @param fileId
     * 
     */
    public DelUserPicRequest(Handler handler, long uid, String bid,
            String parentId, String fileId) {
        // Only uid, bid and parentId reach the base constructor as params. fileId reaches the
        // request only through its field.
        super(431, handler, uid, bid, parentId);
        this.uid = uid;
        this.bid = bid;
        this.parentId = parentId;
        this.fileId = fileId;
        setNeedDeviceInfo(false);
        setNeedLoginStatus(true);
    }

    @Override
    protected JceStruct packageJceStruct(Object... params) {
        TDelUserPicReq req = new TDelUserPicReq();
        req.uid = uid;
        req.bid = bid;
        req.parentid = parentId;
        req.fileid = fileId;
        return req;
    }

    @Override
    public void onRequestSuccess(ProtocolResponse response) {
    }

    @Override
    public void onRequestFailed(int errorCode, String errorMsg) {

    }

    @Override
    public Class getResponseClass() {
        return TDelUserPicRsp.class;
    }

}
