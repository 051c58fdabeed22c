/*
 * Loads and holds the feed list of one channel. loadPage sends a paged request, and buildResult
 * passes the response to parseFeedList. parseFeedList turns server topics into ChannelFeed
 * objects, marks clicked ones from a local click-record table, adds pending local fake posts on
 * page 0, and packs the request cursor, the next cursor and the feeds into a one-element list. The
 * callback then replaces or extends feedList and updates pageKey, which also drives hasMorePages.
 * Edits such as pinning, removing or forbidding act on getFeeds() and are then written on a
 * background thread to a shared temporary cache under homePageKey.
 */
package com.tencent.gamejoy.business.channel.feeds;

import PindaoProto.PindaoTopicInfoForList;
import PindaoProto.TGetPindaoTopicListRsp;

import android.content.Context;

import com.tencent.component.db.EntityManager;
import com.tencent.component.db.sqlite.Selector;
import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.BaseModuleManager;
import com.tencent.gamejoy.business.channel.publish.ChannelFakeFeedsManager;
import com.tencent.gamejoy.cache.db.QQGameEntityManagerFactory;
import com.tencent.gamejoy.model.channel.ChannelPublishMsg;
import com.tencent.gamejoy.model.ric.IFlowData;
import com.tencent.gamejoy.model.ric.InfoFlowClickRec;
import com.tencent.gamejoy.protocol.business.ChannelFeedsRequest;
import com.tencent.gamejoy.ui.channel.flows.IFeedView;
import com.tencent.gamejoy.ui.channel.home.model.ChannelHomeInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FeedsManager extends BaseModuleManager {
    /**
     * Key for feedList in the temporary cache; it comes from the class name alone, so it is the
     * same for every channelId.
     */
    static final String homePageKey = ChannelFeed.class.getName() + "_HOME_PAGE";
    public ChannelHomeInfo homeInfo;

    /**
     * Live list given to the view; page-0 network loads clear it and later pages append to it.
     */
    List<IFlowData> feedList = new ArrayList<IFlowData>();

    /**
     * The value is -1 before any network result. Afterwards it holds the next cursor from the
     * server, which parseFeedList puts in slot 1.
     */
    long pageKey = -1;
    long channelId;

    /**
     * Non-null while a request is in flight. loadPage sets it, both outcomes clear it, and refresh
     * loads only when it is null.
     */
    ManagerCallback callback = null;
    IFeedView feedView;

    /**
     * Holds the list that was cached before syncFeeds last ran; getFeeds falls back to it while
     * feedList is empty.
     */
    List<IFlowData> feedCache = new ArrayList<IFlowData>();
    /**
     * release() sets this to null, and isDestroyed checks for that.
     */
    private Context context = DLApp.getAppContext();

    @Override
    protected Object buildResult(int resultType, ProtocolRequest request, ProtocolResponse response) {
        return this.parseFeedList(resultType, request, response);
    }

    public FeedsManager(IFeedView feedView, long channelId) {
        this.feedView = feedView;
        this.channelId = channelId;
    }

    /**
     * Saves the current feedList to the temporary cache before marking the manager destroyed.
     */
    public void release() {
        reportInBackground(null);
        updateFeedsAsync();
        context = null;
    }

    public void reloadCurrentPage() {
        loadPage(pageKey);
    }

    /**
     * reportInBackground always calls onReportFailed on a background thread. So a refresh resets
     * the cursor to 0 and loads the first page, unless a request is already pending.
     */
    public void refresh() {
        reportInBackground(new OnReprotListener() {

            @Override
            public void onReportSuccess() {
            }

            @Override
            public void onReportFailed() {
                if (callback == null) {
                    pageKey = 0;
                    loadPage(pageKey);
                }
            }
        });
    }

    final void loadPage(long pageKey) {
        DLog.info("Aston", "load channel feeds, pageKey:" + pageKey + "channelId:" + channelId);
        // Asks for 10 topics starting at the given cursor.
        final ChannelFeedsRequest request = new ChannelFeedsRequest(channelId, pageKey, 10, 0);
         callback = new ManagerCallback() {

            @Override
            public void onStart3() {
            }

            @Override
            public void onSuccess(int cmd, Object response, Datas datas) {
                if (!isDestroyed()) {
                    // A cache-served result is appended as it is, without clearing feedList or
                    // moving the cursor.
                    if (datas != null && datas.isCacheAction()) {
                        List data = (List) response;
                        Object[] pageData = (Object[]) data.get(0);
                        feedList.addAll((List<ChannelFeed>) pageData[2]);
                        feedView.showCachedFeeds(feedList);
                    } else {
                        List data = (List) response;
                        Object[] pageData = (Object[]) data.get(0);
                        // pageData[0] is the request's own cursor, so a request sent with 0 is the
                        // first page. pageData[1] becomes the next cursor, and a negative value
                        // ends paging through hasMorePages.
                        boolean firstPage = (Long) pageData[0] == 0;
                        FeedsManager.this.pageKey = (Long) pageData[1];
                        if (firstPage) {
                            feedList.clear();
                        }
                        feedList.addAll((List<ChannelFeed>) pageData[2]);
                        if (firstPage) {
                            // Fake feeds are inserted only after a successful network load of
                            // page 0.
                            feedList = insertFakeFeeds(feedList);
                            feedView.onFeedsLoaded(feedList, hasMorePages());
                        } else {
                            feedView.onFeedsAppended(feedList, hasMorePages());
                        }
                    }
                }
                callback = null;
            }

            @Override
            public void onFailure(int cmd, int errorCode, String errorMsg, Datas datas) {
                // A failed load leaves the list as it is and ends the refresh.
                if (!isDestroyed()) {
                    feedView.onFeedsAppended(feedList, hasMorePages());
                }
                callback = null;
            }
        };
        sendRequest(request, callback);
    }

    /**
     * 解析返回的数据
     */
    protected List parseFeedList(int resultType, ProtocolRequest request, ProtocolResponse response) {
        // Assumes the topic list in the response is non-null. Example: a page of 10 topics where
        // one has an unknown content type yields 9 feeds.
        TGetPindaoTopicListRsp rsp = (TGetPindaoTopicListRsp) response.getBusiResponse();
        ArrayList<PindaoTopicInfoForList> topicArrayList = rsp.vPindaoTopicList;
        List<ChannelFeed> dataList = new ArrayList<ChannelFeed>(topicArrayList.size());
        long next_reply_time = rsp.next_reply_time;

        for (int i = 0; i < topicArrayList.size(); i++) {
            PindaoTopicInfoForList topics = topicArrayList.get(i);
            ChannelFeed feed = new ChannelFeed(topics);
            // Type 0 marks unknown or empty content, so those feeds are dropped.
            if (feed.getType() != 0) {
                dataList.add(feed);
            }
            DLog.info("Aston", "Remote" + i + "ChannelFeed:" + feed);
        }

        // 将频道信息流点击状态 同步到服务端下发数据
        List<ChannelFeed> data = assignOrder(dataList);

        // The request's cursor, not the response's, decides whether this is the first page; 0 adds
        // the fake feeds.
        long pageKey = ((ChannelFeedsRequest) request).lastTopicId;
        if (0 == pageKey) {
            data = insertFakeChannelFeeds(data);
        }

        // Slot 0 holds the request cursor, slot 1 the next cursor and slot 2 the feeds; the
        // callback in loadPage reads them by these indices.
        Object[] pageData = {pageKey, next_reply_time, data};

        List feeds = new ArrayList();
        feeds.add(pageData);

        return feeds;
    }

    /** release() drops the context: results arriving later are ignored */
    boolean isDestroyed() {
        return context == null;
    }

    public boolean hasMorePages() {
        // True while pageKey is 0 or more; the initial -1 and any negative next cursor mean there
        // is no further page.
        return pageKey >= 0;
    }

    /**
     * On a background thread, first copies whatever is cached under homePageKey into feedCache,
     * then puts the current feedList there, so feedCache ends up with the earlier list.
     */
    public void syncFeeds() {
        ThreadPool.runOnNonUIThread(new Runnable() {

            @Override
            public void run() {
                feedCache.clear();
                List<IFlowData> list = DataSourceManager.getTmpCache().get(homePageKey);
                if (list != null) {
                    feedCache.addAll(list);
                }
                DataSourceManager.getTmpCache().put(homePageKey, feedList);
            }
        });
    }

    public List<IFlowData> getFeeds() {
        // When feedList is empty this returns feedCache itself, so callers that edit the result
        // change feedCache.
        return feedList.size() == 0 ? feedCache : feedList;
    }

    public void clearCachedFeeds() {
        feedCache.clear();
    }

    public interface OnReprotListener {

        public void onReportSuccess();

        public void onReportFailed();

    }

    private void reportInBackground(final OnReprotListener listener) {
        ThreadPool.runOnNonUIThread(new Runnable() {

            @Override
            public void run() {
                // Nothing is reported here, so a refresh's listener hears of no report and loads page 0.
                if (listener != null) listener.onReportFailed();
            }
        });
    }

    /**
     * Keeps at most one feed pinned: the matching feed is pinned, removed and put back at index 0,
     * and every other pinned feed is unpinned. Example: [A pinned, B, C] with C moved gives [C
     * pinned, A, B]. If no feed matches, the others are still unpinned and nothing moves.
     */
    public void moveFeedToTop(long feedId) {
        Iterator<IFlowData> iterator = getFeeds().iterator();
        ChannelFeed feedToTop = null;
        while (iterator.hasNext()) {
            IFlowData data = iterator.next();
            if (data instanceof ChannelFeed) {
                ChannelFeed feed = (ChannelFeed) data;
                if (feed.feedId == feedId) {
                    feed.setMoveTop(true);
                    feedToTop = feed;
                    iterator.remove();
                } else if (feed.isMoveTop()) {
                    feed.setMoveTop(false);
                }
            }
        }
        if (feedToTop != null) {
            getFeeds().add(0, feedToTop);
        }
        updateFeedsAsync();
    }

    /**
     * Unpins only the first feed with that id and leaves it where it is.
     */
    public void unsetFeedMoveTop(long feedId) {
        for (IFlowData data : getFeeds()) {
            if (data instanceof ChannelFeed) {
                ChannelFeed feed = (ChannelFeed) data;
                if (feed.feedId == feedId) {
                    feed.setMoveTop(false);
                    break;
                }
            }
        }
        updateFeedsAsync();
    }

    /**
     * Removes the first match from getFeeds() and the first match from feedCache, then saves
     * feedList.
     */
    public void removeFeed(long feedId) {
        Iterator<IFlowData> iterator = getFeeds().iterator();
        while (iterator.hasNext()) {
            IFlowData data = iterator.next();
            if (data instanceof ChannelFeed && ((ChannelFeed) data).feedId == feedId) {
                iterator.remove();
                break;
            }
        }

        iterator = feedCache.iterator();
        while (iterator.hasNext()) {
            IFlowData data = iterator.next();
            if (data instanceof ChannelFeed && ((ChannelFeed) data).feedId == feedId) {
                iterator.remove();
                break;
            }
        }
        updateFeedsAsync();
    }

    /**
     * Marks every feed by the given author, not just the first one.
     */
    public void setAuthorForbidden(long uid, boolean isForbidden) {
        for (int i = 0; i < getFeeds().size(); i++) {
            IFlowData data = getFeeds().get(i);
            if (data instanceof ChannelFeed) {
                ChannelFeed feed = (ChannelFeed) data;
                if (feed.author != null && uid == feed.author.uin) {
                    feed.setIsForbidden(isForbidden);
                    DLog.info("Aston", "isForbinden:" + isForbidden + feed.feedId + feed.author);
                }
            }
        }
        updateFeedsAsync();
    }

    /**
     * Puts feedList under homePageKey on a background thread, so callers return before the write
     * takes place.
     */
    public void updateFeedsAsync() {
        ThreadPool.runOnNonUIThread(new Runnable() {

            @Override
            public void run() {
                DataSourceManager.getTmpCache().put(homePageKey, feedList);
            }
        });
    }

    /**
     * Returns the first feed whose feedId matches, or null.
     */
    public ChannelFeed findFeed(long contentId) {
        for (IFlowData data : getFeeds()) {
            if (data instanceof ChannelFeed) {
                ChannelFeed feed = (ChannelFeed) data;
                if (feed.feedId == contentId) {
                    return feed;
                }
            }
        }
        return null;
    }

    /**
     * After one second, loads page 0 only if the manager is alive and no next page is known, e.g.
     * before any result, while pageKey is still -1. Always returns true.
     */
    public boolean scheduleLoad(final String from) {
        ThreadPool.runDelayed(new Runnable() {

            @Override
            public void run() {
                if (!isDestroyed() && !hasMorePages()) {
                    pageKey = 0;
                    reloadCurrentPage();
                }
            }
        }, 1000L);
        return true;
    }

    /**
     * 通过ClickRec,将频道信息流点击状态 同步到服务端下发数据
     */
    private List<ChannelFeed> assignOrder(List<ChannelFeed> data) {
        // Null or empty input is returned unchanged.
        if (data == null || data.isEmpty()) {
            return data;
        }
        int idx = 0;
        Iterator<ChannelFeed> iterator = data.iterator();
        // Builds a single query, contentId = id1 OR contentId = id2 and so on; the first feed
        // opens it with where and the rest are joined with or.
        Selector selector = Selector.create();
        while (iterator.hasNext()) {
            ChannelFeed feed = iterator.next();
            if (idx > 0) {
                selector.or("contentId", "=", feed.feedId);
            } else {
                selector.where("contentId", "=", feed.feedId);
            }
            idx += 1;
        }

        List<InfoFlowClickRec> idList = getClickRecordManager().findAll(selector);
        if (idList == null || idList.isEmpty()) {
            return data;
        }

        // Records keep contentId as text. Each record that parses as a long marks the first feed
        // with that id as clicked, and records that don't parse are skipped.
        for (InfoFlowClickRec idClicked : idList) {
            try {
                long saveId = Long.parseLong(idClicked.contentId);
                DLog.info("Aston", "idClikced saved ContentID------:" + saveId);
                for (ChannelFeed feed : data) {
                    DLog.info("Aston", "idClikced find ContentID:  saveid:" + idClicked.contentId + "serverid:" + feed.feedId + feed.isClicked);
                    if (feed.feedId == saveId) {
                        feed.isClicked = true;
                        break;
                    }
                }
            } catch (NumberFormatException e) {
                // 跳过无法解析的记录
            }
        }
        return data;
    }

    // 信息流点击信息记录管理器
    public EntityManager<InfoFlowClickRec> getClickRecordManager() {
        return QQGameEntityManagerFactory.getInstance(DLApp.getAppContext(), false).getEntityManager(InfoFlowClickRec.class,
                "CHANNEL_FEEDS_CLICK_RECORDER");
    }

    /**
     * Called on the network path for page 0 in loadPage, and every element must be a ChannelFeed
     * for the cast below. Fake feeds from the publish manager go in their list order after the
     * leading pinned feeds. Example: [P pinned, A, B] with fakes F1, F2 gives [P, F1, F2, A, B].
     * If the list is empty or every feed is pinned, insertIdx stays 0 and the fakes go at the very
     * head.
     */
    private List<IFlowData> insertFakeFeeds(List<IFlowData> data) {
        List<ChannelPublishMsg> fakeInfoList = ChannelFakeFeedsManager.getInstance().getFeeds(channelId, false);
        if (fakeInfoList != null && fakeInfoList.size() > 0) {
            if (null == data) {
                data = new ArrayList<IFlowData>();
            }
            IFlowData f;
            int insertIdx = 0;
            for (int j = 0; j < data.size(); j++) {
                f = data.get(j);
                if (!((ChannelFeed) f).isMoveTop()) {
                    insertIdx = j;
                    break;
                }
            }
            for (ChannelPublishMsg pubMsg : fakeInfoList) {
                if (pubMsg != null) {
                    data.add(insertIdx, pubMsg.generaFakeChannelFeed());
                    insertIdx += 1;
                }
            }
        }

        return data;

    }

    /**
     * 在获取的信息流头部插入本地提交尚未成功的模拟的本地feeds（Attention!仅限于插入第一页）
     */

    private List<ChannelFeed> insertFakeChannelFeeds(List<ChannelFeed> data) {
        // Uses the same placement as insertFakeFeeds, but fetches the fakes with the one-argument
        // getFeeds and runs inside parseFeedList, before the result reaches the callback.
        List<ChannelPublishMsg> fakeInfoList = ChannelFakeFeedsManager.getInstance().getFeeds(channelId);

        if (fakeInfoList != null && fakeInfoList.size() > 0) {
            if (null == data) {
                data = new ArrayList<ChannelFeed>();
            }

            ChannelFeed f;
            int insertIdx = 0;
            for (int i = 0; i < data.size(); i++) {
                f = data.get(i);
                // 找到列表中第一个不是最顶置的索引
                if (!f.isMoveTop()) {
                    insertIdx = i;
                    break;
                }
            }

            for (ChannelPublishMsg pubMsg : fakeInfoList) {
                if (pubMsg != null) {
                    data.add(insertIdx, pubMsg.generaFakeChannelFeed());
                    insertIdx += 1;
                }

            }

        }

        return data;
    }

}
