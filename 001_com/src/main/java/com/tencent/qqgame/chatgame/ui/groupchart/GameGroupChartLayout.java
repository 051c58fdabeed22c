/*
 * Shows one group's chart in a floating panel, with a header listing the game modes and a
 * pull-to-refresh list of chart entries for the selected mode. The constructor closes the panel
 * unless it has both a group id and a chart type. Otherwise initLayout binds the views and
 * registers a GameGroupChartObserver with DataModel. It then either schedules a delayed
 * LayoutRefreshRunnable or asks DataModel to search the group chart behind a loading dialog.
 * Pull-down and pull-up gestures become DataModel chart requests for selectedGameId, and endPanel
 * unregisters the observer that initLayout registered.
 */
package com.tencent.qqgame.chatgame.ui.groupchart;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.observer.GroupChartObserver;
import com.tencent.qqgame.chatgame.ui.BaseFloatPanel;
import com.tencent.qqgame.chatgame.ui.ganggroup.GroupListLayout;
import com.tencent.qqgame.chatgame.ui.groupchart.bean.GameModelBean;
import com.tencent.qqgame.chatgame.ui.groupchart.bean.GroupChartTypeBean;
import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshBase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@SuppressWarnings({"unchecked", "rawtypes"})
public class GameGroupChartLayout extends BaseFloatPanel implements PullToRefreshBase.OnRefreshListener2 {

	private String groupName;
	// Guards the loading dialog so that repeated show or hide calls open or pause it only once per
	// pair.
	private boolean loading = false;
	// Read by onPullDownToRefresh: while it is false and no modes are known, a pull-down repeats
	// the group-chart search instead of requesting a chart.
	boolean refreshed = false;

	private GroupChartModelHeader header;
	GroupChartListViewWithTops listView;
	String groupId;

	private GroupChartObserver observer;
	List gameModels;
	// Mode id sent with every chart request; setGameModels highlights the header entry whose
	// modeId matches it.
	int selectedGameId;
	GroupChartTypeBean chartType;
	SparseArray itemCache = new SparseArray();

	public GameGroupChartLayout(Context context, String groupName, GroupChartTypeBean chartType, String groupId, int selectedGameId, List gameModels) {
		super(context);
		this.groupName = groupName;
		this.chartType = chartType;
		this.groupId = groupId;
		this.selectedGameId = selectedGameId;
		this.gameModels = gameModels;

		setTitleMode(2);
		// Without a group id or chart type there is nothing to request, so the panel closes
		// instead of building its layout; initLayout also reads chartType.title.
		if (!TextUtils.isEmpty(this.groupId) && this.chartType != null) {
			initLayout();
		} else {
			finish();
		}
	}

	public void initLayout() {
		setTitle(groupName + chartType.title);
		setCloseVisible(View.GONE);
		setContentView(R.layout.chatplug_groupchart_with_model);

		bindViews();
		GroupListLayout.addTitleIcon(this);
		observer = new GameGroupChartObserver(this);
		DataModel.getInstance(getContext()).registerObserver(observer);
		setGameModels(gameModels);
		// If mode models were passed in, or this chart type cannot load remotely, the list is
		// refreshed one second later through uiHandler; otherwise the modes are fetched first with
		// searchGroupChart and the loading dialog is shown.
		if ((gameModels != null && gameModels.size() != 0) || !canLoadRemote()) {
			uiHandler.postDelayed(new LayoutRefreshRunnable(this), 1000);
		} else {
			DataModel.getInstance(getContext()).searchGroupChart(groupId);
			showLoadingDialog();
		}
	}

	private void showLoadingDialog() {
		if (!loading) {
			DataModel.getPlatformFactory().openWithFlag(getContext(), "加载中", "", false);
			loading = true;
		}
	}

	final void hideLoadingDialog() {
		if (loading) {
			DataModel.getPlatformFactory().pause(getContext());
			loading = false;
		}
	}

	@Override
	public void endPanel() {
		super.endPanel();
		DataModel.getInstance(getContext()).unregisterObserver(observer);
		if (gameModels == null) {
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	final void refreshIfEmpty() {
		// Starts a pull-down refresh only when the list holds no data and initEmptyView returns
		// true, then clears the list's first-refresh flag.
		if (listView.getDataCount() == 0 && listView.initEmptyView()) {
			listView.setRefreshing();
			listView.setIsFirstRefresh(false);
		}
	}

	private void bindViews() {
		header = (GroupChartModelHeader) findViewById(R.id.header);
		listView = (GroupChartListViewWithTops) findViewById(R.id.listview);
		listView.setChartType(chartType);
		listView.setOnRefreshListener(this);
		listView.setGameNameVisible(false);
		listView.setClickAvatarListener(new AvatarClickListener(this));
		header.setItemClickListener(new HeaderItemClickAdapter(this));
	}

	// Builds the header titles in model order and records the index of the model whose modeId
	// equals selectedGameId. For example, ids 5, 7, 9 with selectedGameId 7 give pos 1, and no
	// match leaves pos at -1. A null or empty list hides the header and clears it with (null, -1).
	public void setGameModels(List gameModels) {
		this.gameModels = gameModels;
		if (gameModels != null && gameModels.size() != 0) {
			int pos = -1;
			List title = new ArrayList(gameModels.size());
			for (Iterator iterator = gameModels.iterator(); iterator.hasNext();) {
				GameModelBean model = (GameModelBean) iterator.next();
				title.add(model.modeName);
				if (model.modeId == selectedGameId) {
					pos = title.size() - 1;
				}
			}

			header.setVisibility(View.VISIBLE);
			header.showItems(title, pos);
		} else {
			header.setVisibility(View.GONE);
			header.showItems(null, -1);
		}
	}

	final int getGameId(int index) {
		// Returns -1 for a null list or an index past the end; with 3 models, index 3 gives -1.
		return (gameModels == null || index > gameModels.size() - 1) ? -1 : ((GameModelBean) gameModels.get(index)).modeId;
	}

	void requestChart(int gameId, String offset) {
		DataModel.getInstance(getContext()).updateGroupChart(chartType.type, groupId, gameId, offset);
	}

	private boolean canLoadRemote() {
		// Only chart type 3 is kept from loading remotely; a null chartType counts as loadable.
		return chartType == null || chartType.type != 3;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		// Before the first refresh, with no modes, a pull-down repeats the mode search; otherwise
		// it reloads the first page by passing an empty offset.
		if (!refreshed && (this.gameModels == null || gameModels.size() == 0) && canLoadRemote()) {
			DataModel.getInstance(getContext()).searchGroupChart(groupId);
		} else {
			requestChart(selectedGameId, "");
		}
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// Pull-up continues from the list's stored next-page context.
		requestChart(selectedGameId, listView.getNextPageContext());
	}

	@Override
	public void onRefreshComplete(PullToRefreshBase refreshview) {
	}

}
