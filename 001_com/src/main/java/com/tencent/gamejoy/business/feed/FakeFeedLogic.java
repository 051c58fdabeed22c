/*
 * Applies the user's like, comment, reply, delete and video-publish actions directly to the cached
 * feed rows of one feed list. Actions arrive as 'writeOperation' events, and the event's what code
 * picks the action. onNotify wraps each event in a job on the shared ThreadPool, and handleEvent
 * unpacks the params array into one of the private writers. Each writer loads the feed row by its
 * _id through findFeed, edits the object in memory, and writes it back with updateFeed, saveFeed
 * or deleteById, then tells the FakeFeedListener. Without an EntityManager every action does
 * nothing.
 */
package com.tencent.gamejoy.business.feed;

import com.tencent.component.db.EntityManager;
import com.tencent.component.db.sqlite.Selector;
import com.tencent.component.db.sqlite.WhereBuilder;
import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.feed.FeedManager.FeedType;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.upload.VideoUploadTask;
import com.tencent.gamejoy.model.feed.BusinessFeedData;
import com.tencent.gamejoy.model.feed.CellCommentInfo;
import com.tencent.gamejoy.model.feed.CellCommonInfo;
import com.tencent.gamejoy.model.feed.CellContent;
import com.tencent.gamejoy.model.feed.CellLikeInfo;
import com.tencent.gamejoy.model.feed.Comment;
import com.tencent.gamejoy.model.feed.FeedVideoInfo;
import com.tencent.gamejoy.model.feed.PictureUrl;
import com.tencent.gamejoy.model.feed.Reply;
import com.tencent.gamejoy.model.feed.User;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 提供本地假数据的数据库操作，包括：点赞、评论、回复、删除以及保存本地发布的视频Feed
 *
 */
public class FakeFeedLogic implements Observer
{
    /**
     * Store of BusinessFeedData rows for one feed list; while null, every read returns null and
     * every write is skipped.
     */
    private EntityManager entityManager;

    /**
     * Only used in log text; which events arrive is decided by the registrations made in
     * setFeedType.
     */
    private FeedType feedType;

    /**
     * Told after each local write so the owner can re-query; may be null.
     */
    private FakeFeedListener listener;

    /**
     * Callback the owner implements to refresh after a local write; onFeedDeleted carries no feed
     * because the row is gone.
     */
    public interface FakeFeedListener
    {
        public void onFeedDeleted();

        public void onFeedUpdated(BusinessFeedData feed);

        public void onFeedSaved(BusinessFeedData feed);
    }

    public void setListener(FakeFeedListener listener)
    {
        this.listener = listener;
    }

    /**
     * Subscribes this object to the 'writeOperation' codes. Every type gets comment, reply, like
     * and delete, but video publishing (code 5) is only added for the all, friends and profile
     * lists, so ACTIVE_FEEDS_OFFICIAL never receives locally published videos. Each call adds the
     * registrations again.
     */
    public void setFeedType(FeedType type)
    {
        this.feedType = type;
        // 1:评论 3:点赞 4:删除 2:回复
        EventCenter.getInstance().addObserver(this, "writeOperation",
                1, 3,
                4, 2);
        switch (type)
        {
            case ACTIVE_FEEDS_ALL:
            case PROFILE_FEEDS:
            case ACTIVE_FEEDS_FRIENDS:
                // 5:发布视频
                EventCenter.getInstance().addObserver(this, "writeOperation",
                        5);
                break;
        }
    }

    public void setEntityManager(EntityManager em)
    {
        entityManager = em;
    }

    /**
     * Toggles the current user's like on a cached feed, where like is the state before the tap.
     * like=false adds the user at the front of likers and raises likeCount; like=true removes the
     * user. Example: likers [A] with likeCount 1, like=false for user B, gives [B, A] and 2.
     */
    private void updateLike(String feedId, boolean like)
    {
        WhereBuilder where = WhereBuilder.create();
        where.expr("_id", "=", String.valueOf(feedId));
        Selector select = Selector.create();
        select.where(where);
        BusinessFeedData feedData = findFeed(select);
        if (feedData != null)
        {
            CellLikeInfo likeInfo = feedData.cellLikeInfo;
            if (likeInfo == null)
            {
                likeInfo = new CellLikeInfo();
                feedData.cellLikeInfo = likeInfo;
            }
            // isLiked is set to the opposite of the incoming state in both branches, before the
            // likers list is touched.
            likeInfo.isLiked = !like;
            ArrayList<User> likeUsers = likeInfo.likers;
            long uid = MainLogicCtrl.sybLoginManager.getUid();
            if (!like)
            {// 喜欢
                if (likeUsers == null)
                {
                    likeUsers = new ArrayList<User>();
                    likeInfo.likers = likeUsers;
                }
                // If the user is already a liker, the method returns here, so neither the count
                // nor the row is written.
                for (User user : likeUsers)
                {
                    if (user.uid == uid)
                    {
                        return;
                    }
                }
                User user = new User();
                user.uid = uid;
                BusinessUserInfo businessUserInfo = MainLogicCtrl.userInfoService.getUserInfo(uid, false, null);
                // When no profile is cached, the nickname falls back to the literal '我'; the same
                // fallback is used for comments, replies and published feeds.
                if (businessUserInfo != null)
                    user.nickName = businessUserInfo.getNickName();
                else
                    user.nickName = "我";
                likeUsers.add(0, user);
                likeInfo.likeCount++;
            }
            else
            {// 不喜欢
                if (likeUsers != null)
                {
                    // An iterator is used so that entries can be removed while scanning. Every
                    // entry with the user's uid is removed, and each removal lowers likeCount by
                    // one.
                    Iterator<User> iter = likeUsers.iterator();
                    while (iter.hasNext())
                    {
                        User user = iter.next();
                        if (user != null && user.uid == uid)
                        {
                            iter.remove();
                            likeInfo.likeCount--;
                        }
                    }
                }
            }
            // Writes the edited object back to the row matched by the same _id condition that
            // found it.
            updateFeed(feedData, where);
        }
    }

    /**
     * Appends a local reply under the comment whose commentId matches. Nothing happens if the
     * feed, its comment list or that comment is missing. replyToReplyId 0 means the reply targets
     * the comment's author. Otherwise the author of the matching reply is used, falling back to
     * the comment author when no reply has that id. Example: replyToReplyId 0 gives atUser =
     * comment.commentUser.
     */
    private void addReply(String feedId, String content, long commentId, long replyToReplyId, long replyId)
    {
        WhereBuilder where = WhereBuilder.create();
        where.expr("_id", "=", String.valueOf(feedId));
        Selector select = Selector.create();
        select.where(where);
        BusinessFeedData feedData = findFeed(select);
        if (feedData != null && feedData.commentInfo != null && feedData.commentInfo.comments != null)
        {
            Comment comment = null;
            // The comments list is cast to ArrayList<Comment>; null entries are skipped and the
            // first match wins.
            for (Comment item : (ArrayList<Comment>) feedData.commentInfo.comments)
            {
                if (item != null && item.commentId == commentId)
                {
                    comment = item;
                    break;
                }
            }
            if (comment != null)
            {
                if (comment.replies == null)
                {
                    comment.replies = new ArrayList<Reply>();
                }
                User replyToUser = comment.commentUser;
                if (replyToReplyId != 0)
                {
                    for (Reply item : (ArrayList<Reply>) comment.replies)
                    {
                        if (item == null)
                            continue;
                        if (item.replyId == replyToReplyId)
                        {
                            replyToUser = item.replier;
                            break;
                        }
                    }
                }
                Reply reply = new Reply();
                reply.replyId = replyId;
                reply.atUser = replyToUser;
                reply.content = content;
                reply.isLocal = true;
                // A new Reply may not carry a replier, so one is created before its uid and
                // nickname are set.
                if (reply.replier == null)
                {
                    reply.replier = new User();
                }
                long uid = MainLogicCtrl.sybLoginManager.getUid();
                reply.replier.uid = uid;
                BusinessUserInfo userInfo = MainLogicCtrl.userInfoService.getUserInfo(uid, false, null);
                if (userInfo != null)
                    reply.replier.nickName = userInfo.getNickName();
                else
                    reply.replier.nickName = "我";
                // The reply goes at the end and replyCount rises by one. replyId is the value
                // packed into the event, which FeedBusinessLogic makes from the current time in
                // milliseconds.
                comment.replies.add(reply);
                comment.replyCount++;
                updateFeed(feedData, where);
            }
        }
    }

    /**
     * Adds a local comment at the end of the feed's comment list and raises commentCount. It
     * creates the CellCommentInfo and the list when they are absent. commentId is whatever the
     * event supplied; FeedBusinessLogic passes the current time in milliseconds.
     */
    protected void addComment(String feedId, String content, long commentId)
    {
        WhereBuilder where = WhereBuilder.create();
        where.expr("_id", "=", String.valueOf(feedId));
        Selector select = Selector.create();
        select.where(where);
        BusinessFeedData feedData = findFeed(select);
        if (feedData != null)
        {
            DLog.info("FakeFeedLogic", "onCommentFeed [feedType:" + feedType + "| feedId:" + feedId + " |content:"
                    + content + " | this:" + this + "]");
            if (feedData.commentInfo == null)
            {
                feedData.commentInfo = new CellCommentInfo();
            }
            if (feedData.commentInfo.comments == null)
            {
                feedData.commentInfo.comments = new ArrayList<Comment>();
            }
            Comment comment = new Comment();
            comment.content = content;
            comment.commentUser = new User();
            long uid = MainLogicCtrl.sybLoginManager.getUid();
            comment.commentUser.uid = uid;
            BusinessUserInfo userInfo = MainLogicCtrl.userInfoService.getUserInfo(uid, false, null);
            if (userInfo != null)
                comment.commentUser.nickName = userInfo.getNickName();
            else
                comment.commentUser.nickName = "我";
            comment.isLocal = true;
            comment.commentId = commentId;
            feedData.commentInfo.comments.add(comment);
            feedData.commentInfo.commentCount++;
            updateFeed(feedData, where);
        }
    }

    /**
     * Removes the row whose id is feedId and notifies the listener; with no EntityManager neither
     * step happens. The row is not read first, so an id with no row still triggers onFeedDeleted.
     */
    private void deleteFeed(String feedId)
    {
        if (entityManager != null)
        {
            entityManager.deleteById(String.valueOf(feedId));
            if (listener != null)
            {
                listener.onFeedDeleted();
            }
        }
    }

    /**
     * Returns the first row matching select, or null when nothing matches or no EntityManager is
     * set.
     */
    protected BusinessFeedData findFeed(Selector select)
    {
        BusinessFeedData feedData = null;
        if (entityManager != null)
            feedData = (BusinessFeedData) entityManager.findFirst(select);
        return feedData;
    }

    /**
     * Returns true as soon as update has been called with where; the result does not say whether
     * any row matched.
     */
    protected boolean updateFeed(BusinessFeedData feedData, WhereBuilder where)
    {
        boolean result = false;
        if (entityManager != null && feedData != null)
        {
            entityManager.update(feedData, where);
            result = true;
            if (listener != null)
            {
                listener.onFeedUpdated(feedData);
            }
        }
        return result;
    }

    /**
     * Inserts the feed or overwrites the row with the same key, then tells the listener.
     */
    protected void saveFeed(BusinessFeedData feed)
    {
        if (entityManager != null && feed != null)
        {
            entityManager.saveOrUpdate(feed);
            if (listener != null)
            {
                listener.onFeedSaved(feed);
            }
        }
    }

    /**
     * No database work happens here; the event is wrapped in a FakeFeedEventJob and submitted to
     * the shared ThreadPool.
     */
    @Override
    public void onNotify(Event event)
    {
        ThreadPool.getInstance().submit(new FakeFeedEventJob(this, event));
    }

    /**
     * Dispatches on event.what, with params as an Object[] in the order the sender packed it. Code
     * 1 is (feedId, content, commentId); 2 is (feedId, content, commentId, replyToReplyId,
     * replyId); 3 is (feedId, like); 4 is (feedId); 5 is (tempFeedId, VideoUploadTask). The Long
     * and Boolean casts unbox, so a null in those slots throws NullPointerException. Events from
     * other sources and unknown codes are ignored.
     */
    protected void handleEvent(Event event)
    {
        if ("writeOperation".equals(event.source.name))
        {
            Object[] params = null;
            switch (event.what)
            {
                case 1: // 评论
                    params = (Object[]) event.params;
                    DLog.info("FakeFeedLogic", "handleEvent --> WHAT_FEED_PUBLISH_COMMENT," + this);
                    addComment((String) params[0], (String) params[1], (Long) params[2]);
                    break;
                case 2: // 回复
                    params = (Object[]) event.params;
                    addReply((String) params[0], (String) params[1], (Long) params[2], (Long) params[3], (Long) params[4]);
                    break;
                case 3: // 点赞
                    params = (Object[]) event.params;
                    updateLike((String) params[0], (Boolean) params[1]);
                    break;
                case 5: // 发布视频
                    params = (Object[]) event.params;
                    publishVideoFeed((String) params[0], (VideoUploadTask) params[1]);
                    break;
                case 4: // 删除
                    params = (Object[]) event.params;
                    deleteFeed((String) params[0]);
                    break;
            }
        }
    }

    /**
     * Builds the shell of a locally published feed: the temporary id, the current time in
     * milliseconds, the isLocal flag, and the current user. Nickname and avatar come from the
     * cached profile; when none is cached, only the nickname '我' is set.
     */
    private BusinessFeedData createFeedData(String tempFeedId)
    {
        BusinessFeedData feed = new BusinessFeedData();
        CellCommonInfo commonInfo = new CellCommonInfo();
        commonInfo.feedTime = System.currentTimeMillis();
        commonInfo.isLocal = true;
        commonInfo.feedId = tempFeedId;
        feed.setCommonInfo(commonInfo);
        User user = new User();
        long uid = MainLogicCtrl.sybLoginManager.getUid();
        BusinessUserInfo userInfo = MainLogicCtrl.userInfoService.getUserInfo(uid, false, null);
        user.uid = uid;
        if (userInfo != null)
        {
            user.nickName = userInfo.getNickName();
            user.faceUrl = userInfo.getAvatarUrl();
        }
        else
        {
            user.nickName = "我";
        }
        feed.user = user;
        return feed;
    }

    /**
     * Saves a placeholder video feed for an upload that is still local; a null task saves nothing.
     */
    private void publishVideoFeed(String tempFeedId, VideoUploadTask task)
    {
        if (task != null)
        {
            BusinessFeedData feed = createFeedData(tempFeedId);
            CellContent cellContent = new CellContent();
            cellContent.summary = task.description;
            FeedVideoInfo videoInfo = new FeedVideoInfo();
            // uploadTime is stored in seconds so it fits an int: 1,700,000,000,000 ms becomes
            // 1,700,000,000.
            videoInfo.uploadTime = (int) (System.currentTimeMillis() / 1000);
            videoInfo.fileDesc = cellContent.summary;
            videoInfo.cover = new PictureUrl();
            // The cover and the local source both use the path of the file being uploaded.
            videoInfo.cover.url = task.uploadFilePath;
            videoInfo.localSourceUrl = task.uploadFilePath;
            videoInfo.isLocal = true;
            cellContent.video = videoInfo;
            feed.cellContent = cellContent;
            saveFeed(feed);
        }
    }
}
