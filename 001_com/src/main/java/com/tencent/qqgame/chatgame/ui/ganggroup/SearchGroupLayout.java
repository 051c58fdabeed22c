/*
 * Shows groups in one pull-to-refresh list with two modes: recommended groups, loaded on open, and
 * keyword search, started by doSearch. The isSearching flag picks both the adapter attached to the
 * list and the DataModel request that loadPage sends, and curPage is the page index sent next.
 * Requests carry dataHandler, and onRecommendResult and onSearchResult take in a page, drop stale
 * or off-mode ones and advance curPage. The data observer is registered while the views are built
 * and unregistered in endPanel, so the two must stay paired.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.observer.GangGroupDataObserver;
import com.tencent.qqgame.chatgame.ui.BaseFloatPanel;
import com.tencent.qqgame.chatgame.ui.ganggroup.bean.SearchGroupBean;
import com.tencent.qqgame.chatgame.ui.square.QQGamePullToRefreshListView;
import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshBase;
import com.tencent.qqgame.chatgame.utils.Util;

/**
 * 查找圈子布局
 */
public class SearchGroupLayout extends BaseFloatPanel
        implements
            View.OnClickListener {
    static final String TAG = SearchGroupLayout.class.getSimpleName();
    EditText searchInput;
    ImageButton clearButton = null;
    QQGamePullToRefreshListView resultList;
    private ImageButton searchButton;
    private RecommmendGroupAdapter recommendAdapter;

    private SearchGroupAdapter searchAdapter;
    /**
     * Next page index to request; each accepted page advances it by one and each mode switch
     * resets it to 0.
     */
    int curPage = 0;
    /**
     * true after a valid doSearch, false after resetToRecommend; results for the other mode are
     * ignored.
     */
    private boolean isSearching = false;
    /**
     * Captured once per doSearch and reused by every later search page, so loading more keeps the
     * original query even if the input text changes.
     */
    private String keyword = "";
    private GangGroupDataObserver dataObserver = new SearchGroupDataObserver(
            this);
    /**
     * Passed with every DataModel page request made by loadPage.
     */
    Handler dataHandler = new SearchGroupHandler(this);

    Context context;
    private String gameSource;
    private String title3;

    public SearchGroupLayout(Context context, String gameSource, String title) {
        super(context);
        this.context = context;
        this.gameSource = gameSource;
        this.title3 = title;
        setup(context);

    }

    private void setup(Context context) {
        initTitle();
        initViews();
        // 页面埋点
        ReportAgent.init(1172, context);
    }



    private void initTitle() {
        // A null or empty title falls back to the default search title resource.
        if(TextUtils.isEmpty(title3)){
            setTitleRes(R.string.chatplug_search_gang_title);
        }else{
            setTitle(title3);
        }
        setTitleMode(2);
        setCloseVisible(View.GONE);
    }

    private void initViews() {
        setContentView(R.layout.chatplug_gang_search_group);

        searchInput = (EditText) findViewById(R.id.match_game_input);

        clearButton = (ImageButton) findViewById(R.id.match_game_del_btn);
        clearButton.setVisibility(View.GONE);
        clearButton.setOnClickListener(new SearchClearClickListener(this));

        searchInput.setBackgroundResource(0);
        searchInput
                .setOnEditorActionListener(new SearchEditorActionListener(this));
        searchInput.addTextChangedListener(new SearchTextWatcher(this));

        searchButton = (ImageButton) findViewById(R.id.match_game_btn);
        searchButton.setOnClickListener(this);

        resultList = (QQGamePullToRefreshListView) findViewById(R.id.match_game_list);
        resultList.setMode(PullToRefreshBase.Mode.DISABLED);
        resultList.setRefreshingLabel("正在刷新");
        resultList.setPullLabel("下拉可以刷新");
        resultList.setPullAnimationEnabled(false);
        resultList.setDefaultEmptyMessage(context.getResources().getString(
                R.string.chatplug_pull_to_refresh_no_content));
        resultList.setOnLoadMoreListener(new SearchLoadMoreListener());
        recommendAdapter = new RecommmendGroupAdapter(context, resultList);
        recommendAdapter.setCallback(new SearchGroupAdapterCallback(this));
        searchAdapter = new SearchGroupAdapter(context);
        searchAdapter.setListener(new SearchGroupRefreshCallback(this));
        // This registration is undone in endPanel.
        DataModel.getInstance(getContext()).registerObserver(dataObserver);
        DataModel.getPlatformFactory().openWithFlag(context, "", "", false);
        // Starts in recommend mode, so this first loadPage asks for recommended page 0.
        resetToRecommend();
 
            loadPage();
         
    }

    /**
     * 页面销毁时，移除观察者 .
     */
    @Override
    public void endPanel() {
        super.endPanel();
        DataModel.getInstance(getContext()).unregisterObserver(dataObserver);
    }

    final void doSearch() {
        // Input is trimmed first, so text of only spaces is rejected the same as empty text, and
        // the current list and mode stay as they were.
        keyword = searchInput.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            DataModel.getPlatformFactory().openByName("输入数据无效", context);
        } else {
            DataModel.getPlatformFactory().openWithFlag(context, "", "", false);
            prepareSearchList();
            loadPage();
            // Reporting is initialised with 1127 here, unlike the 1172 used in setup, right before
            // the search action report tagged with getReportId.
            ReportAgent.init(1127,
                    PluginConstant.context);
            ReportAgent.reportNewDopAction(title, getReportId(),
                    "03", 1,
                    "200", "");
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks that Util.isRapidRepeat flags are ignored, so a quick double tap does not start
        // two page-0 searches.
        if (!Util.isRapidRepeat()) {
            doSearch();
        }
    }

    private void prepareSearchList() {
        isSearching = true;
        curPage = 0;
        // Load-more is hidden and disabled and the search adapter is cleared before it is
        // attached, so no rows from an earlier search show while page 0 loads.
        resultList.getLoadMoreLayout().setVisibility(View.GONE);
        resultList.setRefreshing(false);
        resultList.setLoadMoreEnabled(false);

        searchAdapter.clearItems();
        resultList.getRefreshableView().setAdapter(searchAdapter);
    }

    final void resetToRecommend() {
        // Clears and reattaches the recommend adapter with load-more disabled; a following
        // loadPage is what refills it.
        resultList.setShowViewWhilePull(false);
        resultList.setShowViewWhileRefreshing(false);
        isSearching = false;
        curPage = 0;
        recommendAdapter.clearItems();
        resultList.getRefreshableView()
                .setAdapter(recommendAdapter);
        resultList.setRefreshing(false);
        resultList.setLoadMoreEnabled(false);
    }

    final void loadPage() {
        if (!isSearching) {
            LogUtil.d(TAG, "loading recommand More:" + curPage);

            // An empty token is sent when Util.isEnabled() is true; otherwise the platform token
            // is used.
            String token = Util.isEnabled() ? "" : PluginConstant
                    .getPlatformToken();
            DataModel.getInstance(context).getRecommendGangGroup(dataHandler,
                    3, token, curPage, 0, 0);

        } else {

            LogUtil.d(TAG, "loading search More:" + curPage);
            DataModel.getInstance(context).searchGangGroup(2, dataHandler,
                    keyword, curPage);
        }
    }

    void onRecommendResult(SearchGroupBean baseBean) {
        if (baseBean != null && !isSearching) {
            // A page older than the one expected is stale: with curPage 2, a late page with
            // pageIndex 1 is logged and dropped.
            if (curPage > baseBean.pageIndex) {
                LogUtil.d(TAG, "return for curpage:" + curPage + ",index:"
                        + baseBean.pageIndex);
            } else {
                // Items are cleared only on the first page, and only when that page is not also
                // the last one.
                if (curPage != baseBean.lastPage && curPage == 0) {
                    recommendAdapter.clearItems();
                }
                curPage++;
                recommendAdapter.refreshData(baseBean.groups);
            }
        }

    }

    void onSearchResult(SearchGroupBean baseBean) {
        if (baseBean != null) {
            if (isSearching) {
                SearchGroupAdapter adapter = searchAdapter;
                if (curPage > baseBean.pageIndex) {
                    LogUtil.d(TAG, "return for curpage:" + curPage + ",index:"
                            + baseBean.pageIndex);
                } else {
                    // Reaching lastPage calls completeRefresh with false as the second argument,
                    // earlier pages with true: with lastPage 2, pages 0 and 1 pass true and page 2
                    // passes false. Page 0 skips clearing here when it is also the last page, but
                    // prepareSearchList has already cleared the adapter.
                    if (curPage == baseBean.lastPage) {
                        resultList.completeRefresh(true, false, null);
                        LogUtil.d(TAG, "complete");
                    } else {
                        if (curPage == 0) {
                            adapter.clearItems();
                        }
                        resultList.completeRefresh(true, true, null);
                        LogUtil.d(TAG, "refresh");
                    }
                    curPage++;
                    adapter.addItems(baseBean.groups);
                    adapter.notifyDataSetChanged();

                }

            }
        } else {
            // A null bean is handled in either mode and only ends the refresh with false.
            resultList.setRefreshComplete(false);
            LogUtil.d(TAG, "failed");
        }
    }

    /**
     * Every load-more request calls loadPage, which uses the current mode and curPage, and reports
     * the request as handled by returning true.
     */
    private final class SearchLoadMoreListener implements
             QQGamePullToRefreshListView.OnLoadMoreListener {

        @Override
        public boolean onLoadMoreRequested(
                 QQGamePullToRefreshListView iListview,
                QQGamePullToRefreshListView.EventSource eventSource) {
            LogUtil.d(TAG, "onLoadMore");
            loadPage();
            return true;
        }

        @Override
        public void onLoadMore(
                 QQGamePullToRefreshListView iListview) {
            LogUtil.d(TAG, "onLoadMoreComplete");
        }
    }

    @Override
    public String getReportId() {
        // Tag sent with the search action report in doSearch.
        return "2005";
    }
}
