/*
 * Loads a paged news list for one game. requestData asks the messager for the page that starts at
 * the pending total. ListProxyCallback feeds the reply back into the RequestListProxy base: it
 * merges the messager's extras, sets whether more pages exist and advances the pending total. The
 * constructor picks the kind of messager once. Tag id, label and red user id are kept in fields
 * and read at every request, so they must be set before a page is requested.
 */
package com.tencent.gamemgc.model.newsmessage;

import android.content.Context;

import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.model.RequestListProxy;

import com.tencent.gamemgc.framework.base.BaseError;
import com.tencent.gamemgc.framework.dataaccess.pb.protomessager2.OnProtoMessagerListener;
import com.tencent.gamemgc.framework.dataaccess.pb.protomessager2.ProtoMessageRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 并行资讯
 *
 */
public class ParallelNewsListProxy extends RequestListProxy<NewsEntry> {

    /**
     * Picked in the constructor. The callback reads this object's result code, relay and extras
     * after each reply, so it must be the same instance that sent the request.
     */
    ParallelNewsPBMessager messager;

    private String gameId;

    boolean useCache = false;
    private int tagId;
    private String label;

    /**
     * A type of 1 selects StarNewsPBMessager and any other value selects ParallelNewsPBMessager.
     * gameId stays null when gameIdentity is null.
     */
    public ParallelNewsListProxy(Context context, GameIdentity gameIdentity, int type) {
        super(new ArrayList<NewsEntry>());
        if (gameIdentity != null) {
            gameId = "" + gameIdentity.getGameId();
        }
        if(type == 1){
            messager = new StarNewsPBMessager(context, gameIdentity);
        }else {
            messager = new ParallelNewsPBMessager(context, gameIdentity);
        }
    }
    public ParallelNewsListProxy(Context context, GameIdentity gameIdentity) {
        this(context, gameIdentity, 0);
    }

    @Override
    protected String getCachePrefix() {
        // Example: gameId "123" and tagId 5 give "NewsEntry_12305", so each game and tag pair gets
        // its own cache prefix.
        return String.format("%s_%s%02d", NewsEntry.class.getSimpleName(), gameId, tagId);
    }

    @Override
    protected String getKey(NewsEntry newsEntry) {
        // Id and article type are joined with no separator, so id "42" with type 3 gives the key
        // "423".
        return newsEntry.getId() + newsEntry.getArticleType();
    }

    @Override
    protected void requestData() {
        // Starts at the count already loaded, so the next page follows the entries held so far.
        sendRequest(getPendingTotal(), getPageSize());
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setUseCache(boolean useCache) {
        this.useCache = useCache;
    }

    /**
     * Returns the tag id, which sendRequest passes as the third request parameter.
     */
    public int isLoadingMore() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    /**
     * Returns the label, which is passed as the fourth request parameter and may be null.
     */
    public String rotatePendingTotal() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    private String redUserId;

    public String getRedUserId()  {
        return redUserId;
    }

    public void setRedUserId(String id)
    {
        redUserId = id;
    }

    /**
     * The argument order is start, size, tag id, label, red user id. The types are Long after
     * boxing, Integer, Integer, String, String. Both must match the casts in
     * ParallelNewsPBMessager.buildRequestData.
     */
    private void sendRequest(long start, int size) {
        ALog.debug("yonony", String.format("sendRequest:Cmd=%d,subCmd=%d,cursor=%d,tagId=%d,lable=%s", messager.getCommand(), messager.getSubCommand(), start, isLoadingMore(), rotatePendingTotal() == null ? "null" : rotatePendingTotal()));
        messager.sendRequest(new ListProxyCallback(this), start, size, isLoadingMore(), rotatePendingTotal(), getRedUserId());
    }

    /**
     * 资讯列表回包：成功时合并数据、推进游标，失败时通知加载失败
     */
    static class ListProxyCallback implements OnProtoMessagerListener<Object, List<NewsEntry>, Boolean> {
        /**
         * Typed to the base class so the second constructor can serve any RequestListProxy.
         */
        private final RequestListProxy<NewsEntry> proxy;
        private final ParallelNewsPBMessager messager;

        ListProxyCallback(ParallelNewsListProxy proxy) {
            this(proxy, proxy.messager);
        }

        ListProxyCallback(RequestListProxy<NewsEntry> proxy, ParallelNewsPBMessager messager) {
            this.proxy = proxy;
            this.messager = messager;
        }

        @Override
        public void onError(ProtoMessageRequest<Object, List<NewsEntry>, Boolean> request, BaseError ex) {
            // Passes the error code and message on unchanged.
            proxy.onLoadFailed(ex.getCode(), ex.getMessage());
        }

        @Override
        public void onResult(ProtoMessageRequest<Object, List<NewsEntry>, Boolean> request, Boolean rspStatus, List<NewsEntry> rspData) {
            // A null list with a zero result counts as an empty page rather than a failure. The
            // result code checked here is the one stored by the messager's last parse.
            if (rspData == null && messager.getResult() != 0) {
                proxy.onLoadFailed(messager.getResult(), null);
                return;
            }
            List<NewsEntry> entries = rspData != null ? rspData : new ArrayList<NewsEntry>();
            // The messager's extras map is never cleared, so keys from earlier replies stay and
            // are copied again.
            proxy.getExtraParams().putAll(messager.getExtras());
            // relay为0表示没有更多
            proxy.setHasMore(messager.getRelay() > 0 && entries.size() > 0);
            // 下次从本次请求的起点加上本次条数开始
            long start = request.getParams() != null && request.getParams().length > 0 ? (Long) request.getParams()[0] : 0;
            // Example: a request that started at 20 and returned 10 entries sets the pending total
            // to 30.
            proxy.setPendingTotal(start + entries.size());
            proxy.onDataLoaded(entries, false);
        }
    }
}
