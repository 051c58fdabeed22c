/*
 * Shows a group's member score chart as one pull-to-refresh list per chart mode, with a header of
 * mode tabs above a shared container. setupData or setModels rebuild the per-mode caches, and
 * getOrCreateListView lazily inflates a list plus its empty-tip view, both keyed by chartType.
 * showListView hides every cached list and shows the chosen one. Pull-down and pull-up gestures go
 * through requestPage to DataModel.updateGangGroupInfo. onFinishInflate must run before any list
 * is built, because it finds the container and registers the data observer; unregisterObserver
 * balances that registration.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import BelbeRa.TGroupUserInfo4Chart;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.observer.GangGroupDataObserver;
import com.tencent.qqgame.chatgame.ui.groupchart.GroupChartListView;
import com.tencent.qqgame.chatgame.ui.groupchart.GroupChartModelHeader;
import com.tencent.qqgame.chatgame.ui.groupchart.bean.GameModelBean;
import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshBase;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 圈子成员积分排行
 *
 */
public class GroupMemberGameChartListViewWithTabs extends RelativeLayout implements
        AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2 {

    private long groupId;
    /**
     * Mode id of the visible list; it is the key into listViews and tipViews and is sent with
     * every page request.
     */
    int chartType;
    private String chartId;// 请求数据时的参数
    int sortOrder;
    /**
     * Empty-tip views keyed by the same chartType as listViews; only getOrCreateListView adds to
     * it.
     */
    SparseArray tabViews = new SparseArray();
    /**
     * Cached list views keyed by chartType; null until setupData or setModels runs.
     */
    private SparseArray listViews;
    SparseArray tipViews;// 排行为空时的提示字样（SpareArray<View>）
    GroupChartListView currentListView;
    private GroupChartModelHeader header;

    private ViewGroup listContainer;// 添加listview
    private GangGroupDataObserver dataObserver;
    /**
     * Header modes used by getModelIdAt; only setModels assigns it.
     */
    private ArrayList models;

    public GroupMemberGameChartListViewWithTabs(Context context) {
        super(context);
    }

    public GroupMemberGameChartListViewWithTabs(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private GroupMemberGameChartLayout.GroupMemberPanelInterface panelListener = null;// 页面对象
    public void setGroupMemberPanelInterface(GroupMemberGameChartLayout.GroupMemberPanelInterface param_a) {
        panelListener = param_a;
    }

    /**
     * The models argument here only sizes the new caches and is not stored in the models field;
     * setModels is what fills the header.
     */
    public void setupData(long groupId, int sortType, int chartType, ArrayList models, String chartId) {
        this.chartType = chartType;
        this.groupId = groupId;
        this.sortOrder = sortType;
        this.chartId = chartId;
        
        // Old lists are taken out of the container before the arrays are replaced, so lists from
        // an earlier setup do not stay on screen.
        removeCachedListViews();
        // 如果外部传入models有效，则SparseArray大小为models个；否则为一项大小
        if (models != null && models.size() != 0) {
            listViews = new SparseArray<GroupChartListView>(models.size());
            tipViews = new SparseArray(models.size());
        } else {
            listViews = new SparseArray<GroupChartListView>(1);
            tipViews = new SparseArray(1);
        }
        // This returns null if onFinishInflate has not yet set listContainer, and showListView
        // then does nothing.
        currentListView = getOrCreateListView(this.chartType);
        showListView(currentListView);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        listContainer = (ViewGroup) findViewById(R.id.container);
        header = (GroupChartModelHeader) findViewById(R.id.header);
        header.setItemClickListener(new ChartHeaderClickListener(this));
        // The observer holds this view and stays registered with the DataModel singleton until
        // unregisterObserver is called.
        dataObserver = new GroupMemberGameChartObserver(this);
        DataModel.getInstance(getContext()).registerObserver(dataObserver);
    }
    /** 显示一个指定的listview */
    void showListView(View listView) {
        // Hides every cached list and then shows the given one, so exactly one mode's list is
        // visible at a time.
        if (listView == null || listViews == null || listViews.size() == 0) {
            return;
        }
        int c = listViews.size();
        for (int i = 0; i < c; i++) {
            GroupChartListView t = (GroupChartListView) listViews.valueAt(i);
            t.setVisibility(View.GONE);
        }
        listView.setVisibility(View.VISIBLE);
    }

    /** 获取指定模式的listview，不存在则创建 */
    GroupChartListView getOrCreateListView(int chartType) {
        // Without the container or the caches no list can be built, so callers get null.
        if (listViews == null || listContainer == null || tipViews == null) {
            return null;
        }
        GroupChartListView listView = (GroupChartListView) listViews.get(chartType);
        if (listView == null) {
            // The first request for a mode inflates a new list and tip view and wires them; later
            // calls for the same chartType return the cached list.
            listView = (GroupChartListView) View.inflate(getContext(), R.layout.chatplug_groupmember_chart_listview, null);
            View tipView = View.inflate(getContext(), R.layout.chatplug_group_member_score_chart_listview_tip, null);
            tipViews.append(chartType, tipView);
            listViews.append(chartType, listView);
            listContainer.addView(listView);

            listView.setOnRefreshListener(this);
            GroupMemberGameChartAdapter adapter = new GroupMemberGameChartAdapter(getContext(), false);
            listView.getRefreshableView().setAdapter(adapter);
            listView.getRefreshableView().setOnItemClickListener(this);
            // An empty page context makes the first pull-up request page "0" in requestPage.
            listView.setNextPageContext("");
        }
        return listView;
    }

    /** 点击成员项 */
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Any exception while handling the click is caught and only printed, so a bad row never
        // crashes the list.
        try {
            final Object item = parent.getItemAtPosition(position);
            if (item != null && item instanceof TGroupUserInfo4Chart) {
                TGroupUserInfo4Chart chart = (TGroupUserInfo4Chart) item;
                DataModel.getPlatformFactory().setGroupMuted(chart.groupUserInfo.uid, true, getContext());
                
                if (panelListener != null) {
                    // The position is reported 1-based, so the first row is sent as 1.
                    ReportAgent.reportNewDopAction(panelListener.getPanelTitle(),
                            panelListener.getPanelSubtitle(),
                            "16",
                            position + 1,
                            "200",
                            String.valueOf(chart.groupUserInfo.uid));
                    LogUtil.d("GroupMemberGameChartListViewWithTabs", "GroupMemberGameChartListViewWithTabs onItemClick");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 空的情况下刷新列表数据 */
    public void loadFirstPageIfEmpty() {
        // 如果数据为空，且是第一次加载，则主动去刷新
        if (currentListView.initEmptyView() && currentListView.getDataCount() == 0) {
            // Only a list that reports an empty view and holds no rows starts a refresh, and it is
            // then flagged so this does not repeat as a first refresh.
            currentListView.setRefreshing();
            currentListView.setIsFirstRefresh(false);
        }
    }

    private void requestPage(String nextPageContext) {
        // Null or empty contexts become "0", the same value that pull-down sends for the first
        // page.
        if (TextUtils.isEmpty(nextPageContext)) {
            nextPageContext = "0";
        }
        // This sends a request only and leaves the list's rows unchanged.
        DataModel.getInstance(getContext()).updateGangGroupInfo(groupId, sortOrder, chartType, chartId, nextPageContext);
    }
    public void unregisterObserver() {
        DataModel.getInstance(getContext()).unregisterObserver(dataObserver);
    }
    private void removeCachedListViews() {
        if (listViews == null || listContainer == null) {
            return;
        }
        for (int i = 0; i < listViews.size(); i++) {
            // Views are detached from the container only; the arrays keep them until the caller
            // replaces the arrays.
            listContainer.removeView((View) listViews.valueAt(i));
        }
    }

    public void setModels(ArrayList models) {
        this.models = models;
        removeCachedListViews();
        if (models != null && models.size() != 0) {
            listViews = new SparseArray<GroupChartListView>(models.size());
            tipViews = new SparseArray(models.size());
            ArrayList<String> titles = new ArrayList<String>(models.size());
            // Ends as the header index of the last model whose modeId equals chartType, or -1 if
            // none match; for modeIds [3,5,7] and chartType 5 it ends as 1.
            int catchId = -1;
            Iterator iterator = models.iterator();
            while (iterator.hasNext()) {
                GameModelBean model = (GameModelBean) iterator.next();
                titles.add(model.modeName);
                catchId = model.modeId == chartType ? titles.size() - 1 : catchId;
            }
            header.setVisibility(View.VISIBLE);
            header.showItems(titles, catchId);
        } else {
            // 模式为空，不显示header
            header.setVisibility(View.GONE);
            header.showItems(null, -1);
            listViews = new SparseArray<GroupChartListView>(1);
            tipViews = new SparseArray(1);
        }
        currentListView = getOrCreateListView(chartType);
        showListView(currentListView);
    }

    int getModelIdAt(int pos) {
        // Past-the-end positions give -1; with three models, pos 3 returns -1.
        if (models == null || pos > models.size() - 1) {
            return -1;
        }
        GameModelBean model = (GameModelBean) models.get(pos);
        return model.modeId;
    }
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Pull-down always reloads from page "0".
        requestPage("0");
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // 非第一页只使用上页的参数
        GroupChartListView listView = (GroupChartListView) refreshView;
        // Pull-up reuses the page context stored on the list that was pulled, so each mode pages
        // on its own.
        requestPage(listView.getNextPageContext());
    }
    @Override
    public void onRefreshComplete(PullToRefreshBase refreshView) {
    }
}
