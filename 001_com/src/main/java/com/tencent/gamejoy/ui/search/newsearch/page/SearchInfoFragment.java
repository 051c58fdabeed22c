/*
 * Shows article ("info") search results in a pull-to-refresh list, fed by "InfoSearch" events and
 * by InfoSearchManager's cache, in the same life cycle as the video page. For a first page,
 * besides the result-count header, it can also add one clickable header per board and one
 * clickable guide header built from the first bangbang entry. Result events take their list from
 * the manager's cache rather than from the event. updateResults sets the load-more state from
 * hasMore on every call.
 */
package com.tencent.gamejoy.ui.search.newsearch.page;

import TelreZo.BangbangInfo;
import TelreZo.BoardInfo;
import TelreZo.TSearchArticleInfo;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.component.ui.widget.adapter.HeaderAdapter;
import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.component.utils.UITools;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.business.newsearch.InfoSearchManager;
import com.tencent.gamejoy.business.newsearch.SearchManager;
import com.tencent.gamejoy.ui.base.GameJoyFragment;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.widget.QQGamePullToRefreshListView;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class SearchInfoFragment extends GameJoyFragment implements Observer, SearchActionInterface {

    /**
     * Kept across view recreation; the adapter and headers are rebuilt in each onCreateView.
     */
    private View rootView = null;

    // 所属的Activity
    TActivity activity = null;

    // 显示资讯列表的listview
    private QQGamePullToRefreshListView listView = null;

    // listview的Adapater
    private SearchInfoAdapter adapter = null;

    // 结果提示头,通过添加或移除来显示或隐藏
    private View headerView = null;

    // 扩展头，“查看***攻略”显示区域
    private View extendHeaderView = null;
    // 扩展头，版块搜索显示区域，数组部分
    private View[] boardViews = null;

    /**
     * Count text inside headerView, set only while updating a first page.
     */
    private TextView resultHitView = null;

    /**
     * Saved in onCreateView so updateResults can inflate board headers later; while it is null,
     * board headers are skipped.
     */
    private LayoutInflater inflater = null;

    /**
     * Carries, in order of adding, the count header, the board headers and the guide header above
     * the article rows.
     */
    private HeaderAdapter<SearchInfoAdapter> headerAdapter = null;

    public SearchInfoFragment(TActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void receive(Event event) {
        onNotify(event);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.module_searchresult, null);
            listView = (QQGamePullToRefreshListView) rootView.findViewById(R.id.search_result_view);
        }
        adapter = new SearchInfoAdapter(this.activity, "23");
        headerAdapter = new HeaderAdapter<SearchInfoAdapter>(adapter);
        headerView = inflater.inflate(R.layout.search_result_header_layout, null);
        resultHitView = (TextView) headerView.findViewById(R.id.result_hit);
        // Inflated once per view creation and reused for every guide header, whereas each board
        // gets its own inflated view on every first-page update.
        extendHeaderView = inflater.inflate(R.layout.search_extend_header_layout, null);
        listView.getRefreshableView().setAdapter(headerAdapter);
        listView.setPullAnimationEnabled(false);
        listView.setEmptyEnabled(false);
        listView.setDefaultEmptyMessage(DLApp.getAppContext().getString(R.string.search_no_result));
        listView.setShowViewWhilePull(false);
        listView.setShowViewWhileRefreshing(false);
        listView.setLoadMoreTextLoad("");
        listView.setOnLoadMoreListener(loadMoreListener);


        // 添加资讯搜索结果监听
        EventCenter.getInstance().addUIObserver(this, "InfoSearch", 1, 2);

        Object obj = InfoSearchManager.getInstance().getResultCache();
        if (obj != null) {
            InfoSearchManager.InfoResultCache resultCache = (InfoSearchManager.InfoResultCache) obj;
            // 总记录不为0,才显示数据出来,不重置数据,为跳转使用
            if (resultCache.hasTotalRecords()) {
                ArrayList<TSearchArticleInfo> list = resultCache.results;
                // The replay passes null boards and bangbangs with isFirstPage true, so only the
                // rows and the count header come back; board and guide headers stay absent.
                updateResults(list, false, resultCache.hasMore, resultCache.totalRecords, null, null, true);
            }
        }

        return rootView;
    }



    private QQGamePullToRefreshListView.OnLoadMoreListener loadMoreListener = new QQGamePullToRefreshListView.OnLoadMoreListener() {

        @Override
        public boolean onLoadMoreRequested(QQGamePullToRefreshListView view, QQGamePullToRefreshListView.EventSource source) {
            if (SearchManager.getInstance().isSearchCanceled()) {
                // 搜索已取消,不再加载
                return false;
            }
            // Depends on the manager holding a cache when load-more fires.
            boolean isCatch = InfoSearchManager.getInstance().getResultCache().hasMore;
            if (isCatch) {
                // The manager does the loading; results come back through onNotify.
                InfoSearchManager.getInstance().loadMore(); boolean b = true;
                if (!b) {
                    listView.completeRefresh(true, true, "");
                } else {
                    listView.completeRefresh(true, false, "");
                    listView.showLoading();
                }
            } else {
                listView.completeRefresh(true, true, "");
            }
            return true;
        }

        @Override
        public void onLoadMoreFinished(QQGamePullToRefreshListView view) {
        }
    };



    @Override
    public void onResume() {
        super.onResume();
        // Re-notifies on resume so rows rebind to the current data.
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
        if (event == null) {
            return;
        }
        if (!"InfoSearch".equalsIgnoreCase(event.source.name)) {
            return;
        }

        Object[] arrParam = (Object[]) event.params;

        switch (event.what) {
            case 2:
                // 错误事件：参数0为是否清空结果,参数1为返回码
                listView.completeRefresh(true, true, "");
                if (arrParam != null && arrParam.length > 0) {
                    // Element 0 must be a Boolean.
                    boolean isClear = (Boolean) arrParam[0];
                    if (isClear) {
                        // 重置数据
                        listView.setEmptyEnabled(true);
                        String hintStr;
                        // A single-space keyword gets the generic text; any other keyword is
                        // inserted into the message.
                        if (SearchManager.getInstance().getKeyword().equals(" ")) {
                            hintStr = DLApp.getAppContext().getString(R.string.search_no_result);
                        } else {
                            hintStr = String.format("没有找到与 %s 相关的资讯哦", SearchManager.getInstance().getKeyword());
                        }
                        listView.completeRefresh(true, false, hintStr);
                        updateResults(null, false, false, 0, null, null, true);
                    } else {
                        int ret = (Integer) arrParam[1];
                        // 0x65 turns off paging; any other code only shows a toast.
                        if (ret == 0x65) {
                            // 没有更多数据
                            listView.setLoadMoreEnabled(false);
                            listView.completeRefresh(true, false, "");
                        } else {
                            UITools.showToast("加载失败,过会儿再试试吧！");
                        }
                    }
                }
                break;
            case 1:

                // Only emptiness is checked, yet elements 1 to 5 are read below, so a results
                // event needs at least six.
                if (arrParam == null || arrParam.length <= 0) {
                    break;
                }
                // The rows are read from the manager's cache; element 0 of the event is not used
                // here.
                ArrayList<TSearchArticleInfo> list = InfoSearchManager.getInstance().getResultCache().results;
                boolean isFetchData = (Boolean) arrParam[1];
                boolean isFirstPage = (Boolean) arrParam[2];
                int total = (Integer) arrParam[3];
                // Elements 4 and 5 must be lists or null; null means no guide or board headers.
                ArrayList<BangbangInfo> bangbangs = (ArrayList<BangbangInfo>) arrParam[4];
                ArrayList<BoardInfo> boards = (ArrayList<BoardInfo>) arrParam[5];

                // Only a first page passes bangbangs and boards; later pages pass isFirstPage
                // false, so all headers stay as they were.
                if (isFirstPage) {
                    // 首页数据,替换原有结果并刷新扩展头
                    updateResults(list, false, isFetchData, total, bangbangs, boards, isFirstPage);
                } else {
                    // 翻页逻辑
                    updateResults(list, true, isFetchData, total, null, null, isFirstPage);
                }
                // Runs after updateResults, which has already ended the refresh with the same
                // has-more value.
                listView.completeRefresh(true, isFetchData, "");
                break;
            default:
                break;
        }
    }

    /**
     * Replaces or appends rows by the same rules as the video page; headers are rebuilt only when
     * isFirstPage is true. Example: a total of 37 with two boards and one bangbang that has a
     * pageUrl gives the count header, the two board headers and the guide header, in that order,
     * since each group is removed and then added again in that sequence.
     */
    private void updateResults(ArrayList<TSearchArticleInfo> arrResultList, boolean isAppend, boolean hasMore,
            int totalNum, ArrayList<BangbangInfo> bangbangs, ArrayList<BoardInfo> boards, boolean isFirstPage) {

        if (arrResultList != null && arrResultList.size() > 0) {
            if (isAppend) {
                // 追加
                ArrayList<TSearchArticleInfo> arrTemp = (ArrayList<TSearchArticleInfo>) adapter.getDatas();
                if (arrTemp == null) {
                    arrTemp = new ArrayList<TSearchArticleInfo>(arrResultList.size());
                }
                arrTemp.addAll(arrResultList);
                adapter.setDatas(arrTemp);
            } else {
                // 清空添加
                adapter.setDatas(arrResultList);
            }
        } else if (!isAppend) {
            adapter.setDatas(null);
        }

        // 设置提示是否显示
        if (isFirstPage) {
            // Removed first, so a total of 0 leaves the count header hidden.
            headerAdapter.removeHeader(headerView);
            if (resultHitView != null) {

                if (totalNum > 0) {
                    resultHitView.setText("找到" + totalNum + "条相关结果");
                    headerAdapter.addHeader(headerView);
                }
            }

            // 移除版块头
            if (boardViews != null) {
                for (int i = 0; i < boardViews.length; i++) {
                    headerAdapter.removeHeader(boardViews[i]);
                }
                boardViews = null;
            }

            // 添加版块头
            if (boards != null && inflater != null) {
                // One slot per board; an empty list gives a zero-length array and no headers.
                boardViews = new View[boards.size()];

                for (int i = 0; i < boards.size(); i++) {
                    BoardInfo boardInfo = boards.get(i);
                    boardViews[i] = inflater.inflate(R.layout.search_extend_header_layout, null);
                    // Passing 0 as the drawable id means only the board's icon URL is used.
                    fillHeaderView(boardViews[i], boardInfo.iconUrl, boardInfo.name, 0);
                    // Each listener gets this fragment, its board and its index i.
                    boardViews[i].setOnClickListener(new BoardHeaderClickListener(this, boardInfo, i));
                    headerAdapter.addHeader(boardViews[i]);
                }
            }

            // 移除攻略头
            headerAdapter.removeHeader(extendHeaderView);
            // 添加攻略头
            if (bangbangs != null) {
                if (bangbangs.size() > 0) {
                    final BangbangInfo bangInfo = bangbangs.get(0);
                    if (bangInfo != null && !TextUtils.isEmpty(bangInfo.pageUrl)) {
                        // For gameName X the title reads 查看"X"攻略; the icon comes from the
                        // drawable, with a null URL.
                        fillHeaderView(extendHeaderView, null, "查看\"" + bangInfo.gameName + "\"攻略", R.drawable.icon_bangbang);
                        extendHeaderView.setOnClickListener(new BangbangHeaderClickListener(this, bangInfo));
                        headerAdapter.addHeader(extendHeaderView);
                    }

                }
            }

        }
        // The load-more state follows hasMore on every call, appends included.
        listView.setLoadMoreEnabled(hasMore);
        listView.completeRefresh(true, hasMore, "");
        adapter.notifyDataSetChanged();
    }

    /**
     * Finds the icon and title views inside the given header; a positive drawable id sets the icon
     * background, the URL (which may be null) goes to the async image, and the title text is set.
     */
    private void fillHeaderView(View headerView, String iconUrl, String title, int iconDrawableId) {
        if (headerView != null) {
            AsyncImageView asyncIcon = (AsyncImageView) headerView.findViewById(R.id.info_icon);
            TextView infoTitle = (TextView) headerView.findViewById(R.id.info_title);
            if (iconDrawableId > 0) {
                asyncIcon.setBackgroundResource(iconDrawableId);
            }
            if (asyncIcon != null) {
                asyncIcon.setAsyncImageUrl(iconUrl);
            }
            if (infoTitle != null) {
                infoTitle.setText(title);
            }
        }
    }

    @Override
    public void scrollToTop() {
        // Selects position 0 of the inner ListView, the first item in headerAdapter.
        if (listView != null) {
            listView.getRefreshableView().setSelection(0);
        }

    }
}
