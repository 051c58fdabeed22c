/*
 * Pages a topic's comments through CommentModel and hands them to the barrage one at a time.
 * requestFirstPage starts a load, and CommentLoadListener stores the results and calls the
 * Listener. getNextShowItem walks the entries by index and asks for the next page once 6 or fewer
 * remain after the current one. requestPending lets only one load run at a time, so repeated
 * threshold hits do not post duplicate requests.
 */
package com.tencent.gamemgc.comment.barrage.v2;

import com.tencent.gamemgc.activity.topic.TopicContext;
import com.tencent.gamemgc.core.MGCContext;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.model.comment.CommentEntry;
import com.tencent.gamemgc.model.comment.CommentModel;
import com.tencent.gamemgc.model.comment.CommentUserInfoProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BarrageModel {
    UserInfoBookKeeper userInfoBook = new UserInfoBookKeeper();
    private CommentModel commentModel = new CommentModel();
    // 分页
    boolean requestPending;
    /**
     * Tells the load callback whether to replace the entries or append to them.
     */
    boolean firstPageRequest;
    /**
     * Copied from hasRemain on a successful load and cleared by onEmpty; while false, no next page
     * is requested.
     */
    boolean hasNextPage;
    List<CommentEntry> entries = new ArrayList<CommentEntry>();
    // ONLY 返回单条新弹幕用于展示
    int showItemIndex;
    Listener listener;

    static void logInfo(String s) {
        ALog.i("mossfinch|BarrageModel", String.format("%s", s));
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public boolean requestFirstPage() {
        boolean ret = true;
        // A second call while a load is pending returns false and posts nothing.
        if (requestPending) {
            ret = false;
            logInfo("[requestFirstPageIfCan] can not because req is pending");
        } else {
            requestPending = true;
            firstPageRequest = true;
            logInfo("[requestFirstPageIfCan] about to post req");
            commentModel.loadFirstPage();
        }
        return ret;
    }

    private boolean requestNextPage() {
        boolean ret = false;
        if (requestPending) {
            logInfo("[requestNextPageIfCan] can not because req is pending");
        } else if (!hasNextPage) {
            logInfo("[requestNextPageIfCan] can not because has NOT next page");
        } else {
            requestPending = true;
            firstPageRequest = false;
            logInfo("[requestNextPageIfCan] about to post req");
            commentModel.loadComments(1);
            ret = true;
        }
        return ret;
    }

    public String getAvatarUrl(String uuid) {
        return userInfoBook.getUserInfo(uuid).headPicUrl;
    }

    public String getNickName(String uuid) {
        return userInfoBook.getUserInfo(uuid).nickName;
    }

    public BarrageModel(TopicContext context) {
        initCommentModel(context);
    }

    private void initCommentModel(TopicContext context) {
        CommentModel.BaseInfo baseInfo = new CommentModel.BaseInfo();
        baseInfo.appId = context.getAppId();
        baseInfo.clientType = 301;
        baseInfo.opUuid = MGCContext.getInstance().getUin();
        baseInfo.topicId = context.getTopicId();
        baseInfo.topicType = context.getTopicType();
        commentModel.bind(baseInfo, new CommentLoadListener(this));
    }

    public CommentEntry getNextShowItem() {
        CommentEntry ret = null;
        if (showItemIndex >= 0 && showItemIndex < entries.size()) {
            // Counts the entries after the current one. With 20 entries at index 13, 6 are left,
            // so the next page is requested and entry 13 is still returned.
            int left = entries.size() - 1 - showItemIndex;
            if (left <= 6) {
                logInfo(String.format("[getNextShowItem] reach threshold, about to request next page"));
                requestNextPage();
            }
            logInfo(String.format("[getNextShowItem] showItemIdx = %s", showItemIndex));
            ret = entries.get(showItemIndex++);
        }
        // null once every entry has been handed out; the controller then moves the stage without a
        // new view.
        return ret;
    }

    public int getEntryCount() {
        return entries.size();
    }

    public static interface Listener {

        void onLoadStart();

        void onLoadFinish(boolean success);
    }

    /**
     * A first page replaces the entries and restarts showing from the first one; later pages are
     * appended. User infos go to the book keeper for avatars and nick names.
     */
    static class CommentLoadListener extends CommentModel.ListenerAdapter {
        private final BarrageModel model;

        CommentLoadListener(BarrageModel model) {
            this.model = model;
        }

        @Override
        public void onCommentsLoaded(boolean success, List<CommentEntry> entries, int direction, boolean hasRemain) {
            // Cleared on every result, including failures, so that a later request can be posted.
            model.requestPending = false;
            if (success && entries != null) {
                // A first page replaces the list and restarts from index 0; hasNextPage changes
                // only on success.
                if (model.firstPageRequest) {
                    model.entries.clear();
                    model.showItemIndex = 0;
                }
                model.entries.addAll(entries);
                model.hasNextPage = hasRemain;
            }
            if (model.listener != null) {
                model.listener.onLoadFinish(success);
            }
        }

        @Override
        public void onEmpty() {
            model.requestPending = false;
            model.hasNextPage = false;
            if (model.listener != null) {
                // An empty result is reported as success with the entries unchanged, so a STARTED
                // controller goes on and finds no item to show.
                model.listener.onLoadFinish(true);
            }
        }

        @Override
        public void onUserInfoLoaded(Map<String, CommentUserInfoProxy.UserInfo> results) {
            model.userInfoBook.addAll(results);
        }
    }
}
