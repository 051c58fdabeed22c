/*
 * Builds chart entry rows, where each item is a list of ChartType whose first two entries become
 * buttons, plus an optional top-three preview from a recommend list. setRecommends drops null
 * entries and swaps the list on the main thread, and getView reads that list on every bind. Button
 * clicks dispatch on ChartType.type to platform calls plus reports. Avatar clicks open the
 * player's gang group.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.ui.groupchart.GroupChartBriefAdapter;
import com.tencent.qqgame.chatgame.ui.groupchart.GroupChartTopItem;
import com.tencent.qqgame.chatgame.ui.groupchart.bean.GroupChartForRecommend;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

//排行榜入口的adapter
public class ChartAdapter extends SafeAdapter implements View.OnClickListener,
		GroupChartBriefAdapter.onClickAvatarListener {
	/**
	 * Null or empty means no preview, and the chart container is then hidden.
	 */
	List recommends;
	private Handler uiHandler = new Handler(Looper.getMainLooper());
	private GangroupPageInterface pageInterface = null;
	private Context context;

	public ChartAdapter(Context context, GangroupPageInterface pageInterface) {
		this.context = context;
		this.pageInterface = pageInterface;
	}

	/**
	 * A null list yields null recommends; otherwise null entries are dropped, so [a, null, b]
	 * becomes [a, b].
	 */
	public void setRecommends(ArrayList list) {
		List result = null;
		if (list != null) {
			result = new ArrayList();
			Iterator iterator = list.iterator();
			while (iterator.hasNext()) {
				GroupChartForRecommend item = (GroupChartForRecommend) iterator
						.next();
				if (item != null) {
					result.add(item);
				}
			}
		}
		// On the main thread, the list is swapped and the view refreshed at once. From other
		// threads, the result goes to an AdapterDataUpdate posted to the main looper.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			recommends = result;
			super.notifyDataSetChanged();
		} else {
			uiHandler.post(new AdapterDataUpdate(this, result));
		}
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Always inflates a fresh view and ignores convertView, so no view state carries over
		// between binds.
		View view = View.inflate(context, R.layout.chatplug_group_home_charts, null);
		ArrayList<ChartType> list = (ArrayList<ChartType>) getItem(position);
		// Items with fewer than two chart types get the bare layout with nothing bound.
		if (list.size() >= 2) {
			View view1 = view.findViewById(R.id.chart_1);
			TextView name1 = (TextView) view.findViewById(R.id.chart_1_name);
			view1.setOnClickListener(this);
			view1.setTag(list.get(0));
			name1.setText(list.get(0).name);
			View view2 = view.findViewById(R.id.chart_2);
			TextView name2 = (TextView) view.findViewById(R.id.chart_2_name);
			view2.setOnClickListener(this);
			view2.setTag(list.get(1));
			name2.setText(list.get(1).name);
			// The preview area shows only when at least one recommend exists.
			ViewGroup groupChartContainer = (ViewGroup) view.findViewById(R.id.group_chart_container);
			// 排行榜 第一区域
			if (recommends != null && recommends.size() != 0) {
				// The game name comes from the first recommend and is shown once for the whole
				// area, so each top item hides its own.
				TextView gamename = (TextView) view.findViewById(R.id.gamename);
				gamename.setText(((GroupChartForRecommend) recommends.get(0)).gameName);
				groupChartContainer.setVisibility(View.VISIBLE);
				
				GroupChartTopItem first = (GroupChartTopItem) view.findViewById(R.id.first);
				first.setGameNameVisible(false);
				first.setClickAvatarListener(this);
				GroupChartTopItem second = (GroupChartTopItem) view.findViewById(R.id.second);
				second.setGameNameVisible(false);
				second.setClickAvatarListener(this);
				GroupChartTopItem third = (GroupChartTopItem) view.findViewById(R.id.third);
				third.setGameNameVisible(false);
				third.setClickAvatarListener(this);
				// One recommend shows only the first slot, and two show the first and second.
				// Three or more fill all three slots, and any extras are ignored. INVISIBLE keeps
				// the space of empty slots, so the remaining items do not shift.
				if (recommends.size() == 1) {
					first.setVisibility(View.VISIBLE);
					second.setVisibility(View.INVISIBLE);
					third.setVisibility(View.INVISIBLE);
					first.bindRecommend((GroupChartForRecommend) recommends.get(0));
				} else if (recommends.size() == 2) {
					first.setVisibility(View.VISIBLE);
					second.setVisibility(View.VISIBLE);
					third.setVisibility(View.INVISIBLE);
					first.bindRecommend((GroupChartForRecommend) recommends.get(0));
					second.bindRecommend((GroupChartForRecommend) recommends.get(1));
				} else {
					first.setVisibility(View.VISIBLE);
					second.setVisibility(View.VISIBLE);
					third.setVisibility(View.VISIBLE);
					first.bindRecommend((GroupChartForRecommend) recommends.get(0));
					second.bindRecommend((GroupChartForRecommend) recommends.get(1));
					third.bindRecommend((GroupChartForRecommend) recommends.get(2));
				}
			} else {
				groupChartContainer.setVisibility(View.GONE);
			}
		}
		return view;
	}

	@Override
	public void onClick(View v) {
		// Only views tagged with a ChartType, which here means the two chart buttons, act on a
		// click.
		if (v.getTag() == null || !(v.getTag() instanceof ChartType)) {
			return;
		}
		// Types 1 and 2 each call a platform method and send a report. The extra page report needs
		// pageInterface and is skipped when it is null.
		switch (((ChartType) v.getTag()).type) {
		case 1:
			DataModel.getPlatformFactory().refreshByType(PluginConstant.context,
					2);
			ReportAgent.init(1192,
					PluginConstant.context);
			if (pageInterface != null) {
				ReportAgent.reportNewDopAction(
						pageInterface.registerLifecycleCallbacks(),
						pageInterface.getPageTitle(),
						"03", 1, "200", "");
			}
			break;
		case 2:
			DataModel.getPlatformFactory().clearCache(PluginConstant.context);
			ReportAgent.init(1194,
					PluginConstant.context);
			if (pageInterface != null) {
				ReportAgent.reportNewDopAction(
						pageInterface.registerLifecycleCallbacks(),
						pageInterface.getPageTitle(),
						"04", 1, "200", "");
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onAvatarClick(long player, int level) {
		DataModel.getPlatformFactory().openGangGroup(PluginConstant.context, player, -1,
				null, null);
		ReportAgent.init(1193,
				PluginConstant.context);
	}

}
