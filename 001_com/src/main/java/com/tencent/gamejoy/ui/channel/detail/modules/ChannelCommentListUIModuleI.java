/*
 * Shows a channel topic's comments as a list, through a HeaderAdapter wrapping
 * ChannelCommentListAdapter. onCreate first checks the database for a cached topic and cached
 * comments, then asks ChannelDetailManager for the cached comment list, which comes back as
 * request type 3. Results of types 3 and 28032 both go through onRequestSuccess. A type 3 result
 * seen before any 28032 result replaces the adapter data directly. Otherwise pages are gathered
 * into the comments list, with nextIndex kept as the paging cursor. When a "comment_id" argument
 * is given, the first page posts a delayed scroll to that comment, and skipNextLoad lets one
 * sub-comment change suppress the next state-driven reload.
 */
package com.tencent.gamejoy.ui.channel.detail.modules;

import android.widget.ListView;
import com.tencent.component.ui.widget.newpulltorefresh.PullToRefreshListView;
import com.tencent.gamejoy.ui.base.ListModuleFragment;
import PindaoProto.PindaoTopicCommentInfoForList;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;

import com.tencent.component.app.BaseFragment;
import com.tencent.component.db.EntityManager;
import com.tencent.component.db.sqlite.Selector;
import com.tencent.component.ui.widget.adapter.HeaderAdapter;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.BaseModuleManager;
import com.tencent.gamejoy.business.channel.detail.ChannelDetailManager;
import com.tencent.gamejoy.business.channel.feeds.ChannelFeed;
import com.tencent.gamejoy.cache.db.QQGameEntityManagerFactory;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.channel.detail.datas.ChannelCommentListData;
import com.tencent.gamejoy.ui.channel.detail.datas.ChannelDetailData;
import com.tencent.gamejoy.ui.channel.detail.interfaces.IUpdateCommentStateInterface;
import com.tencent.gamejoy.ui.channel.detail.interfaces.IUpdateStateInterface;

import java.util.ArrayList;
import java.util.List;

public class ChannelCommentListUIModuleI extends UIModule implements IUpdateCommentStateInterface,
        ChannelCommentListAdapter.UpdateSubCommentStateInterface {
    private ChannelCommentListAdapter commentAdapter;
    private HeaderAdapter<ChannelCommentListAdapter> headerAdapter = null;
    private View headerView = null;
    public static String TAG = ChannelCommentListUIModuleI.class.getSimpleName();
    private IUpdateStateInterface stateListener;
    private boolean hasCommentCache;
    private boolean hasTopicCache;
    /**
     * Paging cursor taken from each response's iNextIndex: 0 asks for the first page, and -1 stops
     * hasMoreData from requesting more.
     */
    int nextIndex;
    long topicId;
    List<PindaoTopicCommentInfoForList> comments = new ArrayList<PindaoTopicCommentInfoForList>();
    /**
     * Comment to scroll to, read from the fragment's "comment_id" argument; 0 or less means no
     * scroll is attempted.
     */
    private long targetCommentId = 0;
    public final int scrollDelayMs = 800;

    /**
     * Becomes true once a type 28032 result arrives; after that, type 3 results are appended like
     * pages, and reload fetches at once instead of deferring.
     */
    private boolean useCachedData = false;
    /**
     * Set by onSubCommentChanged and cleared by the next onCommentStateChanged, so exactly one
     * state change is ignored.
     */
    private boolean skipNextLoad = false;

    /**
     * Row offset within the comment rows, read later by ScrollToCommentRunnable; never above 19.
     */
    int scrollPosition;

    @Override
    public Object getContent() {
        return getListAdapter();
    }

    public ChannelCommentListUIModuleI(IUpdateStateInterface listener, BaseFragment fragment, long topicId) {
        super(fragment);
        this.topicId = topicId;
        stateListener = listener;
        targetCommentId = fragment.getArguments().getLong("comment_id", 0);
    }

    @Override
    public void clearComments() {
        super.clearComments();
        if (comments != null && comments.size() > 0) {
            comments.clear();
        }
    }

    @Override
    public void reload() {
        super.reload();
        if (comments != null && comments.size() > 0) {
            comments.clear();
        }
        // Before any 28032 result, while a cached topic exists, the first page is fetched 1200 ms
        // later on a thread pool, so the cached data stays on screen meanwhile; otherwise the
        // cursor resets and the first 20 are requested now.
        if (!useCachedData && hasTopicCache) {
            ThreadPool.executeDelayed(new CommentLoadRunnable(this), 1200);
        } else {
            if (comments != null && comments.size() > 0) {
                comments.clear();
            }
            nextIndex = 0;
            ChannelDetailManager.getInstance().loadCommentsIfNotRapid(topicId, nextIndex, 20, this);
        }
    }

    @Override
    public void onCreate(Bundle extras) {
        super.onCreate(extras);
        // Sets hasTopicCache and hasCommentCache synchronously, and reload and
        // scrollToTargetComment rely on them.
        loadFromDbAndFetch();
        commentAdapter = new ChannelCommentListAdapter(this, topicId, stateListener, this);
        headerAdapter = new HeaderAdapter<ChannelCommentListAdapter>(commentAdapter);
        headerView = LayoutInflater.from(DLApp.getAppContext()).inflate(R.layout.item_channel_comment_module_title, null);
        // Keeps the header and footer rows shown even while there are no comments.
        headerAdapter.setHeaderFooterVisibleWhenEmpty(true);
    }

    private void setComments(List<PindaoTopicCommentInfoForList> comments) {
        // A null or empty list is passed on as null, and the adapter is notified in both cases.
        if ((comments != null) && (comments.size() > 0)) {
            commentAdapter.setDatas(comments);
        } else {
            commentAdapter.setDatas(null);
        }
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onRequestSuccess(int type, Object obj, BaseModuleManager.Datas c) {
        switch (type) {
            case 28032:
                useCachedData = true;
                // falls through to the shared list handling
            case 3: {
                @SuppressWarnings("unchecked")
                ArrayList<ChannelCommentListData> infos = (ArrayList<ChannelCommentListData>) obj;
                // Only a first entry with a non-empty vPindaoTopicLists counts as data; anything
                // else goes to handleEmptyResult.
                if ((infos != null) && (infos.size() > 0) && (infos.get(0) != null)
                        && (infos.get(0).vPindaoTopicLists != null) && (infos.get(0).vPindaoTopicLists.size() > 0)) {
                    // Cursor captured before it is updated; scrollToTargetComment only acts when
                    // this is 0, that is, on the first page.
                    int target = nextIndex;
                    commentAdapter.setAdminUids(infos.get(0).pindaoManagerIdList);
                    // A type 3 result before any 28032 result shows the list as is, without
                    // touching comments or nextIndex, and counts as the first page.
                    if (type == 3 && !useCachedData) {
                        setComments(infos.get(0).vPindaoTopicLists);
                        target = 0;
                    } else {
                        // Page 0 replaces the gathered comments and later pages append. Example:
                        // the first page clears the list and adds 20, and nextIndex becomes the
                        // returned iNextIndex, say 20; the next page grows the list to 40.
                        if ((nextIndex == 0) && (comments != null) && (comments.size() > 0)) {
                            comments.clear();
                        }
                        nextIndex = infos.get(0).iNextIndex;
                        comments.addAll(infos.get(0).vPindaoTopicLists);
                        setComments(comments);
                    }
                    scrollToTargetComment(type, target, infos.get(0).vPindaoTopicLists);

                    // A page shorter than the page size of 20 ends paging; a full page keeps the
                    // load-more footer with its hint text.
                    if (infos.get(0).vPindaoTopicLists.size() < 20) {
                        finishRefreshWithState(true, false, "");
                    } else {
                        finishRefreshWithState(true, true, "\u70b9\u51fb\u52a0\u8f7d\u66f4\u591a");
                    }
                } else {
                    handleEmptyResult(type);
                }
            }
                break;
        }
    }

    @Override
    protected void onRequestFailed(int type, int localRetCode, String errMsg, BaseModuleManager.Datas c) {
        switch (type) {
            case 3: {
                finishRefreshWithMessage(false, errMsg);
                break;
            }
            case 28032: {
                // The adapter is cleared only when nothing has been gathered, so a failed later
                // page leaves the earlier pages on screen.
                if (comments != null && comments.size() == 0) {
                    setComments(null);
                }
                finishRefreshWithMessage(false, errMsg);
                DLog.error(TAG, "rubin----\u62c9\u53d6\u8bc4\u8bba\u5217\u8868\u5931\u8d25! resultCode=" + localRetCode + ",topicid=" + topicId);
            }
        }
    }

    private void handleEmptyResult(int type) {
        // Only a first-page empty result clears the view; for type 28032 it also deletes this
        // topic's cached comment list.
        if (nextIndex == 0) {
            setComments(null);
            if (type == 28032) {
                ChannelDetailManager.getInstance().deleteCacheById(ChannelCommentListData.class, null,
                        topicId);
            }
        }
        if (type == 28032) {
            finishRefreshWithState(true, false, "");
        }
    }

    private void scrollToTargetComment(int type, int target, List<PindaoTopicCommentInfoForList> infos) {
        // No scroll for a 28032 result while cached comments exist, for a later page, or without a
        // target comment.
        if ((type == 28032 && hasCommentCache) || target != 0 || targetCommentId <= 0) {
            return;
        } else {
            // Searches the first 20 rows. A match at index 5 scrolls to row 5; a 25-row page with
            // no match reaches i = 19 and scrolls to row 19; a 10-row page with no match does not
            // scroll.
            for (int i = 0; i < infos.size(); i++) {
                if (i >= 19) {
                    scrollPosition = 19;
                    scheduleScroll();
                    return;
                }
                if (targetCommentId == infos.get(i).comment_id) {
                    scrollPosition = i;
                    scheduleScroll();
                    return;
                }
            }
        }
    }

    private void scheduleScroll() {
        ThreadPool.postToMainDelayed(new ScrollToCommentRunnable(this), scrollDelayMs);
    }

    @Override
    public boolean hasMoreData() {
        // Requesting the page at nextIndex is a side effect of this check; the method returns true
        // whatever the cursor is.
        if (nextIndex != -1) {
            ChannelDetailManager.getInstance().refreshComments(topicId, nextIndex, 20, this);
        }
        return true;
    }

    @Override
    public void onCommentStateChanged(int state, boolean hasMore, String hintMessage) {
        // Consumes the flag set by onSubCommentChanged, so that change triggers no reload.
        if (skipNextLoad) {
            skipNextLoad = false;
            return;
        }
        if (hasMore) {
            if (nextIndex == -1) {
                nextIndex = 0;
            }
            // A cursor below 20, including -1 reset to 0, reloads from the start; otherwise paging
            // continues, for example refreshComments(topicId, 40, 20) when nextIndex is 40.
            if (nextIndex < 20) {
                nextIndex = 0;
                ChannelDetailManager.getInstance().loadCommentsIfNotRapid(topicId, nextIndex, 20, this);
            } else {
                ChannelDetailManager.getInstance().refreshComments(topicId, nextIndex, 20, this);
            }
        }
    }

    @Override
    public void onFeedChanged(ChannelFeed feed) {
        if (commentAdapter != null) {
            commentAdapter.setFeed(feed);
        }
    }

    @Override
    public void onSubCommentChanged(long commentId) {
        skipNextLoad = true;
    }

    public ListAdapter getListAdapter() {
        return headerAdapter;
    }

    private void loadFromDbAndFetch() {
        Selector detailSelector = Selector.create();
        detailSelector.where("topicID", "=", topicId);
        // Both flags use a selector on topicID for this topic.
        checkCacheExists(ChannelDetailData.class, ChannelCommentListData.class, null, detailSelector);
        // The cached comment list arrives later in onRequestSuccess as type 3.
        ChannelDetailManager.getInstance().getCacheListAsync(ChannelCommentListData.class, null, detailSelector,
                3, this);
    }

    public void checkCacheExists(Class<?> detailCls, Class<?> commentCls, String dbTag, Selector selector) {
        EntityManager entityManager = getEntityManager(detailCls, dbTag);
        if (entityManager != null) {
            List<?> dbList = entityManager.findAll(selector);
            // A flag is true only when its entity manager exists and findAll returns at least one
            // row.
            if (dbList != null && dbList.size() > 0) {
                hasTopicCache = true;
            } else {
                hasTopicCache = false;
            }
        } else {
            hasTopicCache = false;
        }

        EntityManager entityManager2 = getEntityManager(commentCls, dbTag);
        if (entityManager2 != null) {
            List<?> dbList = entityManager2.findAll(selector);
            if (dbList != null && dbList.size() > 0) {
                hasCommentCache = true;
            } else {
                hasCommentCache = false;
            }
        } else {
            hasCommentCache = false;
        }
    }

    private EntityManager getEntityManager(Class<?> cls, String dbTag) {
        return QQGameEntityManagerFactory.getInstance(DLApp.getAppContext(), false).getEntityManager(cls, dbTag);
    }


    /**
     * The deferred first page of comments (the cached topic is shown meanwhile).
     */
    private static class CommentLoadRunnable implements Runnable {
        private final ChannelCommentListUIModuleI module;

        CommentLoadRunnable(ChannelCommentListUIModuleI module) {
            this.module = module;
        }

        @Override
        public void run() {
            // Resets the cursor so that this load is a first-page request.
            module.nextIndex = 0;
            ChannelDetailManager.getInstance().loadCommentsIfNotRapid(module.topicId, module.nextIndex, 20, module);
        }
    }

    /**
     * Scrolls the page's list to the target comment; the comments are the list's last rows, before
     * its footers.
     */
    private static class ScrollToCommentRunnable implements Runnable {
        private final ChannelCommentListUIModuleI module;

        ScrollToCommentRunnable(ChannelCommentListUIModuleI module) {
            this.module = module;
        }

        @Override
        public void run() {
            // Scrolling only happens when the module's fragment is a ListModuleFragment whose
            // content view is a PullToRefreshListView.
            if (!(module.getFragment() instanceof ListModuleFragment)) {
                return;
            }
            View view = ((ListModuleFragment) module.getFragment()).getContentView();
            if (view instanceof PullToRefreshListView) {
                ListView listView = ((PullToRefreshListView) view).getRefreshableView();
                // Example: 30 list rows, 1 footer and 20 adapter comments give first = 9, and
                // scrollPosition 5 selects row 14; Math.max keeps the selection at 0 or above.
                int first = listView.getCount() - listView.getFooterViewsCount() - module.commentAdapter.getCount();
                listView.setSelection(Math.max(0, first + module.scrollPosition));
            }
        }
    }
}
