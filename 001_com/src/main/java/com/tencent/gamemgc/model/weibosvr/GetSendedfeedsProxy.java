/*
 * Pages through the feeds sent for one target, named by a type and an id, fetching each page from
 * the weibo server and keeping a copy of the first page in the cache. Callers start with refresh
 * or with loadMore. refresh may first replay the cached first page through the callback and then
 * always asks for page one. loadMore asks for the page at the current begin index. onResult
 * decodes each page into the shared Param: it rebuilds or appends to the lists, caches page one,
 * moves begin to the server's next index and reports the Param. The ready flag is cleared when a
 * request is sent and set again on a successful result or in onRequestFailed.
 */
package com.tencent.gamemgc.model.weibosvr;

import com.squareup.wire1.Wire;
import com.tencent.gamemgc.common.cache.Cache;
import com.tencent.gamemgc.common.util.ZipUtils;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.model.commentsvr.BaseProxy;
import com.tencent.mgcproto.weibosvr.FeedItem;
import com.tencent.mgcproto.weibosvr.GetSendedFeedsReq;
import com.tencent.mgcproto.weibosvr.GetSendedFeedsRsp;
import com.tencent.mgcproto.weibosvr.GetTimeLineRsp;
import com.tencent.mgcproto.weibosvr.weibosvr_cmd_types;
import com.tencent.mgcproto.weibosvr.weibosvr_subcmd_types;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 拉取自己发表的信息流
 * 
 */
public class GetSendedfeedsProxy extends BaseProxy<GetSendedfeedsProxy.Param, GetSendedFeedsRsp> {
    /**
     * Passed to the base class on every send, and also called directly by refresh to deliver
     * cached items before the network reply.
     */
    private BaseProxy.Callback<Param> userCallback;
    /** 默认用户自己的id */
    private int userId = 0;
    /** 是否拉完所有数据 */
    private boolean finished = false;
    /** 是否就绪,即是否非频繁请求 */
    private volatile boolean ready = true;

    public GetSendedfeedsProxy() {
        super(GetSendedFeedsRsp.class);
    }

    /** 加载数据缓存 */
    private List<FeedItemParcel> cachedTimeList;
    /**
     * Kept apart from param.timeList and param.tranList, so pages appended to the Param lists
     * later do not change what was cached for the first page.
     */
    private List<FeedItemParcel> cachedTranList;

    /**
     * Only this constructor creates the Param and the lists, which refresh, loadMore and onResult
     * rely on; the no-argument constructor sets none of them. begin is left null, which longOr
     * reads as 0, so the first request is for page one.
     */
    public GetSendedfeedsProxy(int userId, int dstType, String dstId, BaseProxy.Callback<Param> callback) {
        super(GetSendedFeedsRsp.class);
        this.userId = userId;
        this.param = new Param();
        param.userInfo = new UserSybInfoParcel(this.userId);
        param.dstType = dstType;
        param.dstId = dstId;
        userCallback = callback;

        param.timeList = new ArrayList<FeedItemParcel>();
        param.tranList = new ArrayList<FeedItemParcel>();

        cachedTimeList = new ArrayList<FeedItemParcel>();
        cachedTranList = new ArrayList<FeedItemParcel>();
    }

    public void doRequest() {
        // Clearing ready before sending lets isReady report the request as pending. mMaxTime
        // records the index this page was requested from, with a null begin counted as 0, so a
        // callback can tell a refresh (0) from a load more.
        ready = false;
        param.mMaxTime = longOr(param.begin, 0L);
        super.send(this.userCallback, this.param);
    }

    public boolean isReady() {
        return ready;
    }

    /** 是否允许拉取更多数据 */
    public boolean hasMore() {
        return !finished;
    }

    /** 是否允许从本地加载数据 */
    public boolean refresh(boolean allow) {
        if (allow) {
            if (null == param.timeList || param.timeList.size() <= 0) {
                String dstKey = param.dstType + "_" + param.dstId;
                Cache cache = Cache.Factory.getInstance();
                Object timeCache = cache.get(dstKey + "_timelist");
                Object tranCache = cache.get(dstKey + "_tranlist");
                if (null != timeCache) {
                    // The cast relies on the value having been stored by saveToCache under the
                    // same key.
                    List<FeedItemParcel> timeList = (List<FeedItemParcel>) timeCache;
                    if (null != timeList && timeList.size() > 0) {
                        param.timeList.addAll(timeList);
                    }
                }
                if (null != tranCache) {
                    List<FeedItemParcel> transList = (List<FeedItemParcel>) tranCache;
                    if (null != transList && transList.size() > 0) {
                        param.tranList.addAll(transList);
                    }
                }
            }
            if (null != param.timeList && param.timeList.size() > 0) {
                if (null != userCallback) {
                    param.mMaxTime = 0L;
                    param.mFeedList = param.timeList;
                    userCallback.onSuccess(param);
                }
            }
        }
        // Resetting begin makes doRequest ask for page one even after loadMore calls have moved it
        // forward.
        param.begin = 0L;
        doRequest();
        return true;
    }

    /**
     * Requests from the current begin. hasMore tells whether the server reported a further page.
     */
    public boolean loadMore() {
        doRequest();
        return true;
    }

    /**
     * Copies both lists into the instance lists and stores those under dstType_dstId plus
     * "_timelist" and "_tranlist", the same keys refresh reads.
     */
    private void saveToCache(int dstType, String dstId, List<FeedItemParcel> timeList,
            List<FeedItemParcel> tranList) {
        cachedTimeList.clear();
        cachedTranList.clear();
        cachedTimeList.addAll(timeList);
        cachedTranList.addAll(tranList);

        String dstKey = dstType + "_" + dstId;
        Cache cache = Cache.Factory.getInstance();
        cache.put(dstKey + "_timelist", cachedTimeList);
        cache.put(dstKey + "_tranlist", cachedTranList);
    }

    @Override
    protected int getCmd() {
        return weibosvr_cmd_types.CMD_WEIBOSVR.getValue();
    }

    @Override
    protected int getSubCmd() {
        return weibosvr_subcmd_types.SUBCMD_GET_SENDED_FEEDS.getValue();
    }

    @Override
    protected byte[] transformResponse(byte[] rsp) throws IOException {
        // The whole body, from offset 0 over its full length, is decompressed before it is
        // decoded.
        return ZipUtils.decompress(rsp, 0, rsp.length);
    }

    @Override
    protected byte[] buildRequest(Param parma, String verifyData) {
        GetSendedFeedsReq.Builder requestBuilder = new GetSendedFeedsReq.Builder();
        requestBuilder.uid(toByteString(parma.userInfo.getUuid()));
        requestBuilder.usi(parma.userInfo.toUserSybInfo());
        requestBuilder.dst_type = parma.dstType;
        requestBuilder.dst_uid(toByteString(parma.dstId));
        // begin may still be null on the first request; it is copied to the builder field as is.
        requestBuilder.begin = parma.begin;
        return requestBuilder.build().toByteArray();
    }

    @Override
    protected void onResult(GetSendedFeedsRsp response) {
        // A non-OK result is logged and passed to notifyFailure without touching the lists or
        // begin.
        Integer result = response.result;
        if (!result.equals(Callback.CODE_OK)) {
            String errmsg = toUtf8String(response.errmsg);
            ALog.d(getLogTag(),
                    String.format("onResult. error = {code = %d, msg = %s}", result, errmsg));
            notifyFailure(result, errmsg);
        } else {
            // Absent is_finish and next fields fall back to the protocol defaults.
            param.finished = Wire.get(response.is_finish, GetTimeLineRsp.DEFAULT_IS_FINISH).intValue();
            param.next = Wire.get(response.next, GetTimeLineRsp.DEFAULT_NEXT);
            // begin still holds the index requested for this reply, because it is only advanced
            // further below. That order lets a page-one reply replace the lists and be cached,
            // while later pages are appended.
            if (longOr(param.begin, 0L) == 0) { // 请求的是第一页
                param.timeList = null;
                param.tranList = null;
                param.timeList = new ArrayList<FeedItemParcel>();
                param.tranList = new ArrayList<FeedItemParcel>();
            }
            // mFeedList gets only this page's time items, while timeList accumulates every page
            // since the last page one. Items that fromFeedItem turns into null are skipped in
            // both.
            param.mFeedList = new ArrayList<FeedItemParcel>();
            List<FeedItem> timeList = Wire.get(response.time_list, GetTimeLineRsp.DEFAULT_TIME_LIST);
            for (int i = 0; i < timeList.size(); i++) {
                FeedItem item = timeList.get(i);
                FeedItemParcel feed = FeedItemParcel.fromFeedItem(item);
                if (null != feed) {
                    param.timeList.add(feed);
                    param.mFeedList.add(feed);
                }
            }
            List<FeedItem> tranList = Wire.get(response.tran_list, GetTimeLineRsp.DEFAULT_TRAN_LIST);
            for (int i = 0; i < tranList.size(); i++) {
                FeedItem item = tranList.get(i);
                FeedItemParcel tran = FeedItemParcel.fromFeedItem(item);
                if (null != tran) {
                    param.tranList.add(tran);
                }
            }

            // 拉第一页时，保存到缓存
            if (longOr(param.begin, 0L) == 0) {
                saveToCache(param.dstType, param.dstId, param.timeList, param.tranList);
            }

            // Example: a reply to begin 0 with is_finish 0 and next 20 sets begin to 20 and
            // mHasMore true, so the next loadMore asks from 20. A reply with is_finish 1 sets
            // begin back to 0 and mHasMore false.
            if (param.finished != 0) {
                finished = true;
                param.begin = 0L;
            } else {
                param.begin = param.next;
                finished = false;
            }
            param.mHasMore = !finished;
            ready = true;

            ALog.b(getLogTag(), String.format("onResult. new feed = %s", param));
            this.callback.onSuccess(param);
        }
    }

    @Override
    protected void onRequestFailed() {
        ready = true;
    }

    /**
     * 失败时带上本次请求的参数通知，调用方据mMaxTime区分刷新与加载更多
     */
    @Override
    protected void notifyFailure(Integer code, String msg) {
        // Sends only ERROR_OCCURRED with the current Param; code and msg are not passed on.
        // mMaxTime in the Param shows which kind of request failed.
        callback.onNotify(NotifyType.ERROR_OCCURRED, param, null, null);
    }

    /**
     * Carries the inputs (userInfo, dstType, dstId, begin) and the results written by onResult on
     * one object that is reused for every request.
     */
    public class Param {
        /** 本人的uid信息 */
        public UserSybInfoParcel userInfo;
        /** 用户类型 */
        public int dstType;

        /** 用户id */
        public String dstId;

        /** 是否拉完 */
        int finished;
        /** 下一页索引 */
        Long next;

        /** 开始拉取索引 */
        public Long begin;
        /** 传回来的信息 */
        public List<FeedItemParcel> timeList;
        /** 传回来的转发 */
        public List<FeedItemParcel> tranList;
        /** 本次回调的这一页feed */
        public List<FeedItemParcel> mFeedList;
        /** 本页请求的起始索引，0为第一页(刷新) */
        public long mMaxTime;
        /** 是否还有下一页 */
        public boolean mHasMore;

        @Override
        public String toString() {
            return String
                    .format(
                            "{user_syb_info = %s, dsttype = %d, dst_id = %s, finished = %d, next  = %d, begin = %d}",
                            userInfo, dstType, dstId, finished, next, begin);
        }
    }

}
