/*
 * Requests forum search-word suggestions for a keyword string and reports them through the
 * handler. The keyword comes from the constructor's first param. packageJceStruct sends it with a
 * fixed type 1, page 1 and page size 20, so the type, pageNo, pageSize and reserved fields are
 * never read. Success posts message 10300 with the returned document list.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TUGCForumSuggestWordSearchReq;
import TelreZo.TUGCForumSuggestWordSearchRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class ForumKeyWordsRequest extends QQGameProtocolRequest {
    public String keywords = "";
    public int type = 0;
    public int pageNo = 0;
    public int pageSize = 0;
    public int reserved1 = 0;
    public int reserved2 = 0;
    
    public ForumKeyWordsRequest(Handler handler, Object... params) {
        super(876, handler, params);
        setNeedLoginStatus(false);
        setNeedDeviceInfo(true);
        // A null first param keeps the empty-string default, and an empty params array throws.
        if (params[0] != null) {
            keywords = (String)params[0];                
        }  
    }

    @Override
    protected JceStruct packageJceStruct(Object... params) {
        TUGCForumSuggestWordSearchReq req = new TUGCForumSuggestWordSearchReq();
        req.keywords = this.keywords;
        req.type = 1;
        req.pageNo = 1;
        req.pageSize = 20;
        return req;
    }
    
    @Override
    public void onRequestSuccess(ProtocolResponse resp) {
        TUGCForumSuggestWordSearchRsp rsp = (TUGCForumSuggestWordSearchRsp)resp.getBusiResponse();
        // Message 10300 is posted only when the business response is present; otherwise success
        // posts nothing.
        if (rsp != null) {
            sendMessage(10300, 0,rsp.docList);
        }
    }
    
    @Override
    public void onRequestFailed(int errorCode, String errorMsg) {
        sendMessage(10301,errorCode, getSeqNo(), errorMsg);        
    }
    
    @Override
    public Class<? extends JceStruct> getResponseClass() {
        return TUGCForumSuggestWordSearchRsp.class;
    }
}
