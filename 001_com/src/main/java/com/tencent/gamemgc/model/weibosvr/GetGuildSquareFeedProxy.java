/*
 * Loads the guild square feed page by page and shows a cached first page before the server
 * answers. loadFirstPage and loadMore both go through requestData, which sends the shared Param
 * with its begin cursor. onResult converts both lists from the unzipped response, moves begin
 * forward and stores the first page in Cache. The Param is reused across calls: timeList and
 * tranList grow over the pages, while mFeedList holds only the latest page.
 */
package com.tencent.gamemgc.model.weibosvr;

import com.squareup.wire1.Wire;
import com.tencent.gamemgc.common.cache.Cache;
import com.tencent.gamemgc.common.util.ZipUtils;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.model.commentsvr.BaseProxy;
import com.tencent.mgcproto.weibosvr.GetGuildSquareFeedsReq;
import com.tencent.mgcproto.weibosvr.GetGuildSquareFeedsRsp;
import com.tencent.mgcproto.weibosvr.GetTimeLineRsp;
import com.tencent.mgcproto.weibosvr.weibosvr_cmd_types;
import com.tencent.mgcproto.weibosvr.weibosvr_subcmd_types;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GetGuildSquareFeedProxy extends BaseProxy<GetGuildSquareFeedProxy.Param, GetGuildSquareFeedsRsp> {
    /**
     * Used only to build the Param's user info.
     */
    private int userId = 0;
    private boolean finished = false;
    /**
     * Listener passed to send; loadFirstPage also hands cached data to it directly.
     */
    private Callback<Param> callback8;
    //cached first page
    private List<FeedItemParcel> timeListCache;
    private List<FeedItemParcel> tranListCache;
    //no request in flight
    private volatile boolean ready = true;

    /**
     * Sets none of the fields that the two-argument constructor prepares; param, the lists and
     * callback8 stay unset.
     */
    public GetGuildSquareFeedProxy() {
        super(GetGuildSquareFeedsRsp.class);
    }

    /**
     * @param userId   id used for the user syb info
     * @param callback receives cached and loaded feeds
     */
    public GetGuildSquareFeedProxy(int userId, Callback<Param> callback) {
        super(GetGuildSquareFeedsRsp.class);
        this.userId = userId;
        this.param = new Param();
        this.param.userSybInfo = new UserSybInfoParcel(this.userId);
        this.callback8 = callback;
        this.param.timeList = new ArrayList<>();
        this.param.tranList = new ArrayList<>();
        this.timeListCache = new ArrayList<>();
        this.tranListCache = new ArrayList<>();

    }

    /**
     * mMaxTime records the cursor of this request, which is 0 when begin is null or 0, so the
     * callback can tell a refresh from a further page.
     */
    public void requestData() {
        ready = false;
        param.mMaxTime = longOr(param.begin, 0L);
        super.send(callback8, this.param);
    }

    public boolean isReady() {
        return ready;
    }

    public boolean hasMore() {
        return !finished;
    }

    /**
     * With bForce and nothing loaded yet, the cached lists are copied into param and, if the time
     * list is non-empty, delivered at once with mMaxTime 0. Page one is then requested anyway, so
     * one refresh can reach onSuccess twice. Always returns true.
     */
    public boolean loadFirstPage(boolean bForce) {

        if (bForce) {
            if (param.timeList == null || param.timeList.size() <= 0) {//nothing loaded yet, fill from cache
                Cache cache = Cache.Factory.getInstance();
                Object timeList = cache.get("xdguildsquare" + "_timelist");
                Object tranList = cache.get("xdguildsquare" + "_tranlist");

                if (timeList != null) {
                    List<FeedItemParcel> listTmpTimeList = (List<FeedItemParcel>) timeList;
                    if (listTmpTimeList != null && listTmpTimeList.size() > 0) {
                        param.timeList.addAll(listTmpTimeList);
                    }
                }
                if (tranList != null) {
                    List<FeedItemParcel> listTmpTranList = (List<FeedItemParcel>) tranList;
                    if (listTmpTranList != null && listTmpTranList.size() > 0) {
                        param.tranList.addAll(listTmpTranList);
                    }
                }

            }
            if (param.timeList != null && param.timeList.size() > 0) {//if cached data is not empty
                if (callback8 != null) {
                    param.mMaxTime = 0L;
                    // mFeedList is set to the same list object as timeList here, not to a copy.
                    param.mFeedList = param.timeList;
                    callback8.onSuccess(this.param);
                }
            }
        }


        param.begin = 0L;// reload page1
        requestData();

        return true;
    }

    public boolean loadMore() {
        requestData();
        return true;
    }

    /**
     * Copies the entries into the proxy's own lists, so pages later appended to param.timeList do
     * not grow the cached entries. The keys match the ones loadFirstPage reads.
     */
    private void saveToCache(List<FeedItemParcel> timeList, List<FeedItemParcel> tranList) {

        timeListCache.clear();
        tranListCache.clear();

        timeListCache.addAll(timeList);
        tranListCache.addAll(tranList);

        Cache cache = Cache.Factory.getInstance();
        cache.put("xdguildsquare" + "_timelist", timeListCache);
        cache.put("xdguildsquare" + "_tranlist", tranListCache);
    }

    @Override
    protected int getCmd() {
        return weibosvr_cmd_types.CMD_WEIBOSVR.getValue();
    }

    @Override
    protected int getSubCmd() {
        return weibosvr_subcmd_types.SUBCMD_GET_GUILD_SQUARE_FEEDS.getValue();
    }

    @Override
    protected byte[] transformResponse(byte[] rsp) throws IOException {
        // The response body is unzipped before protobuf parsing.
        return ZipUtils.unzip(rsp, 0, rsp.length);
    }

    @Override
    protected byte[] buildRequest(Param param, String spid) {
        GetGuildSquareFeedsReq.Builder builder = new GetGuildSquareFeedsReq.Builder();
        builder.uid(toByteString(param.userSybInfo.getUuid()));
        builder.usi(param.userSybInfo.toUserSybInfo());
        // begin is copied as it is, including null when neither loadFirstPage nor a previous
        // response has set it.
        builder.begin = param.begin;
        return builder.build().toByteArray();
    }

    @Override
    protected void onResult(GetGuildSquareFeedsRsp rsp) {
        if (!rsp.result.equals(Callback.CODE_OK)) {
            String msg = toUtf8String(rsp.errmsg);
            ALog.error(getLogTag(), String.format("onResult. error = {code = %d, msg = %s}",
                    rsp.result, msg));
            notifyFailure(rsp.result, msg);
        } else {
            // When is_finish or next is missing, the defaults of GetTimeLineRsp are used.
            param.finishedFlag = Wire.get(rsp.is_finish, GetTimeLineRsp.DEFAULT_IS_FINISH).intValue();
            param.nextBegin = Wire.get(rsp.next, GetTimeLineRsp.DEFAULT_NEXT);

            // begin still holds the cursor this response answers, because it is moved forward only
            // further down. For the first page, the running lists are replaced with new ones,
            // which drops cached entries and older pages; new lists, instead of clear(), leave
            // unchanged any list already handed to the callback.
            if (longOr(param.begin, 0L) == 0) {
                param.timeList = null;
                param.tranList = null;
                param.timeList = new ArrayList<>();
                param.tranList = new ArrayList<>();
            }

            param.mFeedList = new ArrayList<FeedItemParcel>();
            // Each converted time_list item goes both into the running timeList and into this
            // page's mFeedList; null conversions are skipped.
            for (int i = 0, maxSize = Wire.get(rsp.time_list, GetTimeLineRsp.DEFAULT_TIME_LIST).size(); i < maxSize; ++i) {
                FeedItemParcel feedItemParcel = FeedItemParcel.fromFeedItem(Wire.get(rsp.time_list, GetTimeLineRsp.DEFAULT_TIME_LIST).get(i));
                if (feedItemParcel != null) {
                    param.timeList.add(feedItemParcel);
                    param.mFeedList.add(feedItemParcel);
                }
            }

            // tran_list items are added only to tranList and never appear in mFeedList.
            for (int i = 0, maxSize = Wire.get(rsp.tran_list, GetTimeLineRsp.DEFAULT_TRAN_LIST).size(); i < maxSize; ++i) {
                FeedItemParcel feedItemParcel = FeedItemParcel.fromFeedItem(Wire.get(rsp.tran_list, GetTimeLineRsp.DEFAULT_TRAN_LIST).get(i));
                if (feedItemParcel != null) {
                    param.tranList.add(feedItemParcel);
                }
            }

            if (longOr(param.begin, 0L) == 0) {
                saveToCache(param.timeList, param.tranList);
            }
            // Example: a first page with next 20 and is_finish 0 sets begin to 20 and mHasMore to
            // true, so loadMore then sends 20. Once is_finish is non-zero, begin goes back to 0,
            // and a further requestData fetches page one again.
            if (param.finishedFlag != 0) {
                finished = true;
                param.begin = 0L;
            } else {
                param.begin = param.nextBegin;
                finished = false;
            }
            param.mHasMore = !finished;
            ALog.debug(getLogTag(), String.format("onResult. new feed = %s", param));
            callback.onSuccess(param);
        }
        // Runs after both success and failure, so isReady becomes true once any response has been
        // handled.
        ready = true;
    }

    /**
     * 失败时带上本次请求的参数通知，调用方据mMaxTime区分刷新与加载更多
     */
    @Override
    protected void notifyFailure(Integer code, String msg) {
        // code and msg are dropped; only the ERROR_OCCURRED notice and param reach the listener.
        callback.onNotify(NotifyType.ERROR_OCCURRED, param, null, null);
    }

    /**
     * Inner non-static class, so each instance belongs to a proxy; one instance is reused for
     * every request that proxy sends.
     */
    public class Param {
        public UserSybInfoParcel userSybInfo;
        /**
         * The server's is_finish as an int; any non-zero value means the last page.
         */
        int finishedFlag;
        /**
         * The cursor the server gave for the next page; it becomes begin unless the feed is
         * finished.
         */
        Long nextBegin;
        public Long begin;
        public List<FeedItemParcel> timeList;
        public List<FeedItemParcel> tranList;
        /** 本次回调的这一页feed */
        public List<FeedItemParcel> mFeedList;
        /** 本页请求的起始索引，0为第一页(刷新) */
        public long mMaxTime;
        /** 是否还有下一页 */
        public boolean mHasMore;

        @Override
        public String toString() {
            return String.format("{user_syb_info = %s, " +
                            "finished = %d, next  = %d, begin = %d" +
                            "}", userSybInfo, finishedFlag,
                    nextBegin, begin
            );
        }
    }
}
