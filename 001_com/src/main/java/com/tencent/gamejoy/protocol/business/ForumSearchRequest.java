/*
 * Searches forum topics by keyword, forum, topic type, paging, ranking, game and search type, all
 * received as strings in the constructor params. The constructor parses them into int fields, and
 * packageJceStruct copies them one-to-one into the request struct. Success posts message 10310
 * with the sequence number, the response timestamp and the raw business response. Failure posts
 * 10311 with an error text built from the code.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TUGCForumTopicSearchReq;
import TelreZo.TUGCTopicSearchRsp;

import android.os.Handler;
import android.util.Log;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class ForumSearchRequest extends QQGameProtocolRequest {
    String keywords = "";
    int forumType = 0;
    int forumId = 0;
    int topicType = 0;
    int pageNo = 0;
    int pageSize = 0;
    int rankType = 0;
    int gameId = 0;
    int searchType = 0;
    
    public ForumSearchRequest(Handler handler, Object... params) {
        super(869, handler, params);
        setNeedLoginStatus(false);
        setNeedDeviceInfo(true);
        // Parsing runs only when the first param is non-null, and then all nine entries must be
        // present. params[1] to params[8] must be Strings of decimal integers, so "3" becomes 3,
        // while a null or non-numeric string or a non-String object throws. A null first param
        // leaves every filter at its empty or zero default.
        if (params[0] != null) {
            keywords = (String)params[0];
            forumType = Integer.parseInt((String)params[1]);
            forumId = Integer.parseInt((String)params[2]);
            topicType = Integer.parseInt((String)params[3]);
            pageNo = Integer.parseInt((String) params[4]);
            pageSize = Integer.parseInt((String) params[5]);
            rankType = Integer.parseInt((String) params[6]);
            gameId = Integer.parseInt((String) params[7]);
            searchType = Integer.parseInt((String) params[8]);
        }  
    }

    @Override
    protected JceStruct packageJceStruct(Object... params) {
        TUGCForumTopicSearchReq req = new TUGCForumTopicSearchReq();
        req.keywords = this.keywords;
        req.forumType = this.forumType;
        req.forumId = this.forumId;
        req.topicType = this.topicType;
        req.pageNo = this.pageNo;
        req.pageSize = this.pageSize;
        req.rankType = this.rankType;
        req.gameId = this.gameId;
        req.searchType = this.searchType;       
        return req;
    }
    
    @Override
    public void onRequestSuccess(ProtocolResponse resp) {
        Log.d("morlan","morlan ForumSearchRequest onRequestSuccess=");
      // Success forwards the business response even when that body is null.
      sendMessage(10310, getSeqNo(),resp.getTimestamp(), resp.getBusiResponse());
    }
    
    @Override
    public void onRequestFailed(int errorCode, String errorMsg) {
        // The code is appended to a fixed topic-search error prefix, so code 500 yields that
        // prefix followed by 500.
        String err = "搜索帖子错误!" + errorCode;
        Log.d("morlan","morlan errorCode=" + errorCode);
        sendMessage(10311, getSeqNo(),errorCode,err);
    }
    
    @Override
    public Class<? extends JceStruct> getResponseClass() {
        return TUGCTopicSearchRsp.class;
    }

}
