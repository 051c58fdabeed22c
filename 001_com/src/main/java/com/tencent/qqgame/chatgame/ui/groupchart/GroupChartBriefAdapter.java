/*
 * Adapts a list of TGroupChartInfo rows, each drawn as a category header with the chart name and
 * sub-name above up to three top-group items. getView inflates and wires a row once, caches its
 * views in a ViewHolder tag, and rebinds the data on every call. A click on a header goes to the
 * CategoryListener if one is set; otherwise it opens that chart through the platform factory and,
 * when a page interface is set, sends a report. A report type other than -1 then also triggers
 * ReportAgent.init.
 */
package com.tencent.qqgame.chatgame.ui.groupchart;

import BelbeRa.TGroupChartInfo;
import BelbeRa.TGroupInfo4Chart;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.constant.UtilTool;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.ui.ganggroup.GangroupPageInterface;
import com.tencent.qqgame.chatgame.ui.groupchart.bean.GroupChartTypeBean;

import java.util.ArrayList;

public class GroupChartBriefAdapter extends SafeAdapter  implements View.OnClickListener{
    
	/**
	 * Views of one inflated row, stored as its tag so that recycled rows skip findViewById.
	 */
	private class ViewHolder {
		
		GroupChartTopItem firstItem;
		GroupChartTopItem secondItem;
		GroupChartTopItem thirdItem;
		View category;
		View navLeftView;
		TextView navGameName;
		TextView navGameModeName;
	}

    private Context context;

	/**
	 * Loaded from resources in the constructor and applied to the nav bar and texts of each newly
	 * inflated row.
	 */
	private int redColor = -1;
	private onClickAvatarListener avatarListener;
	/**
	 * Copied into each new top item's reportPosition; it stays -1 until setGameId is called.
	 */
	private int gameId = -1;

	private CategoryListener categoryListener;
	/**
	 * While it is -1, onClick skips ReportAgent.init.
	 */
	private int reportType = -1;
	
    public GroupChartBriefAdapter(Context context) {
        this.context = context;
        
        redColor = context.getResources().getColor(R.color.chatplug_qqgroup_join_red);
    }
    
	public void setGameId(int gid){
		
		gameId = gid;
	}
	
	public void setReportType(int type){
		reportType = type;
	}
	
	public void setAvatarClickListener(onClickAvatarListener listener) {
		avatarListener = listener;
	}

	public interface onClickAvatarListener {
		void onAvatarClick(long pos, int type);
	}

	public interface CategoryListener {
		void onCategoryClick(TGroupChartInfo groupChartInfo, int gameId);
	}

    private GangroupPageInterface pageInterface = null;
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	
    	// New rows get their listeners, colours and reportPosition here, and recycled rows keep
    	// them. Later calls to setGameId or setAvatarClickListener therefore reach only rows
    	// inflated afterwards.
    	if (convertView == null) {
    		convertView = View.inflate(context, R.layout.chatplug_groupchart_tops_with_category, null);
			
			ViewHolder holder = new ViewHolder();
			
			holder.category = convertView.findViewById(R.id.category);
			// The adapter handles header clicks itself; onClick reads the row's data back from the
			// tags set during binding.
			holder.category.setOnClickListener(this);
			
			holder.navLeftView = convertView.findViewById(R.id.nav_left_view);
			holder.navGameName = (TextView) convertView.findViewById(R.id.nav_game);
			holder.navGameModeName = (TextView) convertView.findViewById(R.id.nav_game_mode);
			
			holder.firstItem = (GroupChartTopItem) convertView.findViewById(R.id.first);
			holder.firstItem.setGameNameVisible(false);
			holder.secondItem = (GroupChartTopItem) convertView.findViewById(R.id.second);
			holder.secondItem.setGameNameVisible(false);
			holder.thirdItem = (GroupChartTopItem) convertView.findViewById(R.id.third);
			holder.thirdItem.setGameNameVisible(false);
			holder.firstItem.setClickAvatarListener(avatarListener);
			holder.secondItem.setClickAvatarListener(avatarListener);
			holder.thirdItem.setClickAvatarListener(avatarListener);
			
			convertView.setTag(holder);
			
			
			holder.firstItem.reportPosition = gameId;
			holder.secondItem.reportPosition = gameId;
			holder.thirdItem.reportPosition = gameId;
			
			holder.navLeftView.setBackgroundColor(redColor);
			holder.navGameName.setTextColor(redColor);
			holder.navGameModeName.setTextColor(redColor);
		}
    	
    	// set data
    	ViewHolder holder = (ViewHolder) convertView.getTag();
    	TGroupChartInfo groupChartInfo = (TGroupChartInfo) getItem(position);
    	// Both tags are reset on every bind so that a recycled header points at its current item:
    	// the info as the plain tag and the row position under the nav_game key.
    	holder.category.setTag(groupChartInfo);
    	holder.category.setTag(R.id.nav_game, position);
    	
    	// Empty names are written explicitly so a recycled row does not keep the previous item's
    	// text.
    	if (!TextUtils.isEmpty(groupChartInfo.chartName)) {
			holder.navGameName.setText(groupChartInfo.chartName);
		} else {
			holder.navGameName.setText("");
		}
		
		if (!TextUtils.isEmpty(groupChartInfo.chartSubName)) {
			holder.navGameModeName.setText(groupChartInfo.chartSubName);
		} else {
			holder.navGameModeName.setText("");
		}
		
		ArrayList<TGroupInfo4Chart> groupInfos = groupChartInfo.groupInfos;
		// Slots without data become INVISIBLE rather than GONE, so the row keeps its layout; two
		// entries show the first and second items and hide the third. Entries past the third are
		// not shown.
		if (groupInfos == null || groupInfos.size() == 0) {
			holder.firstItem.setVisibility(View.INVISIBLE);
			holder.secondItem.setVisibility(View.INVISIBLE);
			holder.thirdItem.setVisibility(View.INVISIBLE);
		} else {
			if (groupInfos.size() == 1) {
				holder.firstItem.setVisibility(View.VISIBLE);
				holder.firstItem.bindChart(groupInfos.get(0));
				holder.secondItem.setVisibility(View.INVISIBLE);
				holder.thirdItem.setVisibility(View.INVISIBLE);
			} else if (groupInfos.size() == 2) {
				holder.firstItem.setVisibility(View.VISIBLE);
				holder.firstItem.bindChart(groupInfos.get(0));
				holder.secondItem.setVisibility(View.VISIBLE);
				holder.secondItem.bindChart(groupInfos.get(1));
				holder.thirdItem.setVisibility(View.INVISIBLE);
			} else {
				holder.firstItem.setVisibility(View.VISIBLE);
				holder.firstItem.bindChart(groupInfos.get(0));
				holder.secondItem.setVisibility(View.VISIBLE);
				holder.secondItem.bindChart(groupInfos.get(1));
				holder.thirdItem.setVisibility(View.VISIBLE);
				holder.thirdItem.bindChart(groupInfos.get(2));
			}
		}
		
        return convertView;
    }

	public void setCategoryListener(CategoryListener categoryListener) {
		this.categoryListener = categoryListener;
	}

	@Override
	public void onClick(View v) {
		final TGroupChartInfo groupChartInfo = (TGroupChartInfo) v.getTag();
		// The row position stored under nav_game serves as the game id; it stays 0 if that tag
		// cannot be read as an Integer.
		int gameId = 0;
		try {
			gameId = (Integer) v.getTag(R.id.nav_game);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (categoryListener != null) {
			categoryListener.onCategoryClick(groupChartInfo, gameId);
			
		} else {
			// With no category listener the chart opens directly, its type built from chartId and
			// the title looked up for that id.
			DataModel.getPlatformFactory().openGroupChart(
					context,
					groupChartInfo.chartName,
					new GroupChartTypeBean(groupChartInfo.chartId, UtilTool.getGroupChartTitle(groupChartInfo.chartId, context)),
					groupChartInfo.gamePkgName, groupChartInfo.subChartId, null);
			
			// The report sends the position plus one, so the first row reports 1.
			if(pageInterface!=null)
		    ReportAgent.reportNewDopAction(pageInterface.registerLifecycleCallbacks(), pageInterface.getPageTitle(),"09",gameId+1,"200","");
			
		}
		
		// Runs after either branch whenever a report type has been set.
		if(reportType!=-1)
		ReportAgent.init(reportType, v.getContext());
	}

	public void setPageInterface(GangroupPageInterface pageInterface) {
		this.pageInterface = pageInterface;
	}
}
