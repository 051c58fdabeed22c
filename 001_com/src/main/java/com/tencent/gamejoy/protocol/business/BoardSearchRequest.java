/*
 * Searches forum boards. The constructor parses its varargs into five fields, and packageJceStruct
 * copies them into a TUGCForumBoardSearchReq. On success the response body goes to the handler as
 * message 10310, along with the sequence number and timestamp; errors are only logged.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TUGCForumBoardSearchReq;
import TelreZo.TUGCForumBoardSearchRsp;

import android.os.Handler;
import android.util.Log;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class BoardSearchRequest extends QQGameProtocolRequest
{

    // args: keywords, then forum type, page number, page size and rank type as numeric strings
    public BoardSearchRequest(Handler handler, Object... args)
    {
        super(896, handler, args);
        // These defaults stay when args[0] is null, and the request then carries an empty keyword
        // and zeros.
        keywords = "";
        forumType = 0;
        pageNo = 0;
        pageSize = 0;
        rankType = 0;
        setNeedLoginStatus(false);
        setNeedDeviceInfo(true);
        // Only args[0] is null-checked. Once it is non-null, args must hold at least five entries
        // and the last four must be numeric strings, or indexing or Integer.parseInt throws from
        // the constructor. Example: ("rpg", "1", "0", "20", "2") gives forumType 1, pageNo 0,
        // pageSize 20 and rankType 2.
        if(args[0] != null)
        {
            keywords = (String)args[0];
            forumType = Integer.parseInt((String)args[1]);
            pageNo = Integer.parseInt((String)args[2]);
            pageSize = Integer.parseInt((String)args[3]);
            rankType = Integer.parseInt((String)args[4]);
        }
    }

    @Override
    public Class<? extends JceStruct> getResponseClass()
    {
        return TUGCForumBoardSearchRsp.class;
    }

    @Override
    protected JceStruct packageJceStruct(Object... args)
    {
        TUGCForumBoardSearchReq req = new TUGCForumBoardSearchReq();
        req.keywords = keywords;
        req.forumType = forumType;
        req.pageNo = pageNo;
        req.pageSize = pageSize;
        req.rankType = rankType;
        return req;
    }

    @Override
    public void onRequestError(int errorCode, String errorMsg)
    {
        (new StringBuilder()).append("\u641C\u7D22BoardSearchRequest\u5E16\u5B50\u9519\u8BEF!").append(errorCode).toString();
        Log.d("marlow", (new StringBuilder()).append("marlow BoardSearchRequest errorCode=").append(errorCode).toString());
    }

    @Override
    public void onRequestSuccess(ProtocolResponse response)
    {
        sendMessage(10310, getSeqNo(), response.getTimestamp(), response.getBusiResponse());
    }

    private String keywords;
    private int forumType;
    private int pageNo;
    private int pageSize;
    private int rankType;
}
