package com.tencent.gamejoy.business.newsearch;

import TelreZo.TBodyCommPostSearchRsp;

import android.text.TextUtils;

import com.tencent.component.event.Observable;
import com.tencent.component.protocol.GameJoyProtocolManager;
import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolRequestListener;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;
import com.tencent.gamejoy.protocol.business.PostSearchRequest;

import java.util.ArrayList;

public class PostSearchManager extends Observable implements ProtocolRequestListener, SearchMergeable {

    private String pageContext = "";
    private static PostSearchManager instance = new PostSearchManager();
    private PostResultCache resultCache = new PostResultCache();

    /**
     * boardInfos and bangbangInfos come only from a first-page reply and are kept across later
     * pages. clear() sets them back to null.
     */
    public class PostResultCache {
        public int total = -1;
        public ArrayList items = new ArrayList();
        public ArrayList boardInfos = null;
        public ArrayList bangbangInfos = null;
        public boolean hasMore = false;

        public boolean hasTotal() {
            return total > 0;
        }

        /**
         * Also nulls the two info lists, so a first-page reply must set them again after clearing.
         */
        public void clear() {
            total = -1;
            items.clear();
            boardInfos = null;
            bangbangInfos = null;
            hasMore = false;
        };
    }

    private PostSearchManager() {
        super("PostSearch");
    }

    public static PostSearchManager getInstance() {
        return instance;
    }

    @Override
    public void onRequestSucessed(int uniseq, ProtocolRequest req, ProtocolResponse rsp) {

        PostSearchRequest r = (PostSearchRequest) req;
        if (r != null) {
            TBodyCommPostSearchRsp busiResponse = (TBodyCommPostSearchRsp) rsp.getBusiResponse();
            if (busiResponse != null) {
                // Taken before pageContext is overwritten; this flag decides between clearing the
                // cache and appending to it.
                boolean newSearch = TextUtils.isEmpty(pageContext) ? true : false;
                pageContext = busiResponse.context;
                // A null or empty server context becomes "", which ends paging and makes the next
                // reply a first page.
                if (TextUtils.isEmpty(pageContext)) {
                    pageContext = "";
                }
                ArrayList result = busiResponse.resultList;
                boolean hasMore = TextUtils.isEmpty(busiResponse.context) ? false : true;
                if (result != null) {
                    if (newSearch) {
                        clearResults();
                        // Assigned after clearResults(), because clear() nulls these lists.
                        resultCache.bangbangInfos = busiResponse.bangbangInfoList;
                        resultCache.boardInfos = busiResponse.boardInfoList;
                    }
                    resultCache.items.addAll(result);
                    resultCache.total = busiResponse.totalRecords;
                    resultCache.hasMore = hasMore;
                } else {
                    if (newSearch) {
                        clearResults();
                    }
                }
                notifyNormal(1, result, hasMore, newSearch, busiResponse.totalRecords, busiResponse.bangbangInfoList, busiResponse.boardInfoList);
            }
        }
    }

    /**
     * Reports whether the failed request was a first page, plus the result code.
     */
    @Override
    public void onRequestFailed(int uniseq, ProtocolRequest req, ProtocolResponse rsp) {
        PostSearchRequest r = (PostSearchRequest) req;
        if (r != null) {
            notifyNormal(2, TextUtils.isEmpty(pageContext), rsp.getResultCode());
        }
    }

    /**
     * Resets paging so the merged reply counts as a first page. The keyword comes from
     * SearchManager.
     */
    @Override
    public QQGameProtocolRequest createRequest() {
        pageContext = "";
        PostSearchRequest request = new PostSearchRequest(null, SearchManager.getInstance().getKeyword(), pageContext);
        request.setListener(PostSearchManager.this);
        return request;
    }

    /**
     * Requests the next page with the saved context; with "" this is page one again.
     */
    public void sendRequest() {
        PostSearchRequest request = new PostSearchRequest(null, SearchManager.getInstance().getKeyword(), pageContext);
        request.setListener(PostSearchManager.this);
        GameJoyProtocolManager.getInstance().sendRequest(request);
    }

    public PostResultCache getResultCache() {
        return resultCache;
    }

    public void clearResults() {
        resultCache.clear();
    }

    public void reset() {
        clearResults();
    }

}
