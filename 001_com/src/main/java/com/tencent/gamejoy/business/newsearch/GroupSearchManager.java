package com.tencent.gamejoy.business.newsearch;

import TelreZo.TBodyCommGroupSearchRsp;

import android.text.TextUtils;

import com.tencent.component.event.Observable;
import com.tencent.component.protocol.GameJoyProtocolManager;
import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolRequestListener;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;
import com.tencent.gamejoy.protocol.business.GroupSearchRequest;

import java.util.ArrayList;

public class GroupSearchManager extends Observable implements ProtocolRequestListener, SearchMergeable {

    private String pageContext = "";
    private static GroupSearchManager instance = new GroupSearchManager();
    private GroupResultCache resultCache = new GroupResultCache();

    /**
     * total stays -1 until a reply carries a result list. hasTotal() treats both -1 and 0 as
     * having no total.
     */
    public class GroupResultCache {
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

    private GroupSearchManager() {
        super("GroupSearch");
    }

    public static GroupSearchManager getInstance() {
        return instance;
    }

    @Override
    public void onRequestSucessed(int uniseq, ProtocolRequest req, ProtocolResponse rsp) {

        GroupSearchRequest r = (GroupSearchRequest) req;
        if (r != null) {
            TBodyCommGroupSearchRsp busiResponse = (TBodyCommGroupSearchRsp) rsp.getBusiResponse();
            if (busiResponse != null) {
                // Read before pageContext is replaced; otherwise a first reply would be appended
                // to stale items instead of clearing them.
                boolean newSearch = TextUtils.isEmpty(pageContext) ? true : false;
                pageContext = busiResponse.context;
                // A null or empty context from the server becomes "", which stops paging and makes
                // the next reply a first page.
                if (TextUtils.isEmpty(pageContext)) {
                    pageContext = "";
                }
                ArrayList result = busiResponse.resultList;
                // More pages exist only when the server returned a non-empty context.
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
     * Tells listeners whether the failure hit a first page, and passes the result code.
     */
    @Override
    public void onRequestFailed(int uniseq, ProtocolRequest req, ProtocolResponse rsp) {
        GroupSearchRequest r = (GroupSearchRequest) req;
        if (r != null) {
            notifyNormal(2, TextUtils.isEmpty(pageContext), rsp.getResultCode());
        }
    }

    /**
     * Resets paging so the merged search reply is handled as a first page for the current keyword.
     */
    @Override
    public QQGameProtocolRequest createRequest() {
        pageContext = "";
        GroupSearchRequest request = new GroupSearchRequest(null, SearchManager.getInstance().getKeyword(), pageContext);
        request.setListener(GroupSearchManager.this);
        return request;
    }

    /**
     * Pages forward with the saved context; with "" it re-requests the first page.
     */
    public void sendRequest() {
        GroupSearchRequest request = new GroupSearchRequest(null, SearchManager.getInstance().getKeyword(), pageContext);
        request.setListener(GroupSearchManager.this);
        GameJoyProtocolManager.getInstance().sendRequest(request);
    }

    public GroupResultCache getResultCache() {
        return resultCache;
    }

    public void clearResults() {
        resultCache.clear();
    }

    public void reset() {
        clearResults();
    }

}
