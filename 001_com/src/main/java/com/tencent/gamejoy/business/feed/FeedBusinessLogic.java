/*
 * Keeps the feed list of one feed type and target. It pages the list from the server, stores each
 * page in a local database, and broadcasts a fresh cursor over that database whenever it changes.
 * refreshFeeds and loadMoreFeeds send a GetFeedRequest whose refresh flag travels in the request
 * extras. The success or failure callback stores the feeds and the next page stamp, then posts the
 * outcome to the caller's Handler. Like, comment, reply and delete send their request and at once
 * raise a 'writeOperation' event, which FakeFeedLogic turns into a local edit; its listener
 * callbacks then re-query and broadcast.
 */
package com.tencent.gamejoy.business.feed;

import BelmeTec.TBodyGetFeedListRsp;
import BelmeTec.TFeedInfo;

import android.database.Cursor;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.tencent.component.cache.sp.PreferenceUtil;
import com.tencent.component.db.EntityManager;
import com.tencent.component.db.sqlite.Selector;
import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventSource;
import com.tencent.component.event.Observable;
import com.tencent.component.protocol.GameJoyProtocolManager;
import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolRequestListener;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.business.feed.FakeFeedLogic.FakeFeedListener;
import com.tencent.gamejoy.business.feed.FeedManager.FeedType;
import com.tencent.gamejoy.cache.db.QQGameEntityManagerFactory;
import com.tencent.gamejoy.global.constants.ClientCode;
import com.tencent.gamejoy.model.feed.BusinessFeedData;
import com.tencent.gamejoy.model.feed.FeedDataConverter;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;
import com.tencent.gamejoy.protocol.business.AddFeedComment;
import com.tencent.gamejoy.protocol.business.DeleteFeedRequest;
import com.tencent.gamejoy.protocol.business.GetFeedRequest;
import com.tencent.gamejoy.protocol.business.LikeFeedRequest;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Feed 业务逻辑
 *
 */
public class FeedBusinessLogic extends Observable implements ProtocolRequestListener, FakeFeedListener
{
    /**
     * Extras key that carries the refresh flag from requestFeedList to the response callbacks.
     */
    private static final String EXTRA_REFRESH = "extra_refresh";

    /**
     * Preferences are chosen by viewerId only, so the lists of every type for one viewer read and
     * write these same keys.
     */
    private static final String SP_FEED_ATTACH_INFO = "fd_attach_info";

    private static final String SP_FEED_HAS_MORE = "fd_has_more";

    private EntityManager entityManager;

    private FakeFeedLogic fakeFeedLogic;

    /**
     * Names the database store: one store per list type, and one per target for profile lists.
     */
    private String cacheKey;

    private FeedType feedType;

    private long viewerId;

    private long targetId;

    private EventSource eventSource;

    /**
     * null means the value has not yet been read from preferences; getAttachInfo loads it lazily.
     */
    private volatile String attachInfo;

    private volatile Boolean hasMore;

    /**
     * The FakeFeedLogic gets its listener and EntityManager before setFeedType subscribes it to
     * events, so no event can reach it while they are unset.
     */
    public FeedBusinessLogic(FeedType type, long viewerId, long targetId)
    {
        super(getFeedTypeName(type));
        this.feedType = type;
        this.viewerId = viewerId;
        this.targetId = targetId;
        cacheKey = getCacheKey(targetId, type);
        entityManager = QQGameEntityManagerFactory.getInstance(DLApp.getAppContext(), false).getEntityManager(
                BusinessFeedData.class, cacheKey);
        fakeFeedLogic = new FakeFeedLogic();
        fakeFeedLogic.setListener(this);
        fakeFeedLogic.setEntityManager(entityManager);
        fakeFeedLogic.setFeedType(type);
        // Source for the write events sent by notifyEvent; FakeFeedLogic checks that the source
        // name is 'writeOperation'.
        eventSource = new EventSource("writeOperation");
    }

    /**
     * Name passed to Observable; PROFILE_FEEDS takes the default branch.
     */
    private static String getFeedTypeName(FeedType type)
    {
        String name = "";
        switch (type)
        {
            case ACTIVE_FEEDS_ALL:
                name = "AllActiveFeeds";
                break;
            case ACTIVE_FEEDS_OFFICIAL:
                name = "OfficialActiveFeeds";
                break;
            case ACTIVE_FEEDS_FRIENDS:
                name = "FriendsActiveFeeds";
                break;
            default:
                name = "ProfileFeeds";
                break;
        }
        return name;
    }

    /**
     * Example: PROFILE_FEEDS with targetId 42 gives 'ProfileFeeds_42'; the other types ignore
     * targetId.
     */
    private static String getCacheKey(long targetId, FeedType type)
    {
        String cacheKey = "";
        switch (type)
        {
            case ACTIVE_FEEDS_ALL:
                cacheKey = "AllActiveFeeds";
                break;
            case ACTIVE_FEEDS_FRIENDS:
                cacheKey = "FriendActiveFeeds";
                break;
            case ACTIVE_FEEDS_OFFICIAL:
                cacheKey = "OfficialActiveFeeds";
                break;
            case PROFILE_FEEDS:
                cacheKey = "ProfileFeeds_" + targetId;
                break;
        }
        return cacheKey;
    }

    /**
     * Writes the preference first, then the in-memory copy; commit writes synchronously.
     */
    private synchronized void saveAttachInfo(String info)
    {
        PreferenceUtil.getPreferences(DLApp.getAppContext(), viewerId).edit().putString(SP_FEED_ATTACH_INFO, info)
                .commit();
        attachInfo = info;
    }

    private synchronized void saveHasMore(boolean hasMore)
    {
        PreferenceUtil.getPreferences(DLApp.getAppContext(), viewerId).edit().putBoolean(SP_FEED_HAS_MORE, hasMore)
                .commit();
        this.hasMore = hasMore;
    }

    /**
     * Returns the cached stamp, or on the first call the stored one, which defaults to an empty
     * string.
     */
    public synchronized String getAttachInfo()
    {
        String info = attachInfo;
        if (attachInfo == null)
        {
            info = PreferenceUtil.getPreferences(DLApp.getAppContext(), viewerId).getString(SP_FEED_ATTACH_INFO, "");
            attachInfo = info;
        }
        return info;
    }

    public void refreshFeeds(Handler handler)
    {
        // An empty page stamp is sent for a refresh.
        requestFeedList(true, "", handler);
    }

    public void loadMoreFeeds(Handler handler)
    {
        // Continues from the stamp saved by the last successful response.
        requestFeedList(false, getAttachInfo(), handler);
    }

    private void notifyEvent(int what, Object... params)
    {
        EventCenter.getInstance().notify(eventSource, what, Event.EventRank.NORMAL, params);
    }

    /**
     * Sends the like request, then applies the change locally without waiting for the server. like
     * is passed unchanged to updateLike as the state before the tap. A non-numeric feedId makes
     * parseLong throw before anything is sent or notified, and the catch block does nothing.
     */
    public void likeFeed(Handler handler, String feedId, boolean like)
    {
        try
        {
            LikeFeedRequest likeFeedRequest = new LikeFeedRequest(handler, Long.parseLong(feedId), like);
            GameJoyProtocolManager.getInstance().sendRequest(likeFeedRequest);
            notifyEvent(3, feedId, like);
        }
        catch (Exception e)
        {

        }
    }

    /**
     * The server request carries commentId 0 and replyToReplyId 0. The local copy gets the current
     * time in milliseconds as its temporary comment id.
     */
    public void publishComment(Handler handler, String feedId, String content)
    {
        try
        {
            AddFeedComment publishCommentRequest = new AddFeedComment(handler, Long.parseLong(feedId), content, 0, 0);
            GameJoyProtocolManager.getInstance().sendRequest(publishCommentRequest);
            long clientCommentId = System.currentTimeMillis();
            DLog.info("FeedLogic", "publish comment --> [feedId:" + feedId + " | content:" + content + "]");
            notifyEvent(1, feedId, content, clientCommentId);
        }
        catch (Exception e)
        {

        }
    }

    /**
     * Works like publishComment, but the request names the comment and reply being answered, and
     * the local reply gets a time-based id.
     */
    public void publishReply(Handler handler, String feedId, long commentId, long replyToReplyId, String content)
    {
        try
        {
            AddFeedComment publishReplyRequest = new AddFeedComment(handler, Long.parseLong(feedId), content, commentId,
                    replyToReplyId);
            GameJoyProtocolManager.getInstance().sendRequest(publishReplyRequest);
            long replyId = System.currentTimeMillis();
            notifyEvent(2, feedId, content, commentId, replyToReplyId, replyId);
        }
        catch (Exception e)
        {

        }
    }

    /**
     * The local row is deleted right after the request is sent, whatever the server answers.
     */
    public void deleteFeed(Handler handler, String feedId)
    {
        try
        {
            DeleteFeedRequest deleteFeedRequest = new DeleteFeedRequest(handler, Long.parseLong(feedId));
            GameJoyProtocolManager.getInstance().sendRequest(deleteFeedRequest);
            notifyEvent(4, feedId);
        }
        catch (Exception e)
        {

        }
    }

    /**
     * Only this request registers this object as its listener, so onRequestSucessed and
     * onRequestFailed handle feed-list responses. It asks for 20 feeds per page.
     */
    private void requestFeedList(boolean refresh, String attachInfo, Handler handler)
    {
        GetFeedRequest getFeedRequest = new GetFeedRequest(handler, getFeedListType(), targetId, 20, attachInfo);
        getFeedRequest.putExtraDatas(EXTRA_REFRESH, refresh);
        getFeedRequest.setListener(this);
        GameJoyProtocolManager.getInstance().sendRequest(getFeedRequest);
    }

    /**
     * Maps the list type to the server's list code: all 0, friends 1, official 2, and profile 3
     * when viewerId == targetId or 4 otherwise. Example: viewer 7 opening target 9 gives 4.
     */
    private int getFeedListType()
    {
        int type = -1;
        switch (feedType)
        {
            case ACTIVE_FEEDS_ALL:
                type = 0;
                break;
            case ACTIVE_FEEDS_FRIENDS:
                type = 1;
                break;
            case ACTIVE_FEEDS_OFFICIAL:
                type = 2;
                break;
            case PROFILE_FEEDS:
                if (viewerId == targetId)
                {
                    type = 3;
                }
                else
                {
                    type = 4;
                }
                break;
        }
        return type;
    }

    /**
     * Restores the refresh flag and Handler stored on the request; the body is cast to
     * TBodyGetFeedListRsp.
     */
    @Override
    public void onRequestSucessed(int type, ProtocolRequest request, ProtocolResponse response)
    {
        boolean refresh = (Boolean) request.getExtraDatas(EXTRA_REFRESH);
        Handler handler = ((QQGameProtocolRequest) request).getHandler();
        TBodyGetFeedListRsp rsp = (TBodyGetFeedListRsp) response.getBusiResponse();
        onFeedListReceived(refresh, rsp, handler);
    }

    @Override
    public void onRequestFailed(int type, ProtocolRequest request, ProtocolResponse response)
    {
        boolean refresh = (Boolean) request.getExtraDatas(EXTRA_REFRESH);
        Handler handler = ((QQGameProtocolRequest) request).getHandler();
        onFeedListFailed(refresh, response.getResultCode(), response.getResultMsg(), handler);
    }

    /**
     * Passes hasMore true on failure, so a failed load does not mark the list as finished.
     */
    public void onFeedListFailed(boolean isRefresh, int errorcode, String errorMsg, Handler handler)
    {
        logFeedInfo("onGetFeedListFailed (refresh:" + isRefresh + "| errorCode:" + errorcode + " |errorMsg:" + errorMsg
                + ")");
        notifyFeedListResult(isRefresh, errorcode, errorMsg, true, handler);
    }

    /**
     * With no handler nothing is stored, not even the page stamp. Feeds repeated within one page
     * are kept once, keyed by content.feedId.
     */
    public void onFeedListReceived(boolean isRefresh, TBodyGetFeedListRsp response, Handler handler)
    {
        if (handler == null)
        {
            return;
        }
        int resultSize = 0;
        // A null body is reported with error code -2 and its client message, and the stored stamp
        // is left as it was.
        if (response == null)
        {
            logFeedError("onGetFeedListFinish but rsp is null!");
            notifyFeedListResult(isRefresh, -2,
                    ClientCode.getErrorMessage(-2), true, handler);
            return;
        }
        else
        {
            ArrayList<TFeedInfo> feedInfos = response.feedInfos;
            if (feedInfos != null)
            {
                // resultSize counts the raw entries, duplicates and unconvertible ones included,
                // and is only used in the log.
                resultSize = feedInfos.size();
                ArrayList<BusinessFeedData> newFeeds = new ArrayList<BusinessFeedData>();
                HashSet<Long> existFeedIds = new HashSet<Long>(20);
                for (TFeedInfo feedInfo : feedInfos)
                {
                    if (feedInfo != null && feedInfo.content != null)
                    {
                        // A feed whose conversion returns null is not recorded, so a later entry
                        // with the same id gets another try.
                        if (existFeedIds.contains(feedInfo.content.feedId))
                            continue;
                        BusinessFeedData feedData = convertFeed(feedInfo);
                        if (feedData != null)
                        {
                            newFeeds.add(feedData);
                            existFeedIds.add(feedInfo.content.feedId);
                        }
                    }
                }
                // Both branches upsert, so a refresh adds to the stored rows rather than replacing
                // them.
                if (isRefresh)
                {
                    entityManager.saveOrUpdateAll(newFeeds);
                }
                else
                {
                    entityManager.saveOrUpdateAll(newFeeds);
                }
                // Broadcasts only when the response had a feed list.
                notifyFeedsChanged();
            }
            // The stamp is saved even when the feed list is null, and an empty stamp means there
            // are no more pages. Example: pageStamp '' gives hasMore false.
            saveAttachInfo(response.pageStamp);
            // 根据PageStamp是否为空判断hasMore
            boolean hasMore = !TextUtils.isEmpty(response.pageStamp);
            saveHasMore(hasMore);
            logFeedError("getFeedSuccess(refresh:" + isRefresh + " |resultSize:" + resultSize + " |attachInfo:"
                    + response.pageStamp + " |hasMore:" + hasMore + ")");
            notifyFeedListResult(isRefresh, hasMore, handler);
        }
    }

    private void notifyFeedListResult(boolean isRefresh, boolean hasMore, Handler handler)
    {
        notifyFeedListResult(isRefresh, 0, "", hasMore, handler);
    }

    /**
     * Posts to the Handler with what 6150 for a refresh or 6151 for a load-more, and obj =
     * {errorCode, errorMsg, hasMore}; errorCode 0 means success. A failure with no text gets the
     * msg_refresh_feed_list_failed string with the code formatted in.
     */
    private void notifyFeedListResult(boolean isRefresh, int errorCode, String errorMsg, boolean hasMore, Handler handler)
    {
        if (handler != null)
        {
            int msgId = 0;
            if (isRefresh)
                msgId = 6150;
            else
                msgId = 6151;
            if (errorCode != 0 && TextUtils.isEmpty(errorMsg))
            {
                errorMsg = String.format(DLApp.getAppContext().getString(R.string.msg_refresh_feed_list_failed),
                        errorCode);
            }
            Message.obtain(handler, msgId, new Object[]
            {
                    errorCode, errorMsg, hasMore
            }).sendToTarget();
        }
    }

    /**
     * Queries every stored row of this list ordered by the feed_time column. The returned Cursor
     * goes to observers, who read rows through createFeedFromCursor.
     */
    private Cursor queryFeedsCursor()
    {
        Cursor cursor = null;
        Selector select = Selector.create();
        select.orderBy("feed_time", true);
        cursor = entityManager.query(select);
        return cursor;
    }

    private Object queryFeeds()
    {
        Object cursor = null;
        cursor = queryFeedsCursor();
        return cursor;
    }

    /**
     * Builds one BusinessFeedData from the cursor's current row; returns null when no
     * EntityManager is set.
     */
    public BusinessFeedData createFeedFromCursor(Cursor cursor)
    {
        BusinessFeedData feedData = null;
        if (entityManager != null)
            feedData = (BusinessFeedData) entityManager.createEntityByCursor(cursor);
        return feedData;
    }

    /**
     * Re-broadcasts from the local store without contacting the server; handler is not used.
     */
    public void reloadFeeds(Handler handler)
    {
        notifyFeedsChanged();
    }

    /**
     * Each call opens a new cursor and sends it with event code 1, plus viewerId and targetId so
     * observers can tell which list changed.
     */
    private void notifyFeedsChanged()
    {
        notifyNormal(1, queryFeeds(), viewerId, targetId);
    }

    /**
     * All three FakeFeedLogic callbacks re-query the whole list instead of using the feed passed
     * in.
     */
    @Override
    public void onFeedSaved(BusinessFeedData feed)
    {
        notifyFeedsChanged();
    }

    @Override
    public void onFeedUpdated(BusinessFeedData feed)
    {
        notifyFeedsChanged();
    }

    @Override
    public void onFeedDeleted()
    {
        notifyFeedsChanged();
    }

    private BusinessFeedData convertFeed(TFeedInfo feedInfo)
    {
        BusinessFeedData feedData = FeedDataConverter.toFeedData(feedInfo);
        return feedData;
    }

    private void logFeedInfo(String text)
    {
        logFeed(text, null);
    }

    /**
     * With a Throwable, the stack trace is logged as well.
     */
    private void logFeed(String text, Throwable error)
    {
        if (error != null)
        {
            RLog.errorWithThrowable("FeedLogic", getLogTag() + text, error);
        }
        else
        {
            RLog.error("FeedLogic", getLogTag() + text);
        }
    }

    private void logFeedError(String text)
    {
        RLog.info("FeedLogic", getLogTag() + text);
    }

    /**
     * Example: PROFILE_FEEDS with viewer 7 and target 9 gives '[PROFILE_FEEDS_7_9]'.
     */
    private String getLogTag()
    {
        return "[" + feedType + "_" + viewerId + "_" + targetId + "]";
    }

}
