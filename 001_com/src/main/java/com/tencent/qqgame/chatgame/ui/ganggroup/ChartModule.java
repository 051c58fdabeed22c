/*
 * A UI module for the chart entry: it gives ChartAdapter one item of two chart types and decides
 * whether the top-three preview shows. The preview appears only when countItems finds no gang
 * groups and no cached group briefs. The observers registered in the constructor are removed in
 * onEnter.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.content.Context;
import android.widget.BaseAdapter;

import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.observer.GangGroupDataObserver;
import com.tencent.qqgame.chatgame.core.data.observer.GroupChartObserver;
import com.tencent.qqgame.chatgame.ui.UIModule;

import java.util.ArrayList;
import java.util.List;

public class ChartModule extends UIModule {

	private GroupChartObserver groupChartObserver;
	private GangGroupDataObserver gangGroupObserver;
	ArrayList recommends;
	private ChartAdapter adapter;

	private GangroupPageInterface pageInterface = null;

	public ChartModule(Context context, ArrayList recommends,
			GangroupPageInterface pageInterface) {
		super(context);
		this.pageInterface = pageInterface;
		registerObservers();
		adapter = new ChartAdapter(context, pageInterface);
		this.recommends = recommends;
		// One item holding two ChartType entries; types 1 and 2 match the cases that
		// ChartAdapter.onClick handles.
		ArrayList data = new ArrayList(1);
		ArrayList<ChartType> charts = new ArrayList<ChartType>(2);
		charts.add(new ChartType(1, "圈子排行榜"));
		charts.add(new ChartType(2, "个人排行榜"));
		data.add(charts);
		// Runs after recommends is assigned and the adapter exists, since it reads both.
		refreshChart();
		adapter.setDatas(data);
	}

	public void refreshChart() {
		// Any groups or cached briefs hide the preview by passing null; with none, the stored
		// recommends are shown.
		if (countItems() != 0) {
			adapter.setRecommends(null);
		} else {
			adapter.setRecommends(recommends);
		}
	}

	private void registerObservers() {
		gangGroupObserver = new ChartRefreshObserver(this);
		groupChartObserver = new BriefChartObserver(this);
		DataModel.getInstance(context).registerObserver(gangGroupObserver);
		DataModel.getInstance(context).registerObserver(groupChartObserver);
	}

	@Override
	public void onEnter() {
		super.onEnter();
		if (gangGroupObserver != null) {
			DataModel.getInstance(PluginConstant.context).unregisterObserver(
					gangGroupObserver);
		}
		if (groupChartObserver != null) {
			DataModel.getInstance(PluginConstant.context).unregisterObserver(
					groupChartObserver);
		}
	}

	@Override
	public void onExit() {
		super.onExit();
		// With no groups, sets group chart visibility for type 1 to true when leaving.
		if (countItems() == 0) {
			DataModel.getInstance(PluginConstant.context).setGroupChartVisible(
					1, true);
		}
	}

	private int countItems() {
		DataModel dataModel = DataModel.getInstance(context);
		List list = dataModel.getGangGroupList();
		List briefs = dataModel.getGangGroupCache();
		// Null lists count as zero. For example, 3 groups and no cache give 3, which hides the
		// preview.
		return (list != null ? list.size() : 0)
				+ (briefs != null ? briefs.size() : 0);
	}

	@Override
	public BaseAdapter getModuleData() {
		return adapter;
	}

}
