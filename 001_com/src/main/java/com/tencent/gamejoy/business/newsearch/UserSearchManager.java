package com.tencent.gamejoy.business.newsearch;

import TelreZo.TBodyCommUserSearchRsp;

import android.text.TextUtils;

import com.tencent.component.event.Observable;
import com.tencent.component.protocol.GameJoyProtocolManager;
import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolRequestListener;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;
import com.tencent.gamejoy.protocol.business.UserSearchRequest;

import java.util.ArrayList;

public class UserSearchManager extends Observable implements ProtocolRequestListener, SearchMergeable {

    private String pageContext = "";
    private static UserSearchManager instance = new UserSearchManager();
    private UserResultCache resultCache = new UserResultCache();

    /**
     * total is -1 until a reply with a result list arrives. hasTotal() is false for -1 and for 0.
     */
    public class UserResultCache {
        public int total = -1;
        public ArrayList items = new ArrayList();
        public boolean hasMore = false;

        public boolean hasTotal() {
            return total > 0;
        }

        public void clear() {
            total = -1;
            items.clear();
            hasMore = false;
        };
    }

    private UserSearchManager() {
        super("UserSearch");
    }

    public static UserSearchManager getInstance() {
        return instance;
    }

    @Override
    public void onRequestSucessed(int uniseq, ProtocolRequest req, ProtocolResponse rsp) {

        UserSearchRequest r = (UserSearchRequest) req;
        if (r != null) {
            TBodyCommUserSearchRsp busiResponse = (TBodyCommUserSearchRsp) rsp.getBusiResponse();
            if (busiResponse != null) {
                // Must be evaluated before pageContext changes. A first page clears the cached
                // users, and later pages append.
                boolean newSearch = TextUtils.isEmpty(pageContext) ? true : false;
                pageContext = busiResponse.context;
                // A null or empty context becomes "", which ends paging and makes the next reply a
                // first page.
                if (TextUtils.isEmpty(pageContext)) {
                    pageContext = "";
                }
                ArrayList result = busiResponse.resultList;
                // hasMore depends only on whether the server returned a non-empty context.
                boolean hasMore = TextUtils.isEmpty(busiResponse.context) ? false : true;
                if (result != null) {
                    if (newSearch) {
                        clearResults();
                    }
                    resultCache.items.addAll(result);
                    resultCache.total = busiResponse.totalRecords;
                    resultCache.hasMore = hasMore;
                } else {
                    if (newSearch) {
                        clearResults();
                    }
                }
                notifyNormal(1, result, hasMore, newSearch, busiResponse.totalRecords);
            }
        }
    }

    /**
     * Passes whether the failed request was a first page, plus the result code.
     */
    @Override
    public void onRequestFailed(int uniseq, ProtocolRequest req, ProtocolResponse rsp) {
        UserSearchRequest r = (UserSearchRequest) req;
        if (r != null) {
            notifyNormal(2, TextUtils.isEmpty(pageContext), rsp.getResultCode());
        }
    }

    /**
     * Clearing pageContext makes the merged search reply a first page for the current keyword.
     */
    @Override
    public QQGameProtocolRequest createRequest() {
        pageContext = "";
        UserSearchRequest request = new UserSearchRequest(null, SearchManager.getInstance().getKeyword(), pageContext);
        request.setListener(UserSearchManager.this);
        return request;
    }

    /**
     * Uses the saved context for the next page; if it is "", page one is fetched again.
     */
    public void sendRequest() {
        UserSearchRequest request = new UserSearchRequest(null, SearchManager.getInstance().getKeyword(), pageContext);
        request.setListener(UserSearchManager.this);
        GameJoyProtocolManager.getInstance().sendRequest(request);
    }

    public UserResultCache getResultCache() {
        return resultCache;
    }

    public void clearResults() {
        resultCache.clear();
    }

    public void reset() {
        clearResults();
    }

}
