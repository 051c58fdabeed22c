/*
 * Shows a horizontally scrolling row of rank cards for a gang group, one per GangChangInfo. Each
 * card has a rank number, a change arrow and a score block chosen by score type. createView
 * inflates the scroller and registers an observer with DataModel, and the observer pushes lists
 * back through updateRankItems into renderItems, which rebuilds every card. Tapping a card reports
 * it and, depending on chartId, opens a chart or asks for a refresh. unregisterObserver detaches
 * the observer registered in createView.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup.component;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.constant.UtilTool;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.basedata.GangChangInfo;
import com.tencent.qqgame.chatgame.core.data.bean.GangGroup;
import com.tencent.qqgame.chatgame.core.data.observer.GangGroupDataObserver;
import com.tencent.qqgame.chatgame.ui.groupchart.bean.GroupChartTypeBean;
import com.tencent.qqgame.chatgame.utils.Util;

import java.util.ArrayList;
import java.util.List;

public class GangRangChangPannel extends BaseGangPanel implements View.OnClickListener {
	private HorizontalScrollView rootScrollView = null;
	LinearLayout rankContainer=null;
	/**
	 * Type list passed on when opening chart 4; that path is taken only while the list is
	 * non-empty.
	 */
	ArrayList chartTypes = new ArrayList();
	String chartId=null;
	/**
	 * When false, cards with chartId 3 get no click listener.
	 */
	boolean allowClick=true;
    private GangGroupDataObserver dataObserver = new GangRangChangObserver(GangRangChangPannel.this);

	// lets the data observer refresh the rank list
	static void updateRankItems(GangRangChangPannel pannel, List list) {
		pannel.renderItems(list);
	}
	
	public GangRangChangPannel(BaseGanpanelInterface panelItem, Context context, GangGroup group, Bundle bundle) {
		super(panelItem, context, group, bundle);
	}

	@Override
	public View createView() {
		rootScrollView = (HorizontalScrollView) LayoutInflater.from(this.context).inflate(R.layout.chatplug_ganginfo_changer_view, null);
		rankContainer=(LinearLayout) rootScrollView.findViewById(R.id.linear_view);
		DataModel.getInstance(context).registerObserver(dataObserver);
		rankContainer.setVisibility(View.GONE);
		return rootScrollView;
	}

	private View createRankItem(GangChangInfo item) {
		View view = LayoutInflater.from(context).inflate(R.layout.chatplug_ganginfo_chang_item, null);
		TextView title = (TextView) view.findViewById(R.id.chatplut_changer_rang_title);
		TextView changeNum =  (TextView) view.findViewById(R.id.chatplut_changer_rang_num);
		TextView changerFlag = (TextView) view.findViewById(R.id.chatplut_chang_up);
		View  normalRank= view.findViewById(R.id.normal_rank_view);

		TextView hotNum  = (TextView) view.findViewById(R.id.chatplut_num_total);
		TextView hotEverage = (TextView) view.findViewById(R.id.chatplut_num_av);

		TextView hotRang = (TextView) view.findViewById(R.id.hot_rank_view);
		
		ImageView moneyRank = (ImageView) view.findViewById(R.id.money_rank_view);
		
		View hotInfoView = view.findViewById(R.id.chatplug_rank_hot_info);
		
		TextView changeNumberAdd = (TextView)view.findViewById(R.id.chatplut_changer_rang_num_extra);
		
		// Ranks above 1000 are capped: order 1500 shows "1000" with a "+" suffix and extra left
		// padding on the arrow, while order 12 shows "12" with the "名" suffix.
		if(item.order>1000)
		{
			changeNum.setText("1000");
			changeNumberAdd.setText("+");
			changerFlag.setPadding(Util.dpToPx(5,context), changerFlag.getPaddingTop(), changerFlag.getPaddingRight(), changerFlag.getPaddingBottom());
		}else{
			changeNum.setText(item.order+"");
			changeNumberAdd.setText("名");
		}
		// arrow records whether a direction was chosen. With no previous rank (lastOrder 0), any
		// positive order counts as rising. Otherwise a negative rankChange means a smaller rank
		// number and shows a red up arrow, a positive one shows a green down arrow, and zero shows
		// none.
		boolean arrow = false;
		if(item.lastOrder==0)
		{
			if(item.order >0)
			{
				arrow=true;
				changerFlag.setText("↑");
				changerFlag.setTextColor(Color.parseColor("#fffa5552"));
			}
		}else{
			if(item.rankChange<0)
			{
				arrow=true;
				changerFlag.setText("↑");
				changerFlag.setTextColor(Color.parseColor("#fffa5552"));

			}else if(item.rankChange>0)
			{
				arrow=true;
				changerFlag.setText("↓");
				changerFlag.setTextColor(Color.parseColor("#ff77c95e"));

			}
		}
		// The arrow is shown only to group members and only when a direction was chosen; INVISIBLE
		// keeps its space in the layout.
		boolean isMeHas = false;
		if(group!=null){
			if(group.isContainSelf()&&arrow){
				isMeHas = true;
			}
		}
		if(isMeHas){
			changerFlag.setVisibility(View.VISIBLE);
		}else{
			changerFlag.setVisibility(View.INVISIBLE);
		}
		// scoreType picks the score block: 2 shows the total and per-member average, 3 shows only
		// the money image, and 1 shows the activity value; any other value leaves the layout's
		// default visibility.
		if(item.scoreType == 2){
			normalRank.setVisibility(View.VISIBLE);
			hotInfoView.setVisibility(View.GONE);
			moneyRank.setVisibility(View.GONE);
			title.setText(item.chartSubName);
			hotNum.setText("总分"+UtilTool.formatCount(item.score));
			try{
				// The average uses integer division of the parsed score by memberNum; for example,
				// score "1200" with 40 members gives "30". A score that does not parse leaves the
				// average text unchanged.
				hotEverage.setText("均"+UtilTool.formatCount(Integer.parseInt(item.score)/item.groupBriefInfo.memberNum+""));
			}catch(NumberFormatException e){
				
			}
		}else if(item.scoreType == 3){
			normalRank.setVisibility(View.GONE);	
			hotInfoView.setVisibility(View.GONE);
			moneyRank.setVisibility(View.VISIBLE);
			title.setText(item.chartSubName);
		}else if(item.scoreType == 1){
			hotInfoView.setVisibility(View.VISIBLE);
			normalRank.setVisibility(View.GONE);	
			hotRang.setVisibility(View.VISIBLE);
			moneyRank.setVisibility(View.GONE);
			hotRang.setText("活跃值  "+UtilTool.formatCount(item.score));
			title.setText(item.chartSubName);
		}
		return view;
	}
 
	/**
	 * Rebuilds the row from scratch on every call; null entries are skipped, but position still
	 * takes the list index, so positions can have gaps.
	 */
	void renderItems(List data) {
		rankContainer.removeAllViews();
		if (data != null && data.size() != 0) {
			for (int i = 0; i < data.size(); ++i) {
				GangChangInfo item = (GangChangInfo) data.get(i);
				if (item != null) {
					item.position=i;
					View tempView = createRankItem(item);
					// The tag carries the item to onClick.
					tempView.setTag(item);
					// Cards with chartId 3 are clickable only while allowClick is true; all others
					// always are.
					if (item.chartId != 3) {
						tempView.setOnClickListener(this);
					} else {
						if(allowClick){
							tempView.setOnClickListener(this);
						}
					}
					rankContainer.addView(tempView);
				}
			}
		}
	}

	@Override
	public void bindGroup(GangGroup group) {
		// Ignores the passed group and calls DataModel.dismissGangGroup with the panel's group id.
		DataModel.getInstance(context).dismissGangGroup(panelInterface.getGroupId());
	}
	
	@Override
	public void unregisterObserver() {
		if(dataObserver!=null)
		DataModel.getInstance(context).unregisterObserver(dataObserver);
		// Nulled so that a second call does not unregister again.
		dataObserver=null;
	}
	

	@Override
	public void onClick(View v) {
	    // A view without a tag does nothing.
	    GangChangInfo item = (GangChangInfo) v.getTag();
		if (item != null) {
			ReportAgent.init(1148, PluginConstant.context);
			// The reported position is 1-based.
			ReportAgent.reportNewDopAction(panelInterface.getReportModule(), panelInterface.getReportPage(), "10", item.position+1, "200", String.valueOf(item.chartId));
			// chartId 4 opens a chart with the type list, 1 asks the platform to refresh by type,
			// and 3 opens a chart without types; any other chartId is only reported.
			if(chartTypes.size()>0&&item.chartId==4){
				DataModel.getPlatformFactory().openGroupChart(context, chartId, new GroupChartTypeBean(item.chartId,UtilTool.getGroupChartTitle(item.chartId, context)), item.gamePkgName, item.subChartId, chartTypes);
			}else if(item.chartId==1){
				DataModel.getPlatformFactory().refreshByType(context, item.chartId);
			}else  if(item.chartId==3){
				DataModel.getPlatformFactory().openGroupChart(context, chartId, new GroupChartTypeBean(item.chartId,UtilTool.getGroupChartTitle(item.chartId, context)) , item.gamePkgName, item.subChartId,null);
			}
		}
	}

}
