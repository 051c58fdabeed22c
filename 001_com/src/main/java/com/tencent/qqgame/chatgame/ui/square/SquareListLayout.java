/*
 * Linear layout hosting a pull-to-refresh list of recommended groups. Construction inflates the
 * container and the list and wires up the adapter and the refresh, load-more and item-click
 * listeners. A pull refresh resets pageIndex to 0, while load-more keeps it, and both call
 * loadMore. loadMore requests that page with SearchResultHandler as the reply target, and that
 * handler advances pageIndex and merges the groups into the adapter. Tapping a row opens that
 * group and sends reports.
 */
package com.tencent.qqgame.chatgame.ui.square;

import BelbeRa.TGroupBriefInfo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.bean.GangGroup;
import com.tencent.qqgame.chatgame.ui.BaseFloatPanel;
import com.tencent.qqgame.chatgame.ui.ChatMainDialog;
import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshBase;
import com.tencent.qqgame.chatgame.utils.Util;

public class SquareListLayout extends LinearLayout {

    private LayoutInflater inflater = null;
    protected QQGamePullToRefreshListView listView;
    private ViewGroup contentView;
    /**
     * Package-visible so the response handler and update tasks can clear it and merge groups into
     * it. It is created once in initInfoPage.
     */
    SquareListAdapter adapter;
    /**
     * Page number sent with the next request. It is reset to 0 on refresh and incremented by
     * SearchResultHandler for each accepted page.
     */
    int pageIndex = 0;
    private Context context;
    /**
     * Built with the main looper, so response handling and adapter updates run on the UI thread.
     * As a field initializer it exists before the constructor body runs.
     */
    Handler handler = new SearchResultHandler(this, Looper.getMainLooper());
    private BaseFloatPanel floatPanel;
    public ChatMainDialog.ChatMainInterface chatMainInterface = null;

    /**
     * 上下拉刷新的实现
     */
    private final class RefreshListener implements
            PullToRefreshBase.OnRefreshListener {

        @Override
        public void onRefresh(PullToRefreshBase refreshView) {
            LogUtil.d("devuser1", "onRefresh");
            // Resetting before the request makes the next accepted page clear the adapter first.
            pageIndex = 0;
            loadMore();
            ReportAgent.init(1124, PluginConstant.context);
        }

        @Override
        public void onRefreshComplete(PullToRefreshBase refreshView) {
            LogUtil.d("devuser1", "onRefreshComplete");
        }
    }


    private final class ItemClickListener implements
            android.widget.AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // Rows without a Holder tag are ignored, so only rows bound by the adapter open a
            // group.
            SquareListAdapter.Holder holder = (SquareListAdapter.Holder) view.getTag();
            if (holder != null) {
                TGroupBriefInfo group = (TGroupBriefInfo) adapterView.getItemAtPosition(position);
                DataModel.getPlatformFactory().openGangGroup(context, group.id, -1, new GangGroup(group), null);
                ReportAgent.init(1125, PluginConstant.context);
                if(chatMainInterface != null) {
                    // The extra action report is sent only when a main interface has been set, and
                    // it carries the clicked position.
                    ReportAgent.reportNewDopAction(chatMainInterface.getSessionKey(), chatMainInterface.getSessionName(), "05", position, "200", "");
                }
            }
        }
    }

    public void setChatMainInterface(ChatMainDialog.ChatMainInterface chatMainInterface) {
        this.chatMainInterface = chatMainInterface;
    }

    public SquareListLayout(Context context) {
        super(context);
        this.context = context;
        initContentView();
    }

    public SquareListLayout(Context context, ChatMainDialog panel) {
        super(context);
        this.context = context;
        initContentView();
        this.floatPanel = panel;

    }


    /**
     * Builds the view tree once, because the null check makes repeat calls do nothing.
     * initInfoPage must run before initRefreshState, since stopRefreshing uses listView.
     */
    private void initContentView() {
        if (contentView == null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent, so full-size layout params are set explicitly before the
            // view is added.
            contentView = (ViewGroup) inflater.inflate(R.layout.chatplug_square_list, null);
            LinearLayout.LayoutParams mLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);
            contentView.setLayoutParams(mLayoutParams);

            //初始化信息页面
            initInfoPage();

            //初始化刷新状态
            initRefreshState();
            this.addView(contentView);
        }
    }

    private void initRefreshState() {
        stopRefreshing();
    }

    /**
     * 初始化信息页面
     */
    private void initInfoPage() {
        LogUtil.d("devuser1", "genInfoPage");
        // Depends on inflater, which initContentView assigns just before calling this.
        if (listView == null) {
            listView = (QQGamePullToRefreshListView) inflater.inflate(R.layout.chatplug_sub_info_listview, null);
            listView.setShowViewWhilePull(true);
            listView.setShowViewWhileRefreshing(true);
            // Placeholder until the first response. SearchResultHandler swaps in a no-content
            // message when a page comes back empty.
            listView.setDefaultEmptyMessage("加载中，请稍候");
            ListView contentListView = listView.getRefreshableView();
            contentListView.setOnItemClickListener(new ItemClickListener());

            // 设置加载更多和刷新监听
            listView.setOnLoadMoreListener(new LoadMoreListener());
            listView.setOnRefreshListener(new RefreshListener());

            adapter = new SquareListAdapter(context);
            contentListView.setAdapter(adapter);
            LinearLayout.LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);
            listView.setLayoutParams(lp);
            contentView.addView(listView);
        }
    }

    /**
     * 停止上下拉刷新动画效果
     */
    private void stopRefreshing() {
        listView.setRefreshing(false);
    }

    /**
     * Requests page pageIndex of recommended groups, with the reply delivered to handler. A
     * platform token is sent only when Util.isEnabled() returns false; otherwise the token stays
     * empty. The remaining numeric arguments are always 0.
     */
    private void loadMore() {
        LogUtil.d("devuser1", "loadingMore");
        String token = "";
        if (Util.isEnabled() == false) {
            token = PluginConstant.getPlatformToken();
        }
        DataModel.getInstance(context).getRecommendGangGroup(handler, 0,
                token, pageIndex, 0, 0);

    }

    private final class LoadMoreListener implements
            QQGamePullToRefreshListView.OnLoadMoreListener {


        @Override
        public void onLoadMore(QQGamePullToRefreshListView refreshView) {
            LogUtil.d("devuser1", "onLoadMoreComplete");
        }

        @Override
        public boolean onLoadMoreRequested(QQGamePullToRefreshListView refreshView, QQGamePullToRefreshListView.EventSource source) {
            LogUtil.d("devuser1", "onLoadMore");
            // Uses the current pageIndex, which the previous accepted response already advanced.
            loadMore();
            ReportAgent.init(1126, PluginConstant.context);
            return true;
        }
    }
}
