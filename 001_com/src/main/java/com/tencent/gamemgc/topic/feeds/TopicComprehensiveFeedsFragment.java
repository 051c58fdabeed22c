/*
 * Shows one list of a topic's feed (all, picture or ranked), chosen by the list type in the
 * fragment arguments, and keeps it in step with edits, deletions and detail-page results.
 * initViews parses the arguments, binds a CommentModel, then builds the adapter and one
 * FeedsLoader subclass. The all list pages through the CommentModel, the other two through their
 * own proxies, and every result lands in the shared adapter. Static nested listener classes hold
 * the fragment and call back into it. A deleted trend is broadcast as a TopicFeedsEvent so sibling
 * lists of other types drop it too, and a refresh asked for while hidden waits until the fragment
 * becomes visible.
 */
package com.tencent.gamemgc.topic.feeds;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Subscriber;
import com.tencent.gamejoy.R;
import com.tencent.gamemgc.activity.topic.TopicContext;
import com.tencent.gamemgc.activity.topic.TopicReportHelper;
import com.tencent.gamemgc.activity.topic.TrendDetailActivity;
import com.tencent.gamemgc.activity.topic.TrendItem;
import com.tencent.gamemgc.common.InterfaceLayforGameJoy;
import com.tencent.gamemgc.common.ui.base.MGCVCFragment;
import com.tencent.gamemgc.common.ui.component.ConfirmDialog;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.model.SybUserInfo;
import com.tencent.gamemgc.model.SybUserInfoManager;
import com.tencent.gamemgc.model.comment.CommentEntry;
import com.tencent.gamemgc.model.comment.CommentModel;
import com.tencent.gamemgc.model.comment.CommentUserInfoProxy;
import com.tencent.gamemgc.model.comment.ReplyEntry;
import com.tencent.gamemgc.model.commentsvr.BaseProxy;
import com.tencent.gamemgc.model.commentsvr.DelCommentProxyEx;
import com.tencent.gamemgc.topic.edit.v2.TopicEditFragment;
import com.tencent.gamemgc.topic.edit.v2.TopicEditFragmentHelper;
import com.tencent.gamemgc.topic.model.TopicPicFeedsProxy;
import com.tencent.gamemgc.topic.model.TopicRankFeedsProxy;
import com.tencent.mgcproto.qgs_def_protos.BUSINESS_ID;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TopicComprehensiveFeedsFragment extends MGCVCFragment {

    PinnedHeaderListView feedsListView;
    static final ALog.ALogger logger = new ALog.ALogger("TopicFeeds", "TopicComprehensiveFeedsFragment");
    private Subscriber<TopicFeedsEvent> feedsEventSubscriber;
    TopicMultipleFeedsAdapter adapter;
    private TextView noDataView;
    /**
     * Ordinal of TopicMultipleFeedsAdapter.ViewType naming which list this is; it picks the loader
     * in setupListView, gates notifyUserInfoList and tags or filters TopicFeedsEvents.
     */
    int listType = 0;
    TopicEditFragmentHelper editFragmentHelper;
    private PinnedHeaderListView.OnLoadMoreItemListener loadMoreListener;
    private TopicMultipleFeedsAdapter.Listener adapterListener;
    private DelCommentProxyEx delCommentProxy;
    int appId;
    String topicId;
    TopicContext topicContext;
    List<CommentUserInfoProxy.UserInfo> userInfos;
    String topicUuid;
    Integer topicTag;
    /**
     * Set by the host through setContext and used for toasts and by the adapter; setupListView
     * reads it once, so it must be set before initViews.
     */
    Context context;
    /**
     * Current user's id as a string, filled in parseArguments; getUserInfo compares against it to
     * use the stored profile.
     */
    private String opUuid;
    String topicTitle;
    private int clientType, sec, usec;
    /**
     * Entry last handed over by an adapter action id that none of the other branches handle;
     * clearChildFragmentManager reports its id.
     */
    CommentEntry selectedEntry;
    /**
     * Set by refresh2 and cleared by every updateEmptyView call; while set, an empty reply leaves
     * the list visible instead of switching to the no-data view.
     */
    private boolean isRefresh = false;
    /**
     * Mirrors getUserVisibleHint so refresh2 knows whether it may request at once.
     */
    private boolean isVisible = false;
    private CommentModel.ListenerAdapter commentListener;
    /**
     * Bound in initCommentModel; the all loader pages through it, and all three lists use it for
     * user lookups and favours.
     */
    CommentModel commentModel;
    /**
     * Null until setupListView runs, which is why requestData and onLoadMore check it.
     */
    FeedsLoader feedsLoader;
    /**
     * Host callbacks; every use in this class checks for null first.
     */
    OnFeedsListener feedsListener;

    public void setContext(Context context) {
        this.context = context;
    }

    public void setFeedsListener(OnFeedsListener listener) {
        feedsListener = listener;
    }

    /**
     * Takes a title only when none is set yet, so once a non-empty title is held later values are
     * ignored; the adapter is told with its second argument false.
     */
    public void updateTopicTitle(String topicTitle) {
        logger.debug("话题重新下发了topicTitle=" + topicTitle);
        if (TextUtils.isEmpty(this.topicTitle) && !TextUtils.isEmpty(topicTitle)) {
            this.topicTitle = topicTitle;
            if (adapter != null) {
                adapter.setTopicTitle(topicTitle, false);
            }
        }
    }

    /**
     * The listeners are built once here, before any view exists, and each keeps a reference back
     * to this fragment; the event subscriber is registered in initViews and removed in onDestroy.
     */
    public TopicComprehensiveFeedsFragment() {
        feedsEventSubscriber = new FeedsEventSubscriber(this);
        loadMoreListener = new LoadMoreItemListenerImpl(this);
        adapterListener = new AdapterListenerImpl(this);
        commentListener = new CommentListenerImpl(this);
    }

    /**
     * setupListView reads this field once, so the adapter gets the helper only if this runs before
     * initViews; each call registers three new listener objects with the helper.
     */
    public void setEditFragmentHelper(TopicEditFragmentHelper editFragmentHelper) {
        this.editFragmentHelper = editFragmentHelper;
        editFragmentHelper.addCommentListener(new CommentEditListenerImpl(this));
        editFragmentHelper.addReplyListener(new ReplyEditListenerImpl(this));
        editFragmentHelper.addTrendListener(new TrendEditListenerImpl(this));
    }

    /**
     * Created on the first delete and then reused; confirmDeleteTrend swaps in a listener bound to
     * the current entry each time it is shown.
     */
    ConfirmDialog deleteDialog = null;


    /**
     * When hidden only isRefresh is set, and setUserVisibleHint sends the request once the
     * fragment shows; when visible isRefresh stays true until the reply reaches updateEmptyView,
     * so an empty reply then keeps the old list on screen.
     */
    public void refresh2() {
        logger.debug("refresh()被调用");
        isRefresh = true;
        if (isVisible) {
            requestData();
        }
    }

    /**
     * Reloads the first page through whichever loader this list uses; it is also the retry action
     * of the empty view.
     */
    private void requestData() {
        logger.debug(" setUserVisibleHint，接受到刷新消息后请求数据feedsControl=" + feedsLoader + ",mListType" + listType);
        if (feedsLoader != null) {
            feedsLoader.requestFirstPage();
        }
    }

    /**
     * Reports the id of the entry held in selectedEntry; nothing is reported while no entry has
     * been selected.
     */
    public void clearChildFragmentManager() {
        if (selectedEntry != null) {
            TopicReportHelper reportHelper = new TopicReportHelper(topicContext);
            reportHelper.savePhoto(selectedEntry.getId());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Unregisters the subscriber added in initViews so the event center stops calling into a
        // destroyed fragment.
        EventCenter.getInstance().removeObserver(feedsEventSubscriber);
        super.onDestroy();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = getUserVisibleHint();
        logger.debug("setUserVisibleHint,isRefresh=" + isRefresh + ",isVisible=" + isVisible + ",mListType" + listType);
        // A refresh2 made while hidden is honoured here; isRefresh is cleared straight after, so
        // the suppression in updateEmptyView does not apply to this request's reply.
        if (isRefresh && isVisible) {
            requestData();
            isRefresh = false;
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        inflateView(R.layout.mgc_topic_feeds);
        // Order matters: the views must exist before setupListView, parseArguments fills appId,
        // topicId and the other fields that initCommentModel reads, and the CommentModel must be
        // bound before setupListView, whose all-list loader calls it at once.
        initViews3();
        parseArguments();
        logger.debug("执行一次onCreate，mListType=" + listType);
        // 初始化 CommentModel
        initCommentModel();
        setupListView();
        // Registered last, after the adapter exists; FeedsEventSubscriber still checks for a null
        // adapter.
        EventCenter.getInstance().addObserver(feedsEventSubscriber, TopicFeedsEvent.class);
    }

    private void initViews3() {
        feedsListView = (PinnedHeaderListView) findView(R.id.feeds_lv);
        noDataView = (TextView) findView(R.id.nodata);
    }

    /**
     * Sets the message first (load failure or the no-data string), then picks which view shows.
     * With isShowEmpty true during a refresh, both views keep their current visibility. With false
     * the list always shows. Every call clears isRefresh, so the suppression covers a single
     * reply.
     */
    private void updateEmptyView(boolean isShowEmpty, boolean isLoadError) {
        if (isLoadError) {
            noDataView.setText("获取数据失败，请稍后重试");
        } else {
            noDataView.setText(R.string.mgc_feed_nodata);
        }
        if (isShowEmpty) {
            if (!isRefresh) {
                feedsListView.setVisibility(View.GONE);
                noDataView.setVisibility(View.VISIBLE);
            } else {
                logger.debug("刷新时拿不到数据，不展示出错页");
            }
        } else {
            feedsListView.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
        }
        isRefresh = false;
        logger.debug("是否显示错误数据textview:" + noDataView.getVisibility());
    }

    /**
     * Empty-result path, showing the no-data message rather than the failure one.
     */
    private void showEmptyState(boolean isEmpty) {
        updateEmptyView(isEmpty, false);
    }

    /**
     * topicType is fixed to the topic business id, and the bound listener is commentListener, so
     * every CommentModel result arrives at CommentListenerImpl.
     */
    private void initCommentModel() {
        CommentModel.BaseInfo baseInfo = new CommentModel.BaseInfo();
        baseInfo.appId = appId;
        baseInfo.clientType = clientType;
        baseInfo.topicId = topicId;
        baseInfo.opUuid = opUuid;
        baseInfo.topicType = BUSINESS_ID.BID_TOPIC.getValue();
        commentModel = new CommentModel();
        commentModel.bind(baseInfo, commentListener);
    }


    public int getListType() {
        return listType;
    }

    /**
     * getArguments must not return null here. Missing ints default to 0, so without the list key
     * listType is 0. Without a topicContext the topic fields keep their defaults (0 or null).
     */
    private void parseArguments() {
        Bundle bundle = getArguments();
        topicContext = bundle.getParcelable("topicContext");
        clientType = bundle.getInt("clientType", 0);
        sec = bundle.getInt("sec", 0);
        usec = bundle.getInt("usec", 0);
        listType = bundle.getInt("topic_list_tpye", 0);
        opUuid = String.valueOf(InterfaceLayforGameJoy.getUserId());
        if (topicContext != null) {
            appId = topicContext.getAppId();
            topicId = topicContext.getTopicId();
            topicUuid = topicContext.getTopicUuid();
            topicTag = topicContext.getTopicType();
            topicTitle = topicContext.getTopicTitle();
        }
        logger.debug("解析参数：mClientType=" + clientType + ",mTopicContext=" + topicContext + ", mListType="
                + listType + ",mAppId=" + appId + ",mOpUUID=" + opUuid + ",mTopicId="
                + topicId + ",mTopicUUID=" + topicUuid);
    }

    /**
     * The adapter is fully configured before a loader is chosen; the current user's own profile is
     * put in first so their entries have a name and avatar before user lookups return.
     */
    private void setupListView() {
        adapter = new TopicMultipleFeedsAdapter();
        adapter.setContext(context);
        adapter.setListType(listType);
        adapter.setTopicTitle(topicTitle);
        adapter.setTopicContext(topicContext);
        adapter.setEditHelper(editFragmentHelper);
        adapter.putUserInfo(buildSelfUserInfo());
        // listType is compared with ViewType ordinals, so the values passed in arguments must
        // follow that enum's order.
        if (listType == TopicMultipleFeedsAdapter.ViewType.ViewType_all.ordinal()) {
            feedsLoader = new AllFeedsLoader();
        } else if (listType == TopicMultipleFeedsAdapter.ViewType.ViewType_pic.ordinal()) {
            feedsLoader = new PicFeedsLoader();
        } else if (listType == TopicMultipleFeedsAdapter.ViewType.ViewType_rank.ordinal()) {
            feedsLoader = new RankFeedsLoader();
        }
        // The first page is requested before the list gets its adapter; replies write into the
        // adapter field, which is already set.
        feedsLoader.requestFirstPage();
        feedsLoader.setupHeaders();
        feedsListView.setOnLoadMoreItemListener(loadMoreListener);
        feedsListView.setOnEmptyViewClickListener(new EmptyViewClickListener(this));
        feedsListView.setOnScrollListener(new ScrollListener(this));
        adapter.setListener(adapterListener);
        feedsListView.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        logger.debug("详情点赞回传，requestCode=" + requestCode + "，resultCode=" + resultCode);
        // 2 is the request code used when opening the trend detail page
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            // Any exception, such as a null data intent or a missing extra, is caught and printed,
            // so a malformed result is otherwise ignored.
            try {
                TopicContext context = data.getParcelableExtra("topicContext");
                TrendItem trend = data.getParcelableExtra("trendItem");
                boolean isDelete = data.getBooleanExtra("isDeleted", false);
                boolean isMask = data.getBooleanExtra("isMasked", false);


                final int trendJumpRank = trend.getShareNum();
                // A deleted or masked trend is removed here and broadcast to sibling lists;
                // otherwise its comment, favour and share counts are updated and the join count is
                // taken from the returned context.
                if (isDelete || isMask) { // 已经删除 / 屏蔽
                    notifyTrendDeleted(trend.getTrendId());
                } else {
                    adapter.updateFavorAndShare(trend.getTrendId(), trend.getCommentNum(),
                            trend.getFavoured(), trend.getFavourNum(), trendJumpRank);
                    notifyCount(context.getTopicJoinNum());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // super runs after the handling, and for every request code.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Inserts the sent trend marked selected, then jumps past the hot entries: with getHotNum 0 it
     * selects position 0, with 3 it selects position 4, one beyond the count.
     */
    private void scrollToTrend(TrendItem trendItem, String topicTitle, boolean addTitle) {
        applyTrendUpdate(trendItem, topicTitle, null, addTitle);
        if (adapter != null) {
            int index = adapter.getHotNum();
            if (index == 0) {
                logger.debug("跳转的位置：" + index);
                feedsListView.setSelection(index);
            } else {
                logger.debug("跳转的位置：" + (index + 1));
                feedsListView.setSelection(index + 1);
            }
        }
    }


    /**
     * addTitle becomes the entry's selected flag. A null topicNum leaves the join count untouched,
     * and both callers in this class pass null.
     */
    final void applyTrendUpdate(TrendItem trendItem, String topicTitle, Integer topicNum, boolean addTitle) {
        CommentEntry entry = trendItem.toCommentEntry();
        entry.setSelected(addTitle);
        if (adapter != null) {
            adapter.publishEntry(entry, topicTitle);
        }
        if (topicNum != null) {
            notifyCount(topicNum);
        }
    }

    /**
     * Per-list paging: requestFirstPage reloads from the start, setupHeaders sets header pinning,
     * and loadNextPage runs when the list asks for more rows and does nothing by default.
     */
    abstract class FeedsLoader {
        public abstract void requestFirstPage();

        public abstract void setupHeaders();

        public void loadNextPage() {
        }

    }

    /**
     * Paging lives in the CommentModel, whose replies come back through CommentListenerImpl; this
     * is the only loader that pins headers.
     */
    class AllFeedsLoader extends FeedsLoader {

        @Override
        public void requestFirstPage() {
            commentModel.reloadComments();
        }

        @Override
        public void setupHeaders() {
            feedsListView.setPinHeaders(true);
        }

        @Override
        public void loadNextPage() {
            commentModel.loadNewer();
            logger.debug("加载下一页最新列表");
        }
    }

    class PicFeedsLoader extends FeedsLoader {

        /**
         * Offset for the next request, taken from each reply; while it is 0 the next reply
         * replaces the list instead of extending it.
         */
        int pageOffset = 0;
        /**
         * Last flag from the server; it starts at 1, and further pages are requested only while it
         * is 1.
         */
        int pageFlag = 1;
        TopicPicFeedsProxy picProxy = new TopicPicFeedsProxy();

        public PicFeedsLoader() {
            picProxy.setCallback(new PicFeedsCallback());
        }

        @Override
        public void loadNextPage() {
            // Once a reply brings a flag other than 1, scrolling sends nothing more until a later
            // reply sets it back to 1.
            if (pageFlag == 1) {
                picProxy.requestFeeds(appId, clientType, topicId, opUuid, pageOffset, BUSINESS_ID.BID_TOPIC.getValue());
            }
        }

        @Override
        public void requestFirstPage() {
            // Resetting pageOffset first makes the callback replace the entries rather than
            // append.
            pageOffset = 0;
            picProxy.requestFeeds(appId, clientType, topicId, opUuid, 0, BUSINESS_ID.BID_TOPIC.getValue());
        }

        @Override
        public void setupHeaders() {
            feedsListView.setPinHeaders(false);
            // Reapplies the list type to the adapter; the rank loader does not.
            adapter.setListType(listType);
        }

        class PicFeedsCallback implements TopicPicFeedsProxy.Callback {
            @Override
            public void onFeedsLoaded(List<CommentEntry> listComment, int offset, int isEnd) {
                feedsListView.setLoadMoreResult(true, isEnd);
                // Example: the first reply with offset 20 sets pageOffset to 20, so the next
                // loadNextPage asks for offset 20 and that reply is appended.
                if (pageOffset == 0) {
                    adapter.setEntries(listComment);
                    adapter.notifyDataSetInvalidated();
                } else {
                    adapter.appendEntries(listComment);
                    adapter.notifyDataSetChanged();
                }
                pageOffset = offset;
                pageFlag = isEnd;
                // The owners of the new entries are looked up; the results arrive through
                // onUserInfoLoaded.
                commentModel.loadUsersOfComments(listComment);
                logger.debug("获取到有图数据，listComment.size()=" + listComment.size());
                // Any successful reply, even an empty one, shows the list rather than the no-data
                // view.
                showEmptyState(false);
            }

            @Override
            public void onError(int errCode) {
                // Load-more is marked failed on every error, whatever the page.
                feedsListView.setLoadMoreResult(false, false);
                if (pageOffset == 0) { // 仅仅判断第一页加载状态，不然分页加载出错会导致出现重试的 View 了
                    // errCode 3 gets the plain no-data message; any other code gets the
                    // load-failure message.
                    if (errCode == 3) {
                        showEmptyState(true);
                    } else {
                        updateEmptyView(true, true);
                    }
                }
            }
        }
    }

    /**
     * Same paging rules as PicFeedsLoader, using the rank proxy; it leaves the adapter's list type
     * as setupListView set it.
     */
    class RankFeedsLoader extends FeedsLoader {
        int pageOffset = 0;
        int pageFlag = 1;
        TopicRankFeedsProxy rankProxy = new TopicRankFeedsProxy();

        public RankFeedsLoader() {
            rankProxy.setCallback(new RankFeedsCallback());
        }

        @Override
        public void loadNextPage() {
            if (pageFlag == 1) {
                rankProxy.requestFeeds(appId, clientType, topicId, opUuid, pageOffset, BUSINESS_ID.BID_TOPIC.getValue());
            }
        }

        @Override
        public void requestFirstPage() {
            pageOffset = 0;
            rankProxy.requestFeeds(appId, clientType, topicId, opUuid, 0, BUSINESS_ID.BID_TOPIC.getValue());
        }

        @Override
        public void setupHeaders() {
            feedsListView.setPinHeaders(false);
        }

        class RankFeedsCallback implements TopicRankFeedsProxy.Callback {
            @Override
            public void onFeedsLoaded(List<CommentEntry> listComment, int offset, int isEnd) {
                feedsListView.setLoadMoreResult(true, isEnd);
                if (pageOffset == 0) {
                    adapter.setEntries(listComment);
                    adapter.notifyDataSetInvalidated();
                } else {
                    adapter.appendEntries(listComment);
                    adapter.notifyDataSetChanged();
                }
                pageOffset = offset;
                pageFlag = isEnd;
                commentModel.loadUsersOfComments(listComment);
                logger.debug("获取到排行数据，listComment.size()=" + listComment.size());
                showEmptyState(false);
            }

            @Override
            public void onError(int errCode) {
                feedsListView.setLoadMoreResult(false, false);
                // As in the picture list, only a first-page failure changes the empty view:
                // errCode 3 gets the no-data text, other codes the failure text.
                if (pageOffset == 0) {
                    if (errCode == 3) {
                        showEmptyState(true);
                    } else {
                        updateEmptyView(true, true);
                    }
                }
            }
        }
    }

    /**
     * Only the all list passes user info on to the host.
     */
    private void notifyUserInfoList(List<CommentUserInfoProxy.UserInfo> userInfos) {
        if (feedsListener != null
                && listType == TopicMultipleFeedsAdapter.ViewType.ViewType_all.ordinal()) {
            feedsListener.onUserInfoChanged(userInfos);
        }
    }

    /**
     * Writes the new join count both to the host and into topicContext, so screens later opened
     * with this context see it.
     */
    private void notifyCount(int count) {
        if (feedsListener != null) {
            feedsListener.onCountChanged(count);
        }
        if (topicContext != null) {
            topicContext.setTopicJoinNum(count);
        }
    }

    /**
     * Built under opUuid from the stored profile of the current user.
     */
    private CommentUserInfoProxy.UserInfo buildSelfUserInfo() {
        SybUserInfo info = SybUserInfoManager.getInstance().getSybUserInfo();
        return new CommentUserInfoProxy.UserInfo(opUuid, info.getNickName(), info.getHeadUrl(), info.getFlag());
    }

    /**
     * Owner name, avatar and flag are filled from getUserInfo when it has them. The detail page
     * opens with request code 2, which onActivityResult handles. index is the tapped picture
     * position, 0 for other clicks.
     */
    private void openTrendDetail(CommentEntry entry, Rect location, int index) {
        TrendItem trendItem = new TrendItem(entry);
        // 补全用户数据
        CommentUserInfoProxy.UserInfo userInfo = getUserInfo(entry.getUuid());
        if (null != userInfo) {
            trendItem.setOwnerNickName(userInfo.nickName);
            trendItem.setOwnerHeadUrl(userInfo.headPicUrl);
            trendItem.setOwnerVipFlag(userInfo.flag);
        }
        TrendDetailActivity.startWithRank(getActivity(), 2, topicContext,
                trendItem, true, location, index);
    }


    private void confirmDeleteTrend(CommentEntry entry) {
        if (deleteDialog == null) {
            deleteDialog = new ConfirmDialog(getActivity(), "确定要删除此条动态吗？");
        }
        deleteDialog.setListener(new ConfirmListener(this, entry));
        deleteDialog.show();
    }

    /**
     * Ids for which TrendItem.isTrendId is true are only removed here with a success toast and no
     * server call. Others go to DelCommentProxyEx, created on first use, and are removed when
     * DeleteCallback reports success.
     */
    final void deleteTrend(int appId, int clientType, String topicId, String trendId, String opUuid, String dstUuid, String srcUuid, int subType) {
        if (TrendItem.isTrendId(trendId)) {
            showDeleteSuccess(trendId);
        } else {
            if (delCommentProxy == null) {
                delCommentProxy = new DelCommentProxyEx();
            }
            DelCommentProxyEx.Param param = new DelCommentProxyEx.Param(appId, clientType, srcUuid, topicId, opUuid, subType, trendId, dstUuid);
            DeleteCallback deleteCallback = new DeleteCallback(this);
            delCommentProxy.send(deleteCallback, param);
        }
    }

    private void showDeleteSuccess(String trendId) {
        Toast.makeText(context, getString(R.string.mgc_delete_trend_suc_tips), Toast.LENGTH_SHORT).show();
        notifyTrendDeleted(trendId);
    }

    /**
     * For ids that fail TrendItem.isTrendId an event carrying this list type is also broadcast;
     * this fragment gets it too, but FeedsEventSubscriber skips its own list type.
     */
    private void notifyTrendDeleted(String trendId) {
        adapter.removeEntry(trendId);
        if (!TrendItem.isTrendId(trendId)) {
            TopicFeedsEvent event = new TopicFeedsEvent();
            event.listType = listType;
            event.trendId = trendId;
            EventCenter.getInstance().notify(event);
        }
    }

    /**
     * Does nothing without an edit helper. With an entry (the failed-publish tip) the edit page is
     * prefilled from it and its owner; with null it starts a blank trend owned by the current
     * user. The click is reported before the edit page opens.
     */
    private void publishTrend(CommentEntry entry) {
        if (editFragmentHelper != null) {
            TrendItem trendItem = null;
            if (entry != null) {
                trendItem = new TrendItem(entry);
                CommentUserInfoProxy.UserInfo userInfo = getUserInfo(entry.getUuid());
                if (null != userInfo) {
                    trendItem.setOwnerNickName(userInfo.nickName);
                    trendItem.setOwnerHeadUrl(userInfo.headPicUrl);
                    trendItem.setOwnerVipFlag(userInfo.flag);
                }
            } else {
                trendItem = new TrendItem();
                CommentUserInfoProxy.UserInfo userInfo = getUserInfo(opUuid);
                if (null != userInfo) {
                    trendItem.setOwnerNickName(userInfo.nickName);
                    trendItem.setOwnerHeadUrl(userInfo.headPicUrl);
                    trendItem.setOwnerVipFlag(userInfo.flag);
                }
            }

            // 上报
            TopicReportHelper reportHelper = new TopicReportHelper(topicContext);
            reportHelper.reportRePubClick(TopicReportHelper.RePubTrendClickPosition.ON_TOPIC_TREND);
            editFragmentHelper.startTrendEditFor(listType, topicContext, trendItem);
        }
    }

    /**
     * Returns null for an empty uuid. For the current user, name and avatar come from the stored
     * profile; the adapter's cached info then supplies the flag in every case and the name or
     * avatar only where still empty. Without an adapter the flag stays 0.
     */
    private CommentUserInfoProxy.UserInfo getUserInfo(String uuid) {
        CommentUserInfoProxy.UserInfo userInfo = null;
        if (!TextUtils.isEmpty(uuid)) {
            userInfo = new CommentUserInfoProxy.UserInfo(uuid, null, null, 0L);
            SybUserInfo info = SybUserInfoManager.getInstance().getSybUserInfo();
            if (opUuid != null && opUuid.equals(uuid)) {
                userInfo.nickName = info.getNickName();
                userInfo.headPicUrl = info.getHeadUrl();
            }
            if (adapter != null) {
                CommentUserInfoProxy.UserInfo tmp = adapter.getUserInfo(uuid);
                userInfo.flag = tmp.flag;
                if (TextUtils.isEmpty(userInfo.nickName)) {
                    userInfo.nickName = tmp.nickName;
                }
                if (TextUtils.isEmpty(userInfo.headPicUrl)) {
                    userInfo.headPicUrl = tmp.headPicUrl;
                }
            }
        }
        return userInfo;
    }

    /**
     * Host callbacks for the join count, the all list's user info and the adapter's empty state.
     */
    public interface OnFeedsListener {
        void onCountChanged(int count);

        void onUserInfoChanged(List<CommentUserInfoProxy.UserInfo> userInfos);

        void onEmptyStateChanged(boolean showEmpty, int errCode);

        boolean canShowFeeds();
    }


    /**
     * A trend deleted in another list of the same topic leaves this list too.
     */
    static class FeedsEventSubscriber implements Subscriber<TopicFeedsEvent> {
        private final TopicComprehensiveFeedsFragment fragment;

        FeedsEventSubscriber(TopicComprehensiveFeedsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void receive(TopicFeedsEvent event) {
            // Only events from a list of another type are applied.
            if (event != null && event.listType != fragment.listType && fragment.adapter != null) {
                fragment.adapter.removeEntry(event.trendId);
            }
        }
    }

    /**
     * Forwards the list's load-more request to the current loader, if one exists.
     */
    static class LoadMoreItemListenerImpl implements PinnedHeaderListView.OnLoadMoreItemListener {
        private final TopicComprehensiveFeedsFragment fragment;

        LoadMoreItemListenerImpl(TopicComprehensiveFeedsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onLoadMore() {
            if (fragment.feedsLoader != null) {
                fragment.feedsLoader.loadNextPage();
            }
        }
    }

    /**
     * Routes adapter clicks into the fragment; comment-area, picture and share clicks all open the
     * detail page.
     */
    static class AdapterListenerImpl implements TopicMultipleFeedsAdapter.Listener {
        private final TopicComprehensiveFeedsFragment fragment;

        AdapterListenerImpl(TopicComprehensiveFeedsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onMoreHotClick() {
            new TopicReportHelper(fragment.topicContext).moreHot();
        }

        @Override
        public void onEntryClick(CommentEntry entry) {
            fragment.openTrendDetail(entry, null, 0);
        }

        @Override
        public void onEntryRectClick(CommentEntry entry, Rect rc) {
            fragment.openTrendDetail(entry, rc, 0);
        }

        /**
         * 0: the comment area (opens the detail); the failed-publish tip publishes again; a long
         * press on the content selects the entry.
         */
        @Override
        public void onEntryActionClick(CommentEntry entry, Rect rc, int id) {
            if (id == 0) {
                fragment.openTrendDetail(entry, rc, 0);
            } else if (id == R.id.mgc_topic_item_pub_failed) {
                fragment.publishTrend(entry);
            } else if (id == R.id.topic_item_share) {
                fragment.openTrendDetail(entry, rc, 0);
            } else {
                fragment.selectedEntry = entry;
            }
        }

        @Override
        public void onPicClick(ArrayList<String> originalLists, ArrayList<String> thumbLists, int position, CommentEntry entry) {
            // position tells the detail page which picture was tapped; the url lists are not used
            // here.
            fragment.openTrendDetail(entry, null, position);
        }

        @Override
        public void onUserClick(String pin, String nickName) {
            InterfaceLayforGameJoy.openPersonCenter(fragment.getActivity(), pin);
        }

        @Override
        public void onEntryFavorChanged(CommentEntry entry, boolean favor) {
            // favor becomes 1 or 0; the reply comes back through onFavourResult.
            fragment.commentModel.favourComment(entry.getId(), fragment.topicUuid, entry.getUuid(),
                    favor ? 1 : 0, fragment.topicTitle, entry.getContent(), null, null);
        }

        @Override
        public void onEntryDelete(CommentEntry entry) {
            fragment.confirmDeleteTrend(entry);
        }

        @Override
        public void onEmptyStateChanged(boolean src) {
            if (fragment.feedsListener != null) {
                // The adapter's empty state goes to the host with error code 0.
                fragment.feedsListener.onEmptyStateChanged(src, 0);
            }
        }
    }

    /**
     * Receives every CommentModel result: user info for all three lists, but comment pages only
     * for the all list, since only AllFeedsLoader asks for them.
     */
    static class CommentListenerImpl extends CommentModel.ListenerAdapter {
        private final TopicComprehensiveFeedsFragment fragment;

        CommentListenerImpl(TopicComprehensiveFeedsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onUserInfoLoaded(Map<String, CommentUserInfoProxy.UserInfo> results) {
            // Merges the new users, redraws, and passes a copy of the values on, which
            // notifyUserInfoList forwards only for the all list.
            if (fragment.adapter != null && results != null) {
                fragment.adapter.addUserInfos(results);
                fragment.adapter.notifyDataSetChanged();
                fragment.notifyUserInfoList(new ArrayList<CommentUserInfoProxy.UserInfo>(results.values()));
            }
        }

        @Override
        public void onCommentsLoaded(boolean success, List<CommentEntry> entries, int direction, boolean hasRemain) {
            if (fragment.adapter == null) {
                return;
            }
            // Load-more state is updated before either branch.
            fragment.feedsListView.setLoadMoreResult(success, hasRemain);
            if (!success) {
                // On failure the error view shows only when the adapter holds nothing; with rows
                // already shown the list stays.
                fragment.updateEmptyView(fragment.adapter.getCount() == 0, true);
                return;
            }
            // Every successful reply replaces the adapter's entries, loadNewer pages included.
            fragment.adapter.setEntries(entries);
            fragment.adapter.notifyDataSetChanged();
            fragment.commentModel.loadUsersOfComments(entries);
            // A null or empty list shows the no-data view, subject to the isRefresh rule in
            // updateEmptyView.
            fragment.showEmptyState(entries == null || entries.isEmpty());
        }

        /**
         * The answer to the all list's first page (reloadComments): it replaces the list.
         */
        @Override
        public void onCommentsLoadedExtended(boolean status, List<CommentEntry> entries, int direction,
                boolean hasRemain, int cbTotal, int alTotal, int cbHotRTS, int lvlLimit) {
            // The totals and limits are dropped and direction is passed as 0.
            onCommentsLoaded(status, entries, 0, hasRemain);
        }

        @Override
        public void onFavourResult(String commentUUID, Integer favourTotal) {
            // favourTotal is not used; the adapter is only redrawn.
            fragment.adapter.notifyDataSetChanged();
        }

        @Override
        public void onEmpty() {
            fragment.showEmptyState(true);
        }
    }

    /**
     * A trend sent from this topic goes to the top of the list; an edited one replaces the old.
     */
    static class TrendEditListenerImpl extends TopicEditFragment.TrendEditListenerAdapter {
        private final TopicComprehensiveFeedsFragment fragment;

        TrendEditListenerImpl(TopicComprehensiveFeedsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onTrendSent(Object requester, TopicContext topicContext, TrendItem trendItem, boolean hasPics) {
            // Inserted marked selected, then scrolled to; hasPics is not used.
            fragment.scrollToTrend(trendItem, fragment.topicTitle, true);
        }

        @Override
        public void onTrendEdited(Object requester, TopicContext topicContext, TrendItem anOldTrend, TrendItem anNewTrend, boolean oldHasPics) {
            // The old entry is removed first so the edited one does not appear twice.
            if (anOldTrend != null && fragment.adapter != null) {
                fragment.adapter.removeEntry(anOldTrend.getTrendId());
            }
            // Edited trends go in unselected and without scrolling.
            fragment.applyTrendUpdate(anNewTrend, fragment.topicTitle, null, false);
        }
    }

    /**
     * After a comment is posted the shown comment count is the trend's count plus one; the favour
     * and share values are copied unchanged.
     */
    static class CommentEditListenerImpl extends TopicEditFragment.CommentEditListenerAdapter {
        private final TopicComprehensiveFeedsFragment fragment;

        CommentEditListenerImpl(TopicComprehensiveFeedsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onCommentSent(Object requester, TopicContext topicContext, TrendItem trendItem, ReplyEntry newComment) {
            fragment.adapter.updateFavorAndShare(trendItem.getTrendId(), trendItem.getCommentNum() + 1,
                    trendItem.getFavoured(), trendItem.getFavourNum(), trendItem.getShareNum());
        }
    }

    /**
     * After a reply is sent the shown comment count is the trend's count plus one; the other
     * counts are copied unchanged.
     */
    static class ReplyEditListenerImpl extends TopicEditFragment.ReplyEditListenerAdapter {
        private final TopicComprehensiveFeedsFragment fragment;

        ReplyEditListenerImpl(TopicComprehensiveFeedsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onReplySent(Object requester, TopicContext topicContext, TrendItem trendItem, ReplyEntry comment, String replyText, ReplyEntry newComment) {
            fragment.adapter.updateFavorAndShare(trendItem.getTrendId(), trendItem.getCommentNum() + 1,
                    trendItem.getFavoured(), trendItem.getFavourNum(), trendItem.getShareNum());
        }
    }

    /**
     * Tapping the empty view retries the first page.
     */
    static class EmptyViewClickListener implements PinnedHeaderListView.OnEmptyViewClickListener {
        private final TopicComprehensiveFeedsFragment fragment;

        EmptyViewClickListener(TopicComprehensiveFeedsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            fragment.requestData();
        }
    }

    /**
     * Images load from memory only while the list flings.
     */
    static class ScrollListener implements AbsListView.OnScrollListener {
        private final TopicComprehensiveFeedsFragment fragment;

        ScrollListener(TopicComprehensiveFeedsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (fragment.adapter != null) {
                // Every state change sets the flag again, so it is off once the list is idle or
                // being touched.
                fragment.adapter.setMemoryCacheOnly(scrollState == SCROLL_STATE_FLING);
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        }
    }

    /**
     * Holds the entry chosen when the dialog was shown; right confirms and left cancels, and both
     * dismiss the shared dialog first.
     */
    static class ConfirmListener extends ConfirmDialog.ListenerAdapter {
        private final TopicComprehensiveFeedsFragment fragment;
        private final CommentEntry entry;

        ConfirmListener(TopicComprehensiveFeedsFragment fragment, CommentEntry entry) {
            this.fragment = fragment;
            this.entry = entry;
        }

        @Override
        public void onRightClick() {
            fragment.deleteDialog.dismiss();
            // The entry owner goes as dstUuid and the topic uuid as srcUuid; the sub type is the
            // topic business id.
            fragment.deleteTrend(fragment.appId, fragment.clientType, fragment.topicId, entry.getId(), fragment.opUuid,
                    entry.getUuid(), fragment.topicUuid, BUSINESS_ID.BID_TOPIC.getValue());
        }

        @Override
        public void onLeftClick() {
            fragment.deleteDialog.dismiss();
        }
    }

    static class DeleteCallback implements BaseProxy.Callback<DelCommentProxyEx.Param> {
        private final TopicComprehensiveFeedsFragment fragment;

        DeleteCallback(TopicComprehensiveFeedsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(DelCommentProxyEx.Param result) {
            // Removal uses the id echoed back in the param, so each callback removes the entry it
            // was sent for.
            fragment.showDeleteSuccess(result.commentId);
        }

        /**
         * A cancelled delete leaves the list unchanged.
         */
        @Override
        public void onCancel() {
        }

        @Override
        public void onFailure(Integer code, String msg) {
            // Failure only shows a toast; the entry stays in the list.
            Toast.makeText(fragment.context, "删除失败，请稍后重试", Toast.LENGTH_SHORT).show();
        }
    }
}
