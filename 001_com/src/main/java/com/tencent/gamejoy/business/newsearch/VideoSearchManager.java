package com.tencent.gamejoy.business.newsearch;

import TelreZo.TBodyCommVideoSearchRsp;

import android.text.TextUtils;

import com.tencent.component.event.Observable;
import com.tencent.component.protocol.GameJoyProtocolManager;
import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolRequestListener;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;
import com.tencent.gamejoy.protocol.business.VideoSearchRequest;

import java.util.ArrayList;

public class VideoSearchManager extends Observable implements ProtocolRequestListener, SearchMergeable {

    private String pageContext = "";
    private static VideoSearchManager instance = new VideoSearchManager();
    private VideoResultCache resultCache = new VideoResultCache();

    /**
     * total is -1 until a reply with a result list arrives. hasTotal() counts only values above 0.
     */
    public class VideoResultCache {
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

    private VideoSearchManager() {
        super("VideoSearch");
    }

    public static VideoSearchManager getInstance() {
        return instance;
    }

    @Override
    public void onRequestSucessed(int uniseq, ProtocolRequest req, ProtocolResponse rsp) {

        VideoSearchRequest r = (VideoSearchRequest) req;
        if (r != null) {
            TBodyCommVideoSearchRsp busiResponse = (TBodyCommVideoSearchRsp) rsp.getBusiResponse();
            if (busiResponse != null) {
                // Captured before pageContext is replaced, so a first reply clears the old videos
                // instead of appending to them.
                boolean newSearch = TextUtils.isEmpty(pageContext) ? true : false;
                pageContext = busiResponse.context;
                // A null or empty server context becomes "", which stops paging and resets the
                // next reply to a first page.
                if (TextUtils.isEmpty(pageContext)) {
                    pageContext = "";
                }
                ArrayList result = busiResponse.resultList;
                // More pages are signalled only by a non-empty context from the server.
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
     * Reports whether the failed request was a first page, along with the result code.
     */
    @Override
    public void onRequestFailed(int uniseq, ProtocolRequest req, ProtocolResponse rsp) {
        VideoSearchRequest r = (VideoSearchRequest) req;
        if (r != null) {
            notifyNormal(2, TextUtils.isEmpty(pageContext), rsp.getResultCode());
        }
    }

    /**
     * Resets paging so the merged reply is treated as a first page for SearchManager's keyword.
     */
    @Override
    public QQGameProtocolRequest createRequest() {
        pageContext = "";
        VideoSearchRequest request = new VideoSearchRequest(null, SearchManager.getInstance().getKeyword(), pageContext);
        request.setListener(VideoSearchManager.this);
        return request;
    }

    /**
     * Continues from the saved context; with "" it asks for the first page again.
     */
    public void sendRequest() {
        VideoSearchRequest request = new VideoSearchRequest(null, SearchManager.getInstance().getKeyword(), pageContext);
        request.setListener(VideoSearchManager.this);
        GameJoyProtocolManager.getInstance().sendRequest(request);
    }

    public VideoResultCache getResultCache() {
        return resultCache;
    }

    public void clearResults() {
        resultCache.clear();
    }

    public void reset() {
        clearResults();
    }

}
