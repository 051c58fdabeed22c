package com.tencent.gamejoy.business.newsearch;

import TelreZo.TBodyCommGameSearchRsp;

import android.text.TextUtils;

import com.tencent.component.event.Observable;
import com.tencent.component.protocol.GameJoyProtocolManager;
import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolRequestListener;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;
import com.tencent.gamejoy.protocol.business.GameSearchRequest;

import java.util.ArrayList;

/**
 * Holds one paging state per process. An empty pageContext makes the next reply count as a first
 * page. createRequest starts over, and sendRequest fetches the next page with the saved context.
 */
public class GameSearchManager extends Observable implements ProtocolRequestListener, SearchMergeable {

    private String pageContext = "";
    private static GameSearchManager instance = new GameSearchManager();
    private GameResultCache resultCache = new GameResultCache();

    /**
     * total stays -1 until a reply with a result list arrives. hasTotal() is false for both -1 and
     * 0.
     */
    public class GameResultCache {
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

    private GameSearchManager() {
        super("GameSearch");
    }

    public static GameSearchManager getInstance() {
        return instance;
    }

    @Override
    public void onRequestSucessed(int uniseq, ProtocolRequest req, ProtocolResponse rsp) {
        GameSearchRequest r = (GameSearchRequest) req;
        if (r != null) {
            TBodyCommGameSearchRsp busiResponse = (TBodyCommGameSearchRsp) rsp.getBusiResponse();
            if (busiResponse != null) {
                // Must be computed before pageContext is overwritten, or every reply would look
                // like a later page. A first page clears old items, and later pages append to
                // them.
                boolean newSearch = TextUtils.isEmpty(pageContext) ? true : false;
                pageContext = busiResponse.context;
                // A null or empty server context becomes "". That ends paging and turns the next
                // reply into a first page again.
                if (TextUtils.isEmpty(pageContext)) {
                    pageContext = "";
                }
                ArrayList result = busiResponse.resultList;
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
     * Reports whether the failed request was a first page (no saved context), together with the
     * result code.
     */
    @Override
    public void onRequestFailed(int uniseq, ProtocolRequest req, ProtocolResponse rsp) {
        GameSearchRequest r = (GameSearchRequest) req;
        if (r != null) {
            notifyNormal(2, TextUtils.isEmpty(pageContext), rsp.getResultCode());
        }

    }

    /**
     * Clearing pageContext makes the reply a first page. SearchManager sends this request inside a
     * merged request.
     */
    @Override
    public QQGameProtocolRequest createRequest() {
        pageContext = "";
        GameSearchRequest request = new GameSearchRequest(null, SearchManager.getInstance().getKeyword(), pageContext);
        request.setListener(GameSearchManager.this);
        return request;
    }

    /**
     * Uses the saved context, so it fetches the next page only after a reply stored a non-empty
     * one; with "" it asks for page one again.
     */
    public void sendRequest() {
        GameSearchRequest request = new GameSearchRequest(null, SearchManager.getInstance().getKeyword(), pageContext);
        request.setListener(GameSearchManager.this);
        GameJoyProtocolManager.getInstance().sendRequest(request);
    }

    public GameResultCache getResultCache() {
        return resultCache;
    }

    public void clearResults() {
        resultCache.clear();
    }

    public void reset() {
        clearResults();
    }

}
