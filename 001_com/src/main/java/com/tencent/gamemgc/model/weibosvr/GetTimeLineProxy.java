/*
 * Fetches a group's timeline page by page from the weibo server and keeps the first page in a
 * cache keyed by the group id. refresh can hand cached items to the caller straight away and then
 * asks for page one. loadMore asks for the page at the current begin index. Each successful
 * onResult fills the shared Param: on page one it rebuilds the lists and caches them, otherwise it
 * appends to them. It then moves begin to the server's next index and calls back. The ready flag
 * goes false when a request is sent and true again on a successful result or in onRequestFailed.
 */
package com.tencent.gamemgc.model.weibosvr;

import com.squareup.wire1.Wire;
import com.tencent.gamemgc.common.cache.Cache;
import com.tencent.gamemgc.common.util.ZipUtils;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.model.commentsvr.BaseProxy;
import com.tencent.mgcproto.weibosvr.FeedItem;
import com.tencent.mgcproto.weibosvr.GetTimeLineReq;
import com.tencent.mgcproto.weibosvr.GetTimeLineRsp;
import com.tencent.mgcproto.weibosvr.weibosvr_cmd_types;
import com.tencent.mgcproto.weibosvr.weibosvr_subcmd_types;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 拉取信息
 * 
 * 
 */
public class GetTimeLineProxy extends BaseProxy<GetTimeLineProxy.Param, GetTimeLineRsp> {
    /**
     * Used for every send and invoked directly when refresh replays cached items.
     */
    private BaseProxy.Callback<Param> userCallback;
    /** 默认用户自己的id */
    private int userId = 0;
    /** 是否拉完所有数据 */
    private boolean finished = false;
    /** 是否就绪,即是否非频繁请求 */
    private volatile boolean ready = true;

    public GetTimeLineProxy() {
        super(GetTimeLineRsp.class);
    }

    /** 加载数据缓存 */
    private List<FeedItemParcel> cachedTimeList;
    /**
     * Separate copies, so items appended to param.timeList by later pages do not alter the cached
     * first page.
     */
    private List<FeedItemParcel> cachedTranList;

    /**
     * groupId is used both in the request and as the cache key. begin starts null and longOr reads
     * it as 0, so the first request is page one. The no-argument constructor creates no Param or
     * lists.
     */
    public GetTimeLineProxy(int userId, String groupId, Callback<Param> callback) {
        super(GetTimeLineRsp.class);
        this.userId = userId;
        this.param = new Param();
        param.userInfo = new UserSybInfoParcel(this.userId);
        param.groupId = groupId;
        userCallback = callback;

        param.timeList = new ArrayList<FeedItemParcel>();
        param.tranList = new ArrayList<FeedItemParcel>();

        cachedTimeList = new ArrayList<FeedItemParcel>();
        cachedTranList = new ArrayList<FeedItemParcel>();
    }

    public void doRequest() {
        // mMaxTime keeps the start index of the page being asked for, with 0 meaning a refresh, so
        // callbacks and failures can be told apart.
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
                String dstKey = param.groupId;
                Cache cache = Cache.Factory.getInstance();
                Object timeCache = cache.get(dstKey + "_timelist");
                Object tranCache = cache.get(dstKey + "_tranlist");
                if (null != timeCache) {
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
        // Moves paging back to the start regardless of earlier loadMore calls.
        param.begin = 0L;
        doRequest();
        return true;
    }

    /**
     * Uses whatever begin the last reply left; hasMore reports whether the server said more pages
     * remain.
     */
    public boolean loadMore() {
        doRequest();
        return true;
    }

    /**
     * Refills the two instance lists with copies and stores them under the keys refresh reads
     * back.
     */
    private void saveToCache(String groupId, List<FeedItemParcel> timeList, List<FeedItemParcel> tranList) {
        cachedTimeList.clear();
        cachedTranList.clear();
        cachedTimeList.addAll(timeList);
        cachedTranList.addAll(tranList);

        String dstKey = groupId;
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
        return weibosvr_subcmd_types.SUBCMD_GET_TIME_LINE.getValue();
    }

    @Override
    protected byte[] transformResponse(byte[] rsp) throws IOException {
        // Decompresses the full response body before it is parsed.
        return ZipUtils.decompress(rsp, 0, rsp.length);
    }

    @Override
    protected byte[] buildRequest(Param parma, String verifyData) {
        GetTimeLineReq.Builder timeLineBuilder = new GetTimeLineReq.Builder();
        timeLineBuilder.uid(toByteString(parma.userInfo.getUuid()));
        timeLineBuilder.usi(parma.userInfo.toUserSybInfo());
        timeLineBuilder.group_id(toByteString(parma.groupId));
        // A null begin is sent as null, and longOr treats it as the first page on the reply side.
        timeLineBuilder.begin = parma.begin;
        return timeLineBuilder.build().toByteArray();
    }

    @Override
    protected void onResult(GetTimeLineRsp response) {
        Integer result = response.result;
        // Errors are logged and reported through notifyFailure; the lists, begin and finished stay
        // as they were.
        if (!result.equals(Callback.CODE_OK)) {
            String errmsg = toUtf8String(response.errmsg);
            ALog.d(getLogTag(),
                    String.format("onResult. error = {code = %d, msg = %s}", result, errmsg));
            notifyFailure(result, errmsg);
        } else {
            param.finished = Wire.get(response.is_finish, GetTimeLineRsp.DEFAULT_IS_FINISH).intValue();
            param.next = Wire.get(response.next, GetTimeLineRsp.DEFAULT_NEXT);
            // Checked before begin is advanced below, so it reflects the index this reply answers.
            // Page one discards earlier items; later pages append to them.
            if (longOr(param.begin, 0L) == 0) { // 请求的是第一页
                param.timeList = null;
                param.tranList = null;
                param.timeList = new ArrayList<FeedItemParcel>();
                param.tranList = new ArrayList<FeedItemParcel>();
            }
            // Fresh list per reply holding only this page's converted time items; null conversions
            // are dropped.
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
                saveToCache(param.groupId, param.timeList, param.tranList);
            }

            // For example, is_finish 0 with next 40 sets begin to 40 and mHasMore true. Any
            // nonzero is_finish marks the timeline finished and resets begin to 0.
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
        // Only ERROR_OCCURRED and the Param are passed on. The caller reads mMaxTime to know
        // whether a refresh or a load more failed.
        callback.onNotify(NotifyType.ERROR_OCCURRED, param, null, null);
    }

    /**
     * The same object carries the request inputs and every result written by onResult, across all
     * requests of this proxy.
     */
    public class Param {
        /** 本人的uid信息 */
        public UserSybInfoParcel userInfo;
        /** 组id */
        public String groupId;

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
                            "{user_syb_info = %s, group_id = %s, finished = %d, next  = %d, begin = %d}",
                            userInfo, groupId, finished, next, begin);
        }
    }
}
