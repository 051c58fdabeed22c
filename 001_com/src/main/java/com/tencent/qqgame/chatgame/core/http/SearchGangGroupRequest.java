/*
 * Searches for groups by keyword, one zero-based page at a time, and posts the result to the
 * caller's handler. The constructor passes the keyword and page as args, and buildRequestStruct
 * reads them back by position. On success, the returned list, the requested page and the last page
 * index are wrapped in a SearchGroupBean. A failure, or a response without a list, sends null with
 * the result code.
 */
package com.tencent.qqgame.chatgame.core.http;

import BelbeRa.TBodySearchGroupReq;
import BelbeRa.TBodySearchGroupRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.ui.ganggroup.bean.SearchGroupBean;

/**
 * 搜索圈子的协议获取请求
 */
public class SearchGangGroupRequest extends QmiPluginHttpProtocolRequest {


    private static final String tag = SearchGangGroupRequest.class.getSimpleName();


    //                              请求的页码（从0开始）

    private int page;


    public SearchGangGroupRequest(Handler handler, int messageWhat, String searchKey, int page) {
        super(198, handler, messageWhat, searchKey, page);
        this.page = page;
    }

    @Override
    protected JceStruct buildRequestStruct(Object... args) {
        TBodySearchGroupReq req = new TBodySearchGroupReq();
        req.keyWord = (String) args[0];
        // The server counts pages from 1, so caller page 0 goes out as pageNumber 1.
        req.pageNumber = (Integer) args[1] + 1;
        req.pageSize = 20;
        return req;
    }

    @Override
    public void onRequestSuccess(ProtocolResponse response) {
        TBodySearchGroupRsp rsp = (TBodySearchGroupRsp) response.getBusiResponse();
        // If the response or its list is null, the message carries no result, as on failure.
        if (rsp != null && rsp.groupList != null) {
            // Subtracting one turns the page count into the last zero-based index: 3 pages give 2,
            // which matches the zero-based page held in the field.
            SearchGroupBean searchGroupBean = new SearchGroupBean(rsp.groupList, page, rsp.totalPageSize - 1, 0);
            LogUtil.d(tag, "onRequestSuccess " + rsp.groupList.size());
            sendMessage(getMessageWhat(), response.getResultCode(), 0, searchGroupBean);
        } else {
            sendMessage(getMessageWhat(), response.getResultCode(), 0, null);
        }
    }

    @Override
    public void onRequestFailed(ProtocolResponse response) {
        sendMessage(getMessageWhat(), response.getResultCode(), 0, null);
    }

    @Override
    public Class getResponseClass() {
        return TBodySearchGroupRsp.class;
    }
}
