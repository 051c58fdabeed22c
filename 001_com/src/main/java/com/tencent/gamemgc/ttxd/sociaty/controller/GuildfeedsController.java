/*
 * Loads and shows one paged feed list, picked by the feedType passed to the constructor: the guild
 * timeline, the guild square, or feeds sent to the guild. createAdapter builds the adapter,
 * comment model and FeedLoader once from the host arguments. Pull-to-refresh goes through
 * onRefreshStart and paging through registerListeners, and both call the single proxy that
 * FeedLoader holds. Each proxy answer reaches a callback that replaces or appends feeds;
 * fetchCommentUsers then asks the comment model for unknown authors, and commentListener merges
 * them and redraws. Likes go through favourProxy after a guild-membership check and an own-feed
 * check.
 */
package com.tencent.gamemgc.ttxd.sociaty.controller;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.Toast;

import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.common.mta.MGCMTAEvent;
import com.tencent.gamemgc.common.mta.MtaHelper;
import com.tencent.gamemgc.common.ui.base.viewcontroller.PagerAdapterController;
import com.tencent.gamemgc.core.MGCContext;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.framework.protomessager.ProtoError;
import com.tencent.gamemgc.model.comment.CommentModel;
import com.tencent.gamemgc.model.comment.CommentUserInfoProxy;
import com.tencent.gamemgc.model.commentsvr.BaseProxy;
import com.tencent.gamemgc.model.commentsvr.FavourTopicProxyEx;
import com.tencent.gamemgc.model.weibosvr.FeedItemParcel;
import com.tencent.gamemgc.model.weibosvr.GetGuildSquareFeedProxy;
import com.tencent.gamemgc.model.weibosvr.GetSendedfeedsProxy;
import com.tencent.gamemgc.model.weibosvr.GetTimeLineProxy;
import com.tencent.gamemgc.model.weibosvr.UserGameInfoParcel;
import com.tencent.gamemgc.model.weibosvr.UserSybInfoParcel;
import com.tencent.gamemgc.ttxd.sociaty.SociatyHomeActivity;
import com.tencent.gamemgc.ttxd.sociaty.adapter.GuildfeedsAdapter;
import com.tencent.gamemgc.ttxd.sociaty.bean.GameAcountInfo;
import com.tencent.gamemgc.ttxd.sociaty.bean.GetAcountInfoProxy;
import com.tencent.mgcproto.gamectx.GameCtxType;
import com.tencent.mgcproto.qgs_def_protos.BUSINESS_ID;
import com.tencent.mgcproto.weibosvr.SendedDstType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * 通用 feed 列表，参数化三种配置：公会动态(tab2)，公会好友动态(tab1)，与我游戏动态(tab3)
 */
public class GuildfeedsController extends PagerAdapterController implements SociatyHomeActivity.FeedOpListener{
    /**
     * Values for feedType. For any other value FeedLoader still creates a timeline proxy, but none
     * of its other methods matches a branch for that value, so refresh and load more then do
     * nothing.
     */
    protected static final int TIME_LINE = 1;
    protected static final int GUILD_SQUARE = 2;
    protected static final int SEND_FEED = 3;
    // 展示的feed list数据的类型
    private int feedType = 0;

    GuildfeedsAdapter adapter;
    private Toast toast ;
    private Listener listener;
    /**
     * Set once reportFirstView sends its event and never cleared, so that event goes out at most
     * once per controller.
     */
    private boolean firstViewReported = false;
    /**
     * Set by postHostEvent; reportFirstView sends nothing until it is true.
     */
    private boolean loadMoreRequested = false;
    int gameId;
    private GameIdentity gameIdentity;
    UserGameInfoParcel gameInfo;
    /**
     * Taken from args[1]; enterResumed does not read this field but the account held by
     * GetAcountInfoProxy.
     */
    private GameAcountInfo accountInfo;
    UserSybInfoParcel sybInfo;
    protected Context context;
    private CommentModel commentModel;
    /**
     * True until the first onRefreshStart, which alone passes isRefresh = true to the proxy.
     */
    private boolean firstRefresh = true;
    /**
     * Created in onInit and used only by onFeedLikeClicked.
     */
    FavourTopicProxyEx favourProxy = null;
    FeedLoader feedLoader; // 三个时间线的加载逻辑

    public interface Listener {
        public void onListLoaded();

        public void onListChanged();

        public void onFeedAdded(FeedItemParcel feed, FeedItemParcel replaced);

        public void onFeedUpdated(FeedItemParcel feed, FeedItemParcel replaced);

        public void onFeedRemoved(FeedItemParcel feed, FeedItemParcel replaced);

        public void onFeedSelected(FeedItemParcel feedItem);
    }

    public static class ListenerAdapter implements Listener {
        @Override
        public void onListLoaded() {
        }

        @Override
        public void onListChanged() {
        }

        @Override
        public void onFeedAdded(FeedItemParcel feed, FeedItemParcel replaced) {
        }

        @Override
        public void onFeedUpdated(FeedItemParcel feed, FeedItemParcel replaced) {
        }

        @Override
        public void onFeedRemoved(FeedItemParcel feed, FeedItemParcel replaced) {
        }

        @Override
        public void onFeedSelected(FeedItemParcel feedItem) {
        }
    }

    /**
     * Receives the answer to commentModel.loadUserInfo started by fetchCommentUsers; it is bound
     * in initCommentModel.
     */
    private CommentModel.ListenerAdapter commentListener = new CommentModel.ListenerAdapter() {
        @Override
        public void onLoadUserInfo(boolean succ, Map<String, CommentUserInfoProxy.UserInfo> users, ProtoError error) {
            // Acts only when runInControllerThread() returns true; a failed lookup leaves the
            // adapter unchanged and does not redraw.
            if (runInControllerThread()) {
                if (succ) {
                    adapter.addUserInfos(users);
                    // Head markers are recomputed only when the adapter holds feeds, and scrolling
                    // to the newest item is switched off before the redraw.
                    if (adapter.getFeedCount() > 0) {
                        updateFeedState(adapter.getFeeds());
                        adapter.setScrollToNewest(false);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }
    };

    /**
     * feedType should be TIME_LINE, GUILD_SQUARE or SEND_FEED; it is read when createAdapter
     * builds the FeedLoader.
     */
    public GuildfeedsController(int feedType) {
        this.feedType = feedType;
    }

    /**
     * 初始化评论模型
     */
    public void initCommentModel(){
        CommentModel.BaseInfo baseInfo = new CommentModel.BaseInfo();
        baseInfo.appId = gameId;
        baseInfo.clientType = 301;
        baseInfo.extra = null;
        baseInfo.opUuid = MGCContext.getInstance().getUserUuid();
        baseInfo.topicType = BUSINESS_ID.BID_TOPIC.getValue();
        commentModel = new CommentModel();
        commentModel.bind(baseInfo, commentListener);
    }

    /**
     * Builds the adapter and its helpers on the first call only; later calls return the same
     * adapter and ignore any changed arguments.
     */
    protected BaseAdapter exitStarted() {
        if (adapter == null) {

            context = getContext();
            Object[] args = getArguments();
            // args[0] must be a GameIdentity and args[1], when present, a GameAcountInfo; any
            // other type throws ClassCastException at these casts.
            if (args != null && args.length > 0) {
                gameIdentity = (GameIdentity) args[0];
                if (gameIdentity != null) {
                    gameId = gameIdentity.getGameId();
                    sybInfo = new UserSybInfoParcel(gameIdentity.getGameId());
                }
                if (args.length > 1) {
                    accountInfo = (GameAcountInfo) args[1];
                    gameInfo = new UserGameInfoParcel(accountInfo);
                }
            }
            // FeedLoader reads gameIdentity, and for every type except GUILD_SQUARE also
            // accountInfo. Both must have been set from the arguments above, or its constructor
            // throws NullPointerException.
            feedLoader = new FeedLoader(feedType); // 拉取feed的proxy数据的封装类
            adapter = new GuildfeedsAdapter(context); // 容纳feed的数组，并填充到view
            adapter.setListener(adapterListener);
            initCommentModel();
            // User info is shown only when enterResumed finds no guild id for the current account,
            // that is, for non-members.
            if (!this.enterResumed()) {
                adapter.setShowUserInfo(true);
            } else {
                adapter.setShowUserInfo(false);
            }
        }

        return adapter;
    }

    @Override
    protected void onInit() {
        super.onInit();
        super.exitCreated();
        favourProxy = new FavourTopicProxyEx();
    }

    @Override
    protected ListAdapter createAdapter() {
        return exitStarted();
    }


    /**
     * A param with mMaxTime == 0 answers a refresh and replaces the adapter's feeds; any other
     * value answers a load-more and appends. Both paths then request unknown authors and report to
     * the pager through resolveRefresh or dispatchLoadComplete.
     */
    private BaseProxy.Callback<GetTimeLineProxy.Param> timeLineCallback = new BaseProxy.Callback<GetTimeLineProxy.Param>() {

        @Override
        public void onNotify(BaseProxy.NotifyType notiffyType, GetTimeLineProxy.Param param, ProtoError errorCode, Throwable e) {
                if (notiffyType == BaseProxy.NotifyType.EVERYTHING_ALRIGHT) {
                    if(param.mMaxTime == 0){ // 刷新ok
                        adapter.refreshFeeds(param.mFeedList);
                        fetchCommentUsers(param.mFeedList, null);
                        resolveRefresh(true);
                    }else{ // 加载更多ok
                        adapter.addFeeds(param.mFeedList);
                        fetchCommentUsers(param.mFeedList, null);
                        dispatchLoadComplete(true, param.mHasMore);
                    }
                } else {
                    // On failure the adapter is left untouched; a failed load-more reports
                    // completion with hasMore set to false.
                    if(param.mMaxTime == 0){ // 刷新失败
                        resolveRefresh(false);
                    }else{ // 加载更多失败
                        dispatchLoadComplete(false, false);
                    }
                }
        }
    };

    /**
     * Same handling as timeLineCallback, for guild square answers.
     */
    private BaseProxy.Callback<GetGuildSquareFeedProxy.Param> guildSquareCallback = new BaseProxy.Callback<GetGuildSquareFeedProxy.Param>() {

        @Override
        public void onNotify(BaseProxy.NotifyType notiffyType, GetGuildSquareFeedProxy.Param param, ProtoError errorCode, Throwable e) {
                if (notiffyType == BaseProxy.NotifyType.EVERYTHING_ALRIGHT) {
                    if(param.mMaxTime == 0){ // 刷新ok
                        adapter.refreshFeeds(param.mFeedList);
                        fetchCommentUsers(param.mFeedList, null);
                        resolveRefresh(true);
                    }else{ // 加载更多ok
                        adapter.addFeeds(param.mFeedList);
                        fetchCommentUsers(param.mFeedList, null);
                        dispatchLoadComplete(true, param.mHasMore);
                    }
                } else {
                    if(param.mMaxTime == 0){ // 刷新失败
                        resolveRefresh(false);
                    }else{ // 加载更多失败
                        dispatchLoadComplete(false, false);
                    }
                }
        }
    };

    /**
     * Same handling as timeLineCallback, for answers about feeds sent to the guild.
     */
    private BaseProxy.Callback<GetSendedfeedsProxy.Param> sendedFeedsCallback = new BaseProxy.Callback<GetSendedfeedsProxy.Param>() {

        @Override
        public void onNotify(BaseProxy.NotifyType notiffyType, GetSendedfeedsProxy.Param param, ProtoError errorCode, Throwable e) {
                if (notiffyType == BaseProxy.NotifyType.EVERYTHING_ALRIGHT) {
                    if(param.mMaxTime == 0){ // 刷新ok
                        adapter.refreshFeeds(param.mFeedList);
                        fetchCommentUsers(param.mFeedList, null);
                        resolveRefresh(true);
                    }else{ // 加载更多ok
                        adapter.addFeeds(param.mFeedList);
                        fetchCommentUsers(param.mFeedList, null);
                        dispatchLoadComplete(true, param.mHasMore);
                    }
                } else {
                    if(param.mMaxTime == 0){ // 刷新失败
                        resolveRefresh(false);
                    }else{ // 加载更多失败
                        dispatchLoadComplete(false, false);
                    }
                }
        }
    };


    /**
     * Holds the one proxy that matches feedType and routes refresh, paging and state checks to it;
     * the other two proxy fields stay null.
     */
    class FeedLoader {
        private GetTimeLineProxy timeLineProxy;
        private GetGuildSquareFeedProxy squareProxy;
        private GetSendedfeedsProxy sendedProxy;
        private int feedType = 0;

        public FeedLoader(int feedType) {
            this.feedType = feedType;
            // GUILD_SQUARE needs only the game id. TIME_LINE and SEND_FEED also pass the account's
            // guild id, and SEND_FEED fixes the destination to the guild type.
            switch (this.feedType) {
                case TIME_LINE:
                    timeLineProxy = new GetTimeLineProxy(gameIdentity.getGameId(), accountInfo.userSociatyId,
                            timeLineCallback);
                    break;
                case GUILD_SQUARE:
                    squareProxy = new GetGuildSquareFeedProxy(gameIdentity.getGameId(), guildSquareCallback);
                    break;
                case SEND_FEED:
                    sendedProxy = new GetSendedfeedsProxy(gameIdentity.getGameId(), SendedDstType.SENDED_DST_TYPE_GUILD.getValue(), accountInfo.userSociatyId,
                            sendedFeedsCallback);
                    break;
                default:
                    timeLineProxy = new GetTimeLineProxy(gameIdentity.getGameId(), accountInfo.userSociatyId,
                            timeLineCallback);
                    break;
            }
        }

        public boolean canLoadMore() {
            if (feedType == TIME_LINE) {
                return timeLineProxy.hasMore();
            } else if (feedType == GUILD_SQUARE) {
                return squareProxy.hasMore();
            } else if (feedType == SEND_FEED) {
                return sendedProxy.hasMore();
            }
            // Reached only for an unknown feedType, which then never pages.
            return false;
        }

        public boolean canRefresh() {
            // Starts as true, so an unknown feedType always counts as ready.
            boolean bRet = true;
            if (feedType == TIME_LINE) {
                bRet = timeLineProxy.isReady();
            } else if (feedType == GUILD_SQUARE) {
                bRet = squareProxy.isReady();
            } else if (feedType == SEND_FEED) {
                bRet = sendedProxy.isReady();
            }
            return bRet;
        }

        /**
         * isRefresh is passed through unchanged; the guild square proxy uses loadFirstPage instead
         * of refresh.
         */
        public void refresh(boolean isRefresh) {
            if (feedType == TIME_LINE) {
                timeLineProxy.refresh(isRefresh);
            }
            if (feedType == GUILD_SQUARE) {
                squareProxy.loadFirstPage(isRefresh);
            }
            if (feedType == SEND_FEED) {
                sendedProxy.refresh(isRefresh);
            }
        }

        public void loadMore() {
            if (feedType == TIME_LINE) {
                timeLineProxy.loadMore();
            }
            if (feedType == GUILD_SQUARE) {
                squareProxy.loadMore();
            }
            if (feedType == SEND_FEED) {
                sendedProxy.loadMore();
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 下拉刷新
     * 此处三个tab拉取各自的logic，都是从询问proxy拉取第一批feed的数据
     */
    @Override
    public void onRefreshStart() {
        Log.d("GuildfeedsController", "onRefresh");
        // Only the very first call asks the proxy with isRefresh = true; later calls, including
        // those from the feed op callbacks, pass false.
        boolean isRefresh = false;
        if (firstRefresh) {
            isRefresh = true;
            firstRefresh = false;
        }
        // When the proxy is not ready the request is dropped, and resolveRefresh is not called
        // here.
        if(feedLoader.canRefresh()){
            feedLoader.refresh(isRefresh);
        }
    }

    /**
     * 翻页
     */
    @Override
    public void registerListeners() {

        // Requests the next page only when the proxy is ready and reports more data; its callback
        // then calls dispatchLoadComplete.
        if (feedLoader.canRefresh()) {
            if (feedLoader.canLoadMore()) {
                feedLoader.loadMore();
                Log.d("GuildfeedsController", "loadMorePage true");
            }
        } else {
            // When the proxy is busy, completion is reported at once with the proxy's current
            // hasMore, and the refresh state is resolved as success.
            dispatchLoadComplete(true, feedLoader.canLoadMore());
            resolveRefresh(true);
            Log.d("GuildfeedsController", "loadMorePage false");

        }
        Log.d("GuildfeedsController", "loadMorePage");
    }

    public void postHostEvent(int eventId) {
        // eventId is ignored; any call arms reportFirstView.
        loadMoreRequested = true;
    }

    /**
     * 公会feed上报
     * @param firstVisibleItem
     * @param lastVisibleItem
     * @param totalItemCount
     */
    public void reportFirstView(int firstVisibleItem, int lastVisibleItem, int totalItemCount) {
        // 从可视列表中找出新动态，如果有则上报第一次看到新动态
        if (feedType == GUILD_SQUARE && loadMoreRequested && !firstViewReported) {
            // Runs only for GUILD_SQUARE, after postHostEvent and before any report. If the
            // adapter finds an unread feed between the visible positions, one event is sent with
            // gameId as a decimal string, so 1001 becomes "1001".
            if (adapter.hasUnreadInRange(firstVisibleItem, lastVisibleItem)) {
                Properties prop = new Properties();
                prop.setProperty("gameId", String.format("%d", gameId));
                MtaHelper.trackEventWithProps(MGCMTAEvent.xdSociatyEvent.GUILD_FIRST_VIEWFRESHNEWS.name(), prop);
                firstViewReported = true;
                ALog.debug("SamSam", String.format("GUILD_FIRST_VIEWFRESHNEWS"));
            }
        }
    }

    /**
     * 弹出提示
     * @param toastStr
     */
    private void showToast(String toastStr) {
        // One Toast is created lazily and reused for every message; only its text changes.
        if (this.toast == null) {
            this.toast = Toast.makeText(getContext(), "", Toast.LENGTH_SHORT);
        }
        this.toast.setText(toastStr);
        this.toast.show();
    }

    private GuildfeedsAdapter.Listener adapterListener = new GuildfeedsAdapter.Listener() {

        @Override
        public void onFetchMoreCommentRequest(GuildfeedsAdapter adapter, String topicId) {
        }

        @Override
        public void onFeedClicked(GuildfeedsAdapter adapter, FeedItemParcel feed) {
        }

        @Override
        public void onFeedForwardComment(String str) {

        }

        @Override
        public void onFeedLikeClicked(GuildfeedsAdapter adapter, FeedItemParcel feed) {
            // Membership is checked before ownership, so a non-member sees the membership message
            // even on their own feed.
            if (!enterResumed()) {
                showToast("非公会成员无法点赞、转发和评论");
                return; // 非公会成员不能赞
            }
            if (isSelfFeed(feed)) {
                showToast("不能给自己点赞");
                return; // 自己的feed不能赞
            }
            // Sends the like for the clicked feed on behalf of the current user. The feed's text
            // fills two parameters, and the game info bytes are null when no account was passed in
            // args.
            favourProxy.send(null, new FavourTopicProxyEx.Param(sybInfo.getGameId(), sybInfo.getClientType(), feed.getId(), feed.getUserSybInfo().getUuid(), sybInfo.getUuid(), FeedItemParcel.getBusinessId(), feed.getFeedContent().getContent(), feed.getFeedContent().getContent(), null, null, GameCtxType.GAME_CTX_TYPE_TTXD_FAVOUR_FEED.getValue(), gameInfo == null ? null : gameInfo.toByteString()));
        }

        @Override
        public void onFeedCommentClicked(GuildfeedsAdapter adapter, FeedItemParcel feed) {
        }

        @Override
        public void onClicked(ListAdapter adapterView, FeedItemParcel feedIterm) {

        }
    };

    /**
     * Marks the head of the list: isHotHead tells whether the first feed is hot, and tail is the
     * index of the last hot feed in the leading run. An empty list clears the marks; a null list
     * leaves them as they are.
     */
    private void updateFeedState(List<FeedItemParcel> feeds) {
        if (feeds == null)
            return;
        if (feeds.size() == 0) {
            this.adapter.setMarkPositions(false, 0, 0, false);
            return;
        }

        // For hot flags [true, true, false, true] the loop stops at index 2, giving isHotHead true
        // and tail 1. For [false, true] it never runs, giving false and 0, the same tail as a
        // single leading hot feed.
        boolean isHotHead = feeds.get(0).isHot(); // isHot为true则为热门
        boolean isHasNew = true; //是否包含新鲜事
        int tail = 0;
        for (int i = 0; i < feeds.size() && feeds.get(i).isHot(); i++) {
            tail = i;
        } // tail为开头连续热门feed中最后一条的索引，没有热门时为0
        this.adapter.setMarkPositions(isHasNew, 0, tail, isHotHead);

    }

    /**
     * Collects the author uuids of feeds whose user info the adapter lacks. topFeeds is handled
     * the same way and may be null, as every call here passes.
     */
    private void fetchCommentUsers(List<FeedItemParcel> feeds, List<FeedItemParcel> topFeeds) {
        Map<String, CommentUserInfoProxy.UserInfo> allUsers = new HashMap<String, CommentUserInfoProxy.UserInfo>();
        if (feeds != null) {
            for (int i = 0; i < feeds.size(); i++) {
                FeedItemParcel feed = feeds.get(i);
                if (!adapter.hasUserInfo(feed.getUserSybInfo().getUuid())) {
                    // Map keys drop duplicate authors, so each missing uuid is requested once per
                    // call.
                    allUsers.put(feed.getUserSybInfo().getUuid(), null);
                }
            }
        }
        if (topFeeds != null) {
            for (int i = 0; i < topFeeds.size(); i++) {
                FeedItemParcel feed = topFeeds.get(i);
                if (!adapter.hasUserInfo(feed.getUserSybInfo().getUuid())) {
                    allUsers.put(feed.getUserSybInfo().getUuid(), null);
                }
            }
        }

        // With missing users the redraw waits for commentListener; with none, the markers are
        // recomputed and the list is redrawn right away.
        if (allUsers.size() > 0) {
            this.commentModel.loadUserInfo(allUsers);
        } else {
            updateFeedState(adapter.getFeeds());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Accepts only ListenerAdapter instances, not any Listener.
     */
    public void setListener(ListenerAdapter listener) {
        this.listener = listener;
    }

    /**
     * Returns the registered listener or the no-op defaultListener, never null.
     */
    final Listener exitResumed() {
        if (listener == null) {
            return defaultListener;
        }
        else {
            return listener;
        }
    }

    private Listener defaultListener = new ListenerAdapter();

    /**
     * 公会成员判定
     *
     * @return
     */
    final boolean enterResumed() {
        // Checks the account held by GetAcountInfoProxy, not the accountInfo field; a null account
        // or an empty guild id means not a member.
        GetAcountInfoProxy proxy = GetAcountInfoProxy.getInstance(getContext());
        GameAcountInfo accountInfo = proxy.getAccountInfo();

        return accountInfo != null && !TextUtils.isEmpty(accountInfo.userSociatyId);
    }

    /**
     * feed是否属于自己
     *
     * @param feedItemParcel
     * @return
     */
    private boolean isSelfFeed(FeedItemParcel feedItemParcel) {
        String uid = feedItemParcel.getUserSybInfo().getUuid();
        // A feed whose uuid is null is never treated as the user's own.
        if (uid != null && uid.equals(MGCContext.getInstance().getUserUuid())) {
            return true;
        } else
            return false;
    }

    @Override
    public void onFeedUpdated(final FeedItemParcel feedItem) {
        // Each of these FeedOpListener callbacks ignores the feed and reloads the first page
        // through onRefreshStart.
        onRefreshStart();
    }
    @Override
    public void onFeedDeleted(final FeedItemParcel feedItem) {
        onRefreshStart();
    }
    @Override
    public void onFeedCountChanged(final FeedItemParcel feedItem) {
        onRefreshStart();
    }

    /**
     * Writes the event to the debug log before sending it.
     */
    private void reportMta(String eventName, Properties eventProperties) {
        ALog.debug("GuildfeedsController", String.format("[MTA] %s = %s", eventName, eventProperties));
        MtaHelper.trackEventWithProps(eventName, eventProperties);
    }

    /**
     * Builds the like-result event with the current time in milliseconds. A null topicId or
     * errCode throws inside the try; the catch prints the stack trace, and nothing is sent.
     */
    public void reportLikeResult(int gameId, int topicType, String topicId, Integer errCode) {
        try {
            Properties eventProperties = new Properties();
            eventProperties.setProperty("gameId", String.valueOf(gameId));
            eventProperties.setProperty("topicType", String.valueOf(topicType));
            eventProperties.setProperty("feedId", topicId);
            eventProperties.setProperty("timestampInMS", String.valueOf(System.currentTimeMillis()));
            eventProperties.setProperty("errorCode", errCode.toString());
            reportMta(MGCMTAEvent.xdSociatyEvent.SOCIATY_LIKE_FEED_RESULT.name(), eventProperties);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
