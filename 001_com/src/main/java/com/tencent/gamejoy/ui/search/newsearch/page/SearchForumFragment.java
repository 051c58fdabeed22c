/*
 * Shows the forum results of a search: posts in a pull-to-refresh list, under header rows for a
 * hit count, one row per related board and an optional guide link. onCreateView builds the list
 * and HeaderAdapter, registers for "PostSearch" events 1 and 2, and replays ForumSearchManager's
 * cache; onDestroyView removes the observer. An event 1 without posts only stores boards. An event
 * 1 with posts replaces or extends the adapter data, and the count sent through
 * SearchTitleObservable adds the stored boards to the post total. showResults rebuilds all headers
 * only for a new search, and bindHeader fills each header and highlights the keyword in its title.
 */
package com.tencent.gamejoy.ui.search.newsearch.page;

import TelreZo.BangbangInfo;
import TelreZo.BoardInfo;
import TelreZo.PostInfo;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.component.ui.widget.adapter.HeaderAdapter;
import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.component.utils.UITools;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.business.newsearch.ForumSearchManager;
import com.tencent.gamejoy.business.newsearch.SearchManager;
import com.tencent.gamejoy.ui.base.GameJoyFragment;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.widget.QQGamePullToRefreshListView;
import com.tencent.gamejoy.ui.search.newsearch.uiitem.SearchTitleObservable;
import com.tencent.gamejoy.ui.global.activity.SubWebViewActivity;

import java.util.ArrayList;

/**
 * The lint check is suppressed because the only constructor takes an activity.
 */
@SuppressLint("ValidFragment")
public class SearchForumFragment extends GameJoyFragment implements Observer, SearchActionInterface {

    private View rootView;

    /**
     * EventCenter calls receive, which forwards every event to onNotify.
     */
    @Override
    public void receive(Event event) {
        onNotify(event);
    }

    TActivity activity = null;
    private LayoutInflater inflater = null;
    private QQGamePullToRefreshListView listView;
    /**
     * The board header views now in the header adapter, kept so the next rebuild can remove
     * exactly these.
     */
    private View[] boardViews = null;
    private View headerView;
    private TextView hitView;
    private View extendHeaderView;
    private SearchForumAdapter adapter = null;
    private HeaderAdapter<SearchForumAdapter> headerAdapter = null;
    /**
     * Carries the result count out through notifyNormal when posts arrive.
     */
    private SearchTitleObservable titleObservable = new SearchTitleObservable();
    /**
     * Boards from the last event 1 that had no posts. They are used for the count and for the
     * board headers of the next new search.
     */
    private ArrayList<BoardInfo> boards = null;

    public SearchForumFragment(TActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected boolean isReportEnabled() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;

        // rootView and listView are reused across view recreation, while the adapter and both
        // header views below are created anew each time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.module_searchresult, null);
            listView = (QQGamePullToRefreshListView) rootView.findViewById(R.id.search_result_view);
        }
        adapter = new SearchForumAdapter(activity, "20");
        headerAdapter = new HeaderAdapter<SearchForumAdapter>(adapter);
        headerView = inflater.inflate(R.layout.search_result_header_layout, null);
        hitView = (TextView) headerView.findViewById(R.id.result_hit);
        extendHeaderView = inflater.inflate(R.layout.search_extend_header_layout, null);
        listView.getRefreshableView().setAdapter(headerAdapter);
        listView.setPullAnimationEnabled(false);
        listView.setEmptyEnabled(false);
        listView.setDefaultEmptyMessage(DLApp.getAppContext().getString(R.string.search_no_result));

        listView.setShowViewWhilePull(false);
        listView.setShowViewWhileRefreshing(false);
        listView.setLoadMoreTextLoad("");
        listView.setOnLoadMoreListener(loadMoreListener);

        // 注册关注的action
        EventCenter.getInstance().addUIObserver(this, "PostSearch", 1, 2);

        //显示缓存值
        ForumSearchManager.ForumResultCache cache = ForumSearchManager.getInstance().getResultCache();
        // The cache is replayed as a new search with its boards and guide entries, so the headers
        // are rebuilt as well.
        if (cache != null && cache.hasTotalRecords()) {
            showResults(cache.posts, false, cache.hasMore, cache.totalRecords, cache.bangbangs, cache.boards, true);
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        // The observer is added again in onCreateView.
        EventCenter.getInstance().removeObserver(this);
        super.onDestroyView();
    }

    @Override
    public void onNotify(Event event) {
        // Events from other sources are ignored; unlike the channel tab, the name is compared
        // ignoring case.
        if (event == null || !"PostSearch".equalsIgnoreCase(event.source.name)) {
            return;
        }
        final Object[] params = (Object[]) event.params;
        switch (event.what) {
            case 1: {
                if (params != null && params.length > 0) {
                    // The params are read in this order: posts, hasMore, hasUpdate, totalRecords,
                    // bangbangs, boards.
                    ArrayList<PostInfo> results = (ArrayList<PostInfo>) params[0];
                    boolean hasMore = (Boolean) params[1];
                    boolean hasUpdate = (Boolean) params[2];
                    int totalRecords = (Integer) params[3];
                    ArrayList<BangbangInfo> bangbangs = (ArrayList<BangbangInfo>) params[4];
                    ArrayList<BoardInfo> boards = (ArrayList<BoardInfo>) params[5];

                    if (results != null) {
                        // Example: with 3 stored boards and totalRecords 20, the count sent is
                        // "23". With no stored boards it is "20".
                        if (this.boards != null && this.boards.size() > 0) {
                            titleObservable.notifyNormal(2, String.valueOf(this.boards.size() + totalRecords));
                        } else {
                            titleObservable.notifyNormal(2, String.valueOf(totalRecords));
                        }
                        // A new search passes the stored this.boards, not this event's boards, and
                        // rebuilds the headers. A further page is appended with null headers and
                        // no rebuild.
                        if (hasUpdate) {
                            showResults(results, false, hasMore, totalRecords, bangbangs, this.boards, hasUpdate);
                        } else {
                            showResults(results, true, hasMore, totalRecords, null, null, hasUpdate);
                        }
                        listView.completeLoadMore(hasMore, "");
                    } else {
                        // When an event has null posts, its boards are only stored for the next
                        // event that carries posts, and nothing is redrawn.
                        this.boards = boards;
                    }
                }
            }
            break;
            case 2: {
                // The footer is reset first. params[0] tells whether the failure belongs to a new
                // search.
                listView.completeLoadMore(true, "");
                if (params != null && params.length > 0) {
                    boolean needUpdate = (Boolean) params[0];
                    // A new search with nothing found clears the list and all headers and turns
                    // the empty view on. The footer then shows the generic string for a
                    // single-space keyword, or a message that includes the keyword.
                    if (needUpdate) {
                        showResults(null, false, false, 0, null, null, true);
                        listView.setEmptyEnabled(true);
                        String msg;
                        String key = SearchManager.getInstance().getKeyword();
                        if (key.equals(" ")) {
                            msg = DLApp.getAppContext().getString(R.string.search_no_result);
                        } else {
                            msg = String.format("没有找到与 %s 相关的论坛哦", SearchManager.getInstance().getKeyword());
                        }
                        listView.completeLoadMore(false, msg);
                    } else {
                        int errCode = (Integer) params[1];
                        // Error code 101 turns load-more off and closes the footer with no text.
                        // Any other code shows a retry toast.
                        if (errCode == 101) {
                            listView.setLoadMoreEnabled(false);
                            listView.completeLoadMore(false, "");
                        } else {
                            UITools.showToast("加载失败,过会儿再试试吧！");
                        }
                    }
                }

            }
            break;
        }
    }

    /**
     * Sets adapter data as the channel tab does: replace, append, or clear on empty input when not
     * appending. When needUpdate is true, it removes the old headers and adds new ones in this
     * order: hit count (only if totalRecords is above 0), boards in list order, then the guide.
     * Load-more state and the footer are set from hasMore in every case.
     */
    private void showResults(ArrayList<PostInfo> posts, boolean append, boolean hasMore, int totalRecords, ArrayList<BangbangInfo> bangbangs, ArrayList<BoardInfo> boards, boolean needUpdate) {
        if ((posts != null) && (posts.size() > 0)) {
            if (append) {
                ArrayList<PostInfo> feeds = (ArrayList<PostInfo>) adapter.getDatas();
                if (feeds == null) {
                    feeds = new ArrayList<PostInfo>(posts.size());
                }
                feeds.addAll(posts);
                adapter.setDatas(feeds);
            } else {
                adapter.setDatas(posts);
            }
        } else {
            if (!append) {
                adapter.setDatas(null);
            }
        }

        if (needUpdate) {
            // Removing before adding keeps the hit-count header from appearing twice across
            // rebuilds.
            headerAdapter.removeHeader(headerView);
            if (hitView != null && totalRecords > 0) {
                // Example: totalRecords 20 puts 20 into the found-results text.
                hitView.setText("找到" + totalRecords + "条相关结果");
                headerAdapter.addHeader(headerView);
            }
            if (this.boardViews != null) {
                for (int i = 0; i < this.boardViews.length; i++) {
                    headerAdapter.removeHeader(boardViews[i]);
                }
                this.boardViews = null;
            }
            // Needs inflater, which onCreateView sets, so no board headers are built before then.
            if (boards != null && this.inflater != null) {
                this.boardViews = new View[boards.size()];
                for (int i = 0; i < boards.size(); i++) {
                    final BoardInfo board = boards.get(i);
                    final int index = i;
                    // Each board reuses the extend-header layout, and board is captured as final
                    // for its click listener.
                    this.boardViews[i] = inflater.inflate(R.layout.search_extend_header_layout, null);
                    bindHeader(this.boardViews[i], board.iconUrl, board.name, 0);
                    this.boardViews[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A tap opens the board's pageUrl in SubWebViewActivity.
                            SubWebViewActivity.start(activity, board.pageUrl);
                        }
                    });
                    headerAdapter.addHeader(this.boardViews[i]);
                }
            }

            // The guide header is always removed and re-added only when there is a usable entry,
            // so an old guide does not stay after a new search.
            headerAdapter.removeHeader(extendHeaderView);
            if (bangbangs != null && bangbangs.size() > 0) {
                // Only the first bangbang is used, and only when its pageUrl is non-empty. The
                // title quotes its gameName.
                final BangbangInfo bangbang = bangbangs.get(0);
                if (bangbang != null && !TextUtils.isEmpty(bangbang.pageUrl)) {
                    bindHeader(extendHeaderView, null, "查看\"" + bangbang.gameName + "\"攻略", R.drawable.icon_bangbang);
                    extendHeaderView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SubWebViewActivity.start(activity, bangbang.pageUrl);
                        }
                    });
                    headerAdapter.addHeader(extendHeaderView);
                }
            }
        }
        // Runs in every case, including appends, so the footer matches the latest hasMore.
        listView.setLoadMoreEnabled(hasMore);
        listView.completeLoadMore(hasMore, "");
        adapter.notifyDataSetChanged();
    }

    /**
     * @param tempname 标题模板
     */
    private void bindHeader(View view, String iconUrl, String tempname, int icon) {
        if (view != null) {
            AsyncImageView iconView = (AsyncImageView) view.findViewById(R.id.info_icon);
            TextView nameView = (TextView) view.findViewById(R.id.info_title);
            if (icon > 0) {
                iconView.setBackgroundResource(icon);
            }
            if (iconView != null) {
                iconView.setAsyncImageUrl(iconUrl);
            }
            if (nameView != null) {
                String key = SearchManager.getInstance().getKeyword();
                // A title without the keyword is set as plain text.
                if (tempname.indexOf(key) < 0) {
                    nameView.setText(tempname);
                } else {
                    SpannableString sp = new SpannableString(tempname);
                    ForegroundColorSpan span = new ForegroundColorSpan(0xfffa3a38);
                    sp.setSpan(span, tempname.indexOf(key), tempname.indexOf(key) + key.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    nameView.setText(sp);
                }
            }
        }
    }

    @Override
    public void scrollToTop() {
        if (listView != null) {
            ListView lv = listView.getRefreshableView();
            lv.setSelection(0);
        }
    }

    /**
     * Returns true after asking ForumSearchManager for the next page. The result arrives later as
     * event 1 or 2.
     */
    private QQGamePullToRefreshListView.OnLoadMoreListener loadMoreListener = new QQGamePullToRefreshListView.OnLoadMoreListener() {

        @Override
        public boolean onLoadMoreRequested(QQGamePullToRefreshListView view, QQGamePullToRefreshListView.EventSource source) {
            ForumSearchManager.getInstance().loadMore();
            return true;
        }

        @Override
        public void onLoadMoreFinished(QQGamePullToRefreshListView view) {
        }
    };
}
