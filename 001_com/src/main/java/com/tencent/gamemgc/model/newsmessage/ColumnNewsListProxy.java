/*
 * Pages through one column's news list by sending a request through the messager and handing it a
 * new ColumnNewsListCallback built on this proxy and its messager. The column id and name stay 0
 * and null until their setters run, and both go into the request and the cache prefix.
 */
package com.tencent.gamemgc.model.newsmessage;

import android.content.Context;

import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.model.RequestListProxy;

import java.util.ArrayList;

/**
 * 专栏数据代理
 *
 */
public class ColumnNewsListProxy extends RequestListProxy<NewsEntry> {

    boolean			loaded2 = false;

    ColumnNewsPBMessager messager;
    private String identityKey;
    private int columnId;
    private String columnName;

    public ColumnNewsListProxy(Context context, GameIdentity i) {
        super(new ArrayList<NewsEntry>());
        messager = new ColumnNewsPBMessager(context, i);

        if(null != i) {
            identityKey = "" + i.getGameId();
        }
    }

    @Override
    protected String getCachePrefix() {
        // For game id 1001, name "hot" and id 5 this gives "NewsEntry_1001hot05". %02d pads ids
        // below 10 to two digits, and an unset name or a missing game identity prints as "null".
        return String.format("%s_%s%s%02d", NewsEntry.class.getSimpleName(), identityKey, columnName, columnId);
    }

    @Override
    protected String getKey(NewsEntry item) {
        // Joins the id and article type as text, so id "abc" with type 3 gives "abc3".
        return item.getId() + item.getArticleType();
    }

    @Override
    protected void requestData() {
        // Starts at the parent's pending total and asks for one page size of items.
        requestList(getPendingTotal(), getPageSize());
    }

    public void setColumnId(int columnId) {
        this.columnId = columnId;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    /**
     * isLoadingMore returns the column id and rotatePendingTotal returns the column name;
     * requestList reads both values through these methods.
     */
    public int isLoadingMore() {
        return columnId;
    }

    public String rotatePendingTotal() {
        return columnName;
    }

    private void requestList(long fromIndex, int reqNum) {

            ALog.log("newsdev|ColumnNewsListProxy", rotatePendingTotal() + " ColumnId:" + isLoadingMore() + " FromIndex:" + fromIndex
                    + " ReqNum:" + reqNum);
            // The arguments go in the order column id, start index, count, name, which is the
            // order buildRequestData reads its params. fromIndex stays a long, so it boxes to the
            // Long that method casts to.
            messager.sendRequest(new ColumnNewsListCallback(this), isLoadingMore(), fromIndex,
                    reqNum, rotatePendingTotal());
    }

    static class ColumnNewsListCallback extends ParallelNewsListProxy.ListProxyCallback {
        ColumnNewsListCallback(ColumnNewsListProxy proxy) {
            super(proxy, proxy.messager);
        }
    }
}
