/*
 * Hands out one FeedBusinessLogic per feed list and forwards each public call to it. Logics are
 * created lazily in getFeedLogic and kept under the manager's lock in a two-level map: feed type
 * value first, then target id. The single instance listens for code 2 of the 'syblogin' event and
 * then drops every cached logic, so lists opened afterwards get new objects.
 */
package com.tencent.gamejoy.business.feed;

import android.database.Cursor;
import android.os.Handler;
import android.support.v4.util.LongSparseArray;
import android.util.SparseArray;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.gamejoy.model.feed.BusinessFeedData;

/**
 * Feed管理器
 *
 */
public class FeedManager implements Observer
{
    /**
     * Created by the first getInstance call and kept for the life of the process.
     */
    private static FeedManager instance;

    /**
     * The outer key is FeedType.getValue() and the inner key is targetId; only PROFILE_FEEDS uses
     * a non-zero target.
     */
    private SparseArray<LongSparseArray<FeedBusinessLogic>> logicsByType;

    /**
     * getValue is the local map key, not the server list code, which FeedBusinessLogic works out
     * separately.
     */
    public static enum FeedType
    {
        ACTIVE_FEEDS_ALL(0),
        ACTIVE_FEEDS_FRIENDS(1),
        ACTIVE_FEEDS_OFFICIAL(2),
        // 个人Profile页
        PROFILE_FEEDS(3);
        private int mValue;

        private FeedType(int value)
        {
            mValue = value;
        }

        public int getValue()
        {
            return mValue;
        }
    }

    private FeedManager()
    {
        logicsByType = new SparseArray<LongSparseArray<FeedBusinessLogic>>(2);
        // 登出时清空
        EventCenter.getInstance().addObserver(this, "syblogin", 2);
    }

    /**
     * Double-checked locking ensures that several threads calling at first still create only one
     * instance.
     */
    public static FeedManager getInstance()
    {
        if (instance == null)
        {
            synchronized (FeedManager.class)
            {
                if (instance == null)
                {
                    instance = new FeedManager();
                }
            }
        }
        return instance;
    }

    public void refreshFeeds(FeedType type, long viewerId, long targetId, Handler handler)
    {
        FeedBusinessLogic logic = getFeedLogic(type, viewerId, targetId);
        logic.refreshFeeds(handler);
    }

    public void loadMoreFeeds(FeedType type, long viewerId, long targetId, Handler handler)
    {
        FeedBusinessLogic logic = getFeedLogic(type, viewerId, targetId);
        logic.loadMoreFeeds(handler);
    }

    public void reloadFeeds(FeedType type, long viewerId, long targetId, Handler handler)
    {
        FeedBusinessLogic logic = getFeedLogic(type, viewerId, targetId);
        logic.reloadFeeds(handler);
    }

    public BusinessFeedData getFeedFromCursor(FeedType type, long viewerId, long targetId, Cursor cursor)
    {
        FeedBusinessLogic logic = getFeedLogic(type, viewerId, targetId);
        return logic.createFeedFromCursor(cursor);
    }

    public void likeFeed(FeedType type, long viewerId, long targetId, Handler handler, String feedId, boolean like)
    {
        FeedBusinessLogic logic = getFeedLogic(type, viewerId, targetId);
        logic.likeFeed(handler, feedId, like);
    }

    public void publishComment(FeedType type, long viewerId, long targetId, Handler handler, String feedId,
            String content)
    {
        FeedBusinessLogic logic = getFeedLogic(type, viewerId, targetId);
        logic.publishComment(handler, feedId, content);
    }

    public void publishReply(FeedType type, long viewerId, long targetId, Handler handler, String feedId,
            long commentId, long replyToReplyId, String content)
    {
        FeedBusinessLogic logic = getFeedLogic(type, viewerId, targetId);
        logic.publishReply(handler, feedId, commentId, replyToReplyId, content);
    }

    public void deleteFeed(FeedType type, long viewerId, long targetId, Handler handler, String feedId)
    {
        FeedBusinessLogic logic = getFeedLogic(type, viewerId, targetId);
        logic.deleteFeed(handler, feedId);
    }

    /**
     * Non-profile lists share target 0, so all callers get the same logic per type;
     * ACTIVE_FEEDS_ALL with targetId 55 is stored and found under 0. viewerId is not part of the
     * key, so a cached logic keeps the viewerId it was built with until clearLogics runs.
     */
    synchronized private FeedBusinessLogic getFeedLogic(FeedType type, long viewerId, long targetId)
    {
        // The inner map is fetched before targetId is reset, which is fine because this lookup
        // uses only the type.
        LongSparseArray<FeedBusinessLogic> byTargets = logicsByType.get(type.getValue());
        if (type != FeedType.PROFILE_FEEDS)
        {
            targetId = 0;
        }
        FeedBusinessLogic logic = null;
        if (byTargets == null)
        {
            byTargets = new LongSparseArray<FeedBusinessLogic>();
            logic = new FeedBusinessLogic(type, viewerId, targetId);
            byTargets.put(targetId, logic);
            logicsByType.put(type.getValue(), byTargets);
        }
        else
        {
            logic = byTargets.get(targetId);
            if (logic == null)
            {
                logic = new FeedBusinessLogic(type, viewerId, targetId);
                byTargets.put(targetId, logic);
            }
        }
        return logic;
    }

    /**
     * Only drops the references; the next forwarding call builds new logics.
     */
    synchronized private void clearLogics()
    {
        logicsByType.clear();
    }

    /**
     * Of the 'syblogin' event, only code 2 is handled.
     */
    @Override
    public void onNotify(Event event)
    {
        if ("syblogin".equals(event.source.name))
        {
            switch (event.what)
            {
                case 2:
                    clearLogics();
                    break;
            }
        }
    }
}
