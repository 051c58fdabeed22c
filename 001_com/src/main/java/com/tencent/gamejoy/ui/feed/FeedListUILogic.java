/*
 * Drives a pull-to-refresh feed list. It sends load, paging, comment, reply, praise and delete
 * requests through a FeedServiceAgent that the subclass supplies. Their results come back as
 * messages on a main-looper Handler, which completes the list's refresh states or shows toasts.
 * Taps on rows and feed elements open detail, web, profile, game, video and chat-group screens.
 * Commenting takes two steps: the open methods store the target feed, comment and reply in pending
 * fields and start FeedCommentPanelActivity with request code 1, 2 or 3. onActivityResult then
 * sends the user's input from those fields and clears them, while panel size reports from
 * CommentPanelSizeChangeMediator scroll the list to the tapped anchor.
 */
package com.tencent.gamejoy.ui.feed;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.CursorAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.tencent.component.event.Event;
import com.tencent.component.event.Observer;
import com.tencent.component.ui.widget.BetterPopupWindow;
import com.tencent.component.ui.widget.adapter.HeaderAdapter;
import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshBase;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.feed.FeedManager;
import com.tencent.gamejoy.chat.ui.GroupMainActivity;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.feed.BusinessFeedData;
import com.tencent.gamejoy.model.feed.CellChatGroup;
import com.tencent.gamejoy.model.feed.CellCommonInfo;
import com.tencent.gamejoy.model.feed.CellContent;
import com.tencent.gamejoy.model.feed.CellInfomation;
import com.tencent.gamejoy.model.feed.CellLikeInfo;
import com.tencent.gamejoy.model.feed.CellSourceInfo;
import com.tencent.gamejoy.model.feed.Comment;
import com.tencent.gamejoy.model.feed.FeedVideoInfo;
import com.tencent.gamejoy.model.feed.Reply;
import com.tencent.gamejoy.model.feed.User;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;
import com.tencent.gamejoy.model.video.VideoInfo;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.circle.PersonCenterActivity;
import com.tencent.gamejoy.ui.feed.common.component.CommentPanelSizeChangeMediator;
import com.tencent.gamejoy.ui.feed.common.component.FeedComment;
import com.tencent.gamejoy.ui.feed.common.component.FeedView;
import com.tencent.gamejoy.ui.feed.detail.FeedDetailActivity;
import com.tencent.gamejoy.ui.game.QQGameDetailActivity;
import com.tencent.gamejoy.ui.global.activity.SubWebViewActivity;
import com.tencent.gamejoy.ui.global.widget.QQGamePullToRefreshListView;
import com.tencent.gamejoy.ui.video.VideoPlayerActivity;

import info.briletia.database.sqlcipher.Pair;

/**
 *  FeedList界面逻辑类
 */
public abstract class FeedListUILogic implements Handler.Callback, Observer, FeedUILogic,
        CommentPanelSizeChangeMediator.CommentPanelSizeChangeListener {

    /**
     * Host activity, never null after construction; the toast helpers also cast it to TActivity.
     */
    protected Activity activity;

    protected long sourceId;

    /**
     * Selects which feed list the cursor rows belong to when a row is mapped to feed data;
     * switchFeedType replaces it.
     */
    protected FeedManager.FeedType feedType;

    protected long identityId;

    protected QQGamePullToRefreshListView listView;

    /**
     * Bound to the main looper with this object as callback, so every result sent to this handler
     * is processed in handleMessage on the UI thread.
     */
    private Handler handler;

    /**
     * Created once and reused by every postRefreshDelayed call.
     */
    private Runnable refreshTask = new RefreshRunnable(this);

    private HeaderAdapter headerAdapter;

    /**
     * The three pending fields hold the target of the open comment panel between launchForResult
     * and onActivityResult; resetPendingState clears them after each of request codes 1 to 3.
     */
    private BusinessFeedData pendingFeedData;

    private Comment pendingComment;

    private Reply pendingReply;

    /**
     * The view that the list is scrolled against when positioning the comment panel. It is set to
     * null once positioning has been scheduled, so later size reports do nothing.
     */
    private View anchorView;

    /**
     * Backend operations needed by the list; each takes the handler that should receive the result
     * message. Every caller here checks for a null agent before using it.
     */
    public interface FeedServiceAgent {

        /**
         * 加载最新的信息流
         */
        void loadFeeds(Handler handle);
        
        /**
         * 删除信息流
         */
        void deleteFeed(Handler handle, String feedId);

        /**
         * 回复评论
         */
        void sendCommentReply(Handler handle, String feedId, long commentId, long replyId, String content);

        /**
         * 评论信息流
         */
        void sendComment(Handler handle, String feedId, String content);

        /**
         * 赞和取消赞
         */
        void praiseFeed(Handler handle, String feedId, boolean isCancel);

        /**
         * 加载下一页信息流
         */
        void loadMoreFeeds(Handler handle);

        /**
         * 取消拉取信息流
         */
        void cancelRequest(Handler handle);

    }

    /**
     * Rejects a null activity or feed type; listView and headerAdapter are stored as given.
     */
    public FeedListUILogic(Activity activity, FeedManager.FeedType feedType, HeaderAdapter headerAdapter,
            QQGamePullToRefreshListView listView, long identityId, long sourceId) {
        if (activity == null) {
            throw new NullPointerException("feedActivity cannot be null!");
        }

        if (feedType == null) {
            throw new NullPointerException("feedType cannot be null!");
        }

        handler = new Handler(Looper.getMainLooper(), this);
        this.activity = activity;
        this.feedType = feedType;
        this.identityId = identityId;
        this.sourceId = sourceId;
        this.listView = listView;
        this.headerAdapter = headerAdapter;
    }

    protected abstract FeedServiceAgent getServiceAgent();

    public HeaderAdapter getHeaderAdapter() {
        return headerAdapter;
    }

    /**
     * Subclass observer registration runs first; refreshFeeds then schedules the first load 500 ms
     * later.
     */
    public void initialize(Bundle savedInstanceState) {
        registerObservers();
        refreshFeeds();
    }
    
    protected void registerObservers() {
    }
    
    /**
     * Cancels any running agent request, then schedules refreshTask 500 ms later.
     */
    private void refreshFeeds() {
        cancelRequest();
        postRefreshDelayed(500);
    }
    
    protected void postRefreshDelayed(long delay) {
        handler.postDelayed(refreshTask, delay);
    }
    
    /**
     * Passes a null handler to the agent's cancelRequest; does nothing when the subclass provides
     * no agent.
     */
    protected void cancelRequest() {
        FeedServiceAgent agent = getServiceAgent();
        if (agent != null) {
            agent.cancelRequest(null);
        }
    }

    /**
     * Subclasses may override this. The base version asks userInfoService for sourceId's user info
     * and names the given handler as the reply target.
     */
    protected void requestFeeds(Handler handler) {
        MainLogicCtrl.userInfoService.requestUserInfo(sourceId, handler);
    }
    
    /**
     * A pull-down sends two requests on the same handler, user info and a fresh feed load;
     * dispatchMessage sorts their replies by message code.
     */
    private void requestRefresh() {
        requestFeeds(this.handler);
        FeedServiceAgent agent = getServiceAgent();
        if (agent != null) {
            agent.loadFeeds(handler);
        }
    }

    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        requestRefresh();
    }

    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
    }

    /**
     * Pull-up paging; returns true only when a load-more request was actually sent.
     */
    public boolean onRefreshStart(QQGamePullToRefreshListView listView) {
        FeedServiceAgent agent = getServiceAgent();
        if (agent != null) {
            agent.loadMoreFeeds(handler);
            return true;
        }
        return false;
    }

    public void onRefreshEnd(QQGamePullToRefreshListView listView) {
    }

    public void onItemClick(AdapterView parent, View view, int position, long id) {
        loadFeedAt(position);
    }

    public void onFeedElementClick(View view, FeedView.FeedElement element, Object retData) {
        handleElementClick(view, element, retData);
    }

    /**
     * The refresh is queued with zero delay, but the queued task runs on a later main-loop turn.
     * As a result, cancelRequest on the next line runs before the new load starts.
     */
    public void switchFeedType(FeedManager.FeedType feedType) {
        this.feedType = feedType;
        postRefreshDelayed(0);
        cancelRequest();
    }
    
    /**
     * Routes a row tap by contentActionType. Type 1 opens detail, 2 opens the web URL and 3 opens
     * the author's profile. Type 4 opens game detail when a game id is set, and type 5 opens the
     * author's profile only if cellContent exists. Other values, null data or null common info do
     * nothing.
     */
    protected void dispatchCellClick(BusinessFeedData data){
        if (data != null) {
            CellCommonInfo cellCommonInfo = data.getCellCommonInfo();
            if (cellCommonInfo != null) {
                switch(data.getCellCommonInfo().contentActionType) {
                    case 1:
                        openFeedDetail(data);
                        break;
                    case 2:
                        openWebUrl(cellCommonInfo.contentActionUrl);
                        break;
                    case 3: // 头像
                        User user = data.user;
                        if (user != null) {
                            openPersonCenter(user.uid);
                        }
                        break;
                    case 4: // 游戏
                        if (cellCommonInfo.contentActionGameId != 0) {
                            QQGameDetailActivity.start(activity, cellCommonInfo.contentActionGameId);
                        }
                        break;
                    case 5: // 用户昵称
                        CellContent cellContent = data.cellContent;
                        if (cellContent != null && data.user != null) {
                            openPersonCenter(data.user.uid);
                        }
                        break;
                }
            }
        }
    }
    
    /**
     * Reads the cursor row for the tapped position from the refreshable ListView's adapter and
     * turns it into feed data. Any failure, such as an item that is not a Cursor, is logged and
     * yields null, which dispatchCellClick ignores.
     */
    protected void loadFeedAt(int position) {
        ListView lsView = listView.getRefreshableView();
        ListAdapter adapter = lsView.getAdapter();
        BusinessFeedData feedData;
        try {
            feedData = FeedManager.getInstance().getFeedFromCursor(feedType,
                    identityId, sourceId, (Cursor) adapter.getItem(position));
        } catch (Exception e) {
            LogUtil.e("GameFeedActivity", e.getMessage(), e);
            feedData = null;
        }
        dispatchCellClick(feedData);
    }

    /**
     * Once the activity is finishing, every message is dropped and false is returned, so late
     * results do not update a closing screen.
     */
    @Override
    public final boolean handleMessage(Message msg) {
        if (!activity.isFinishing()) {
            return dispatchMessage(msg);
        } else {
            return false;
        }
    }

    /**
     * Overrides can handle extra codes and call super for these. Codes not listed return false.
     * Code 5319 expects a BusinessUserInfo in msg.obj; codes 5320 and 6153 expect a String, shown
     * as a toast only when non-empty.
     */
    protected boolean dispatchMessage(Message msg) {
        boolean handled = true;

        switch (msg.what) {
            case 6150:
                onLoadFinished(msg);
                break;
            case 6151:
                onRefreshFinished(msg);
                break;
            case 5320:
                showToast(msg);
                break;
            case 5319:
                onUserInfoUpdated((BusinessUserInfo) msg.obj);
                break;
            case 6153:
                showTip(msg);
                break;
            default:
                handled = false;
                break;
        }

        return handled;
    }
    
    protected void onUserInfoUpdated(BusinessUserInfo msg) {
        if (headerAdapter != null) {
            headerAdapter.notifyDataSetChanged();
        }
    }
    
    private void showToast(Message msg) {
        String tip = (String) msg.obj;
        if (!TextUtils.isEmpty(tip)) {
            ((TActivity) activity).showToast(tip);
        }
    }


    private void showTip(Message msg) {
        String tip = (String) msg.obj;
        if (!TextUtils.isEmpty(tip)) {
            ((TActivity) activity).showToast(tip);
        }
    }

    /**
     * msg.obj must be an Object[] holding an Integer error code, a String message and a Boolean
     * hasNext. It completes load-more, passing the message through only when the code is non-zero.
     */
    private void onRefreshFinished(Message msg) {
        Object[] resultData = (Object[]) msg.obj;
        int errorCode = (Integer) resultData[0];
        String errorMsg = (String) resultData[1];
        boolean hasNext = (Boolean) resultData[2];
        if (errorCode == 0) {
            listView.completeLoadMore(hasNext, "");
        } else {
            listView.completeLoadMore(hasNext, errorMsg);
        }
    }

    /**
     * Takes the same payload as onRefreshFinished but completes the pull-down refresh. The success
     * flag is true only for code 0, so {3, "timeout", false} gives completeRefresh(false, false,
     * "timeout").
     */
    private void onLoadFinished(Message msg) {
        Object[] resultData = (Object[]) msg.obj;
        int errorCode = (Integer) resultData[0];
        String errorMsg = (String) resultData[1];
        boolean hasNext = (Boolean) resultData[2];
        if (errorCode == 0) {
            listView.completeRefresh(true, hasNext, "");
        } else {
            listView.completeRefresh(false, hasNext, errorMsg);
        }
    }




    /**
     * Local feeds are skipped; a feedId that does not parse as a long is logged instead of thrown.
     */
    private void openFeedDetail(BusinessFeedData data) {
        if (data != null && !data.getCellCommonInfo().isLocal) {
            try {
                long feedId = Long.parseLong(data.getCellCommonInfo().feedId);
                FeedDetailActivity.start(activity, feedId);
            } catch (Exception e) {
                DLog.errorWithThrowable(FeedListUILogic.class.getSimpleName(), e.getMessage(), e);
            }
        }
    }

    /**
     * 打开信息流源信息
     */
    private void openSourceInfo(BusinessFeedData data) {

        // The source info needs a non-zero gameId for any case to run, including feed and URL
        // sources.
        if (data != null) {
            CellSourceInfo cellSourceInfo = data.cellSourceInfo;
            if (cellSourceInfo != null && cellSourceInfo.gameId != 0) {
                 switch (cellSourceInfo.sourceType) {
                 case 1: // 信息流
                     openFeedDetail(data);
                     break;
                 case 2: // url
                     openWebUrl(cellSourceInfo.actionUrl);
                     break;
                 case 4: // 游戏
                     QQGameDetailActivity.start(activity, cellSourceInfo.gameId);
                     break;
                }
            }
        }
    }

    /**
     * The statistics event is reported before the agent check, so it fires even when no request is
     * sent. The current liked state is sent as isCancel, so a liked feed is un-praised, while an
     * unliked feed or one without like info is praised.
     */
    private void onPraise(View view, BusinessFeedData data) {
        MainLogicCtrl.statics.reportEventWithValue(1066, 1);
        FeedServiceAgent agent = getServiceAgent();
        if (agent != null) {
            CellLikeInfo cellLikeInfo = data.cellLikeInfo;
            boolean isPraised = false;
            if (cellLikeInfo != null) {
                isPraised = cellLikeInfo.isLiked;
            }
            try {
                agent.praiseFeed(handler, data.getCellCommonInfo().feedId, isPraised);
            } catch (Exception e) {
                DLog.errorWithThrowable(FeedListUILogic.class.getSimpleName(), e.getMessage(), e);
            }
        }
    }

    /**
     * actionType 1 opens detail and 2 opens the URL; other values or missing information do
     * nothing.
     */
    protected void openInfomation(View view, BusinessFeedData data) {
        if (data != null) {
            CellInfomation infomation = data.infomation;
            if (infomation != null) {
                switch (infomation.actionType) {
                case 1:
                    openFeedDetail(data);
                    break;
                case 2: // url
                    openWebUrl(infomation.actionUrl);
                    break;
                }
            }
        }
    }

    public void onSaveState(Bundle outState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onStart() {
    }

    public void onDestroy() {
        unregisterObservers();
    }
    
    protected void unregisterObservers() {
    }

    /**
     * Request codes 1, 2 and 3 are those used by openCommentForFeed, openCommentPanel and
     * openReplyPanel. Each clears anchorView, and the pending targets are reset whatever the
     * result code, so a cancelled panel leaves nothing stale. Any other code returns false so the
     * caller can try elsewhere.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean handled = true;
        switch (requestCode) {
            case 1:
                anchorView = null;
                if (resultCode == Activity.RESULT_OK) {
                    sendComment(data);
                }
                resetPendingState();
                break;
            case 2:
                anchorView = null;
                if (resultCode == Activity.RESULT_OK) {
                    sendCommentReply(data, false);
                }
                resetPendingState();
                break;
            case 3:
                anchorView = null;
                if (resultCode == Activity.RESULT_OK) {
                    sendCommentReply(data, true);
                }
                resetPendingState();
                break;
            default:
                handled = false;
        }
        return handled;
    }

    /**
     * Needs the pending feed and comment stored when the panel opened; the typed text comes from
     * the user_input extra. For request code 2 the reply id sent is 0. For code 3 it is the
     * pending reply's replyId, or 0 if no reply was stored.
     */
    private void sendCommentReply(Intent data, boolean isReply) {
        BusinessFeedData feedData = pendingFeedData;
        Comment comment = pendingComment;
        if (data != null && feedData != null && comment != null) {
            CellCommonInfo cellCommonInfo = feedData.getCellCommonInfo();
            if (cellCommonInfo != null) {
                String reply = data.getStringExtra("user_input");
                FeedServiceAgent agent = getServiceAgent();
                if (agent != null) {
                    Reply repliedReply = pendingReply;
                    long replyUin = (isReply && repliedReply != null ? repliedReply.replyId : 0);
                    agent.sendCommentReply(handler, cellCommonInfo.feedId, comment.commentId, replyUin, reply);
                }
            }
        }
    }

    /**
     * Comments on the pending feed with the user_input text; a missing intent, feed, common info
     * or agent means nothing is sent.
     */
    private void sendComment(Intent data) {
        BusinessFeedData feedData = pendingFeedData;
        if (data != null && feedData != null) {
            CellCommonInfo cellCommonInfo = feedData.getCellCommonInfo();
            if (cellCommonInfo != null) {
                String content = data.getStringExtra("user_input");
                FeedServiceAgent agent = getServiceAgent();
                if (agent != null) {
                    agent.sendComment(handler, cellCommonInfo.feedId, content);
                }
            }
        }
    }

    private void resetPendingState() {
        pendingFeedData = null;
        pendingReply = null;
        pendingComment = null;
    }
    
    /**
     * retData's type depends on the element: a Long uid for avatar and nickname elements, or
     * BusinessFeedData for source, thumb, comment, praise and more-operation elements. VIDEO
     * expects a FeedVideoInfo, comment and reply items a Pair, and CHAT_GROUP a CellChatGroup.
     * Each cast relies on the caller following this.
     */
    public void handleElementClick(View view, FeedView.FeedElement element, Object retData) {
        switch (element) {
            case USER_AVATAR:
            case USER_NICKNAME:
            case FRIEND_NICKNAME:
                openPersonCenter((Long) retData);
                break;
            case SOURCE_INFO:
                openSourceInfo((BusinessFeedData) retData);
                break;
            case VIDEO:
                onVideoClick((FeedVideoInfo) retData);
                break;
            case LEFT_THUMB:
                openInfomation(view, (BusinessFeedData) retData);
                break;
            case COMMENT_BUTTON:
                openCommentForFeed(view, (BusinessFeedData) retData);
                break;
            case PRAISE_BUTTON:
                onPraise(view, (BusinessFeedData) retData);
                break;
            case MORE_OPERATION:
                // The popup gets this logic's handler, so a delete result reaches handleMessage
                // like other agent replies.
                new MoreOperationMenu(view, (BusinessFeedData) retData, getServiceAgent(), handler).showLikePopDownMenu();
                break;
            case COMMENT_ITEM:
                openCommentPanel(view, (Pair<Comment, BusinessFeedData>) retData);
                break;
            case REPLY_ITEM:
                openReplyPanel(view, (Pair<Reply, BusinessFeedData>) retData);
                break;
            case CHAT_GROUP:
                CellChatGroup group = (CellChatGroup) (retData);
                openChatGroup(group);
                break;
        }
    }

    private void openChatGroup(CellChatGroup group) {
        // Only a positive group id opens the chat group screen.
        if (group != null && group.groupId > 0) {
            GroupMainActivity.start(activity, group.groupId, -1, null, null);
        }
    }

    private void onVideoClick(FeedVideoInfo videoInfo) {
        playVideo(videoInfo);
    }

    /**
     * Stores the comment and its feed, then opens the panel with request code 2. If a panel height
     * and keyboard top were already recorded, the list is positioned at once and anchorView
     * cleared. Otherwise anchorView waits for onSizeChanged.
     */
    protected void openCommentPanel(View view, Pair<Comment, BusinessFeedData> pair) {
        MainLogicCtrl.statics.reportEventWithValue(1067, 1);
        if (pair != null && pair.first != null && pair.second != null) {
            CommentPanelSizeChangeMediator.getInstance().setListener(this);
            anchorView = view;
            if (FeedCommentPanelActivity.panelHeight > 0 && FeedCommentPanelActivity.keyboardTop > 0) {
                positionCommentPanel(anchorView, FeedCommentPanelActivity.panelHeight, FeedCommentPanelActivity.keyboardTop);
                anchorView = null;
            }
            pendingComment = pair.first;
            pendingFeedData = pair.second;
            Intent intent = new Intent(activity, FeedCommentPanelActivity.class);
            launchForResult(intent, 2);
        }
    }

    /**
     * Works like openCommentPanel, but the pending comment becomes the reply's parentComment. The
     * reply itself is kept so its replyId can be sent under request code 3.
     */
    protected void openReplyPanel(View view, Pair<Reply, BusinessFeedData> pair) {
        MainLogicCtrl.statics.reportEventWithValue(1067, 1);
        if (pair != null && pair.first != null && pair.second != null) {
            CommentPanelSizeChangeMediator.getInstance().setListener(this);
            anchorView = view;
            if (FeedCommentPanelActivity.panelHeight > 0 && FeedCommentPanelActivity.keyboardTop > 0) {
                positionCommentPanel(anchorView, FeedCommentPanelActivity.panelHeight, FeedCommentPanelActivity.keyboardTop);
                anchorView = null;
            }
            pendingComment = pair.first.parentComment;
            pendingReply = pair.first;
            pendingFeedData = pair.second;
            Intent intent = new Intent(activity, FeedCommentPanelActivity.class);
            launchForResult(intent, 3);
        }
    }

    /**
     * Anchors to the feed's comment area when it has content, otherwise to the whole FeedView. If
     * no FeedView encloses the tapped view, anchorView stays null and no scrolling happens.
     * Request code 1 sends a top-level comment.
     */
    protected void openCommentForFeed(View view, BusinessFeedData feedData) {
        MainLogicCtrl.statics.reportEventWithValue(1067, 1);
        CommentPanelSizeChangeMediator.getInstance().setListener(this);
        anchorView = null;
        View target = findFeedView(view);
        if (target != null && target instanceof FeedView) {
            FeedView feedView = (FeedView) target;
            FeedComment comment = (FeedComment) feedView.getArea(FeedComment.class);
            if (comment != null && !comment.hasNoContent()) {
                anchorView = comment;
            } else {
                anchorView = feedView;
            }
        }
        if (FeedCommentPanelActivity.panelHeight > 0 && FeedCommentPanelActivity.keyboardTop > 0) {
            positionCommentPanel(anchorView, FeedCommentPanelActivity.panelHeight, FeedCommentPanelActivity.keyboardTop);
            // 已经处理过anchorView后，即置为空
            anchorView = null;
        }
        pendingFeedData = feedData;
        Intent intent = new Intent(activity, FeedCommentPanelActivity.class);
        launchForResult(intent, 1);
    }

    private void launchForResult(Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);        
    }

    /**
     * Walks up the parent chain to the nearest FeedView. Reaching the list view itself, or a
     * parent that is not a View, returns null.
     */
    private View findFeedView(View view) {
        View target = view;
        while (target != null) {
            if (target instanceof QQGamePullToRefreshListView) {
                target = null;
                break;
            }
            if (target instanceof FeedView) {
                break;
            }
            ViewParent parent = target.getParent();
            if (parent != null && parent instanceof View) {
                target = (View) parent;
            } else {
                target = null;
                break;
            }
        }
        return target;
    }
    
    /**
     * Derives a scroll value from keyboardTop − panelHeight − anchor screen top + visible frame
     * top − anchor height. For example, keyboardTop 1200, panelHeight 200, an anchor at y 900 that
     * is 100 tall, and a frame top of 50 give 1200 − 200 − 900 + 50 − 100 = 50. A ScrollRunnable
     * carrying that value runs 240 ms later, and a null anchor does nothing.
     */
    private void positionCommentPanel(View anchorView, int panelHeight, int keyboardTop) {
        if (anchorView != null) {
            Rect displaySize = new Rect();
            // 可用的显示大小
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(displaySize);
            
            // 获取锚点在屏幕上的位置
            int[] anchorPos = new int[2];
            anchorView.getLocationOnScreen(anchorPos);
            int selectPos = keyboardTop - panelHeight - anchorPos[1];
            selectPos += displaySize.top;
            selectPos -= anchorView.getHeight();
            handler.postDelayed(new ScrollRunnable(this, selectPos), 240);
        }
    }

    /**
     * Receives panel sizes through the mediator listener set when a panel opens; does nothing once
     * anchorView has been cleared.
     */
    @Override
    public void onSizeChanged(int panelHeight, int keyboardTop) {
        positionCommentPanel(anchorView, panelHeight, keyboardTop);
    }

    /**
     * Null or empty URLs are ignored; pages open with an empty title.
     */
    private void openWebUrl(String weburl) {
        if (!TextUtils.isEmpty(weburl)) {
            SubWebViewActivity.startWithTitle(activity, weburl, "");
        }
    }

    private void openPersonCenter(long uin) {
        PersonCenterActivity.start(activity, uin);
        MainLogicCtrl.statics.reportEventWithValue(2005, 1);
    }

    /**
     * toVideoInfo may return null, in which case no player is started.
     */
    private void playVideo(FeedVideoInfo feedVideoInfo) {
        VideoInfo videoInfo = FeedVideoInfo.toVideoInfo(feedVideoInfo);
        if (videoInfo != null) {
            VideoPlayerActivity.start(activity, videoInfo);
        }
    }

    /**
     * The base class ignores events; subclasses choose which ones reach updateCursor.
     */
    @Override
    public void onNotify(Event event) {
    }
    
    /**
     * For event what 1, params[0] is the new Cursor, which replaces the cursor of the
     * CursorAdapter wrapped by headerAdapter; CursorAdapter.changeCursor also closes the previous
     * cursor.
     */
    protected void updateCursor(Event event) {
        if (event == null) {
            return;
        }
        
        switch (event.what) {
            case 1: {
                Object[] params = (Object[]) event.params;
                if (params != null && headerAdapter != null) {
                    Cursor cursor = (Cursor) params[0];
                    CursorAdapter cursorAdapter = (CursorAdapter) headerAdapter.getWrappedAdapter();
                    if (cursorAdapter != null) {
                        cursorAdapter.changeCursor(cursor);
                    }
                }
            }
                break;
            default:
                break;
        }
    }
    
    /**
     * Popup with a delete item. A click on it sends a delete request only when both the agent and
     * the feed are present, and the popup is dismissed either way.
     */
    public static class MoreOperationMenu extends BetterPopupWindow implements View.OnClickListener {
        private BusinessFeedData feedData;
        private Handler handler;
        private FeedServiceAgent serviceAgent;
        public MoreOperationMenu(View anchor, BusinessFeedData feedData, FeedServiceAgent serviceAgent, Handler handler) {
            super(anchor);
            this.feedData = feedData;
            this.handler = handler;
            this.serviceAgent = serviceAgent;
        }

        @Override
        protected void onCreate() {
            super.onCreate();

            setContentView(R.layout.gamefeed_operation_more);
            findViewById(R.id.feed_delete_item).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.feed_delete_item) {
                if (serviceAgent != null && feedData != null) {
                    serviceAgent.deleteFeed(handler, feedData.getCellCommonInfo().feedId);
                }
            }
            dismiss();
        }

    }

}
