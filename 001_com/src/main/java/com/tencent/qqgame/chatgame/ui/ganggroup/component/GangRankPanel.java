/*
 * Shows a group's ranking panel with two sections, a score chart and a money chart, each holding
 * up to three top members plus the current user's own row. createView inflates the layout, caches
 * the views, registers dataObserver with DataModel and parses whatever rank data DataModel already
 * holds for the group. parseChartInfos picks the charts to show and calls fillScoreRank and
 * fillMoneyRank, and both of those hand each row to bindMemberItem. scoreMembers and moneyMembers
 * keep the rows last shown so that setGroup can redraw them. chartModels, subChartId and
 * gamePkgName feed the group message sent from the more button.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup.component;

import BelbeRa.TGroupUserChartInfo;
import BelbeRa.TGroupUserInfo4Chart;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.constant.UtilTool;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.bean.GangGroup;
import com.tencent.qqgame.chatgame.core.data.bean.RankInGroupMain;
import com.tencent.qqgame.chatgame.core.data.observer.GangGroupDataObserver;
import com.tencent.qqgame.chatgame.ui.groupchart.bean.GameModelBean;
import com.tencent.qqgame.chatgame.ui.widget.AvatarImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 战绩模块界面
 *
 */
public class GangRankPanel extends BaseGangPanel implements View.OnClickListener{
	/**
	 * Inflated in createView, and every other view field is looked up from it, so createView must
	 * run before parseChartInfos or any fill method.
	 */
	View rootView = null;
	private View moreButton = null;
	private TextView rankNumText = null;           // 排名
	private TextView scoreText = null;             // 金点
	private TextView totalText = null;
	private View scoreFirstView = null;            // 金点第一名
	private View scoreSecondView = null;           // 金点第二名
	private View scoreThirdView = null;            // 金点第三名
	private View scoreMeView = null;               // 金点个人排行
	
	private TextView tuhaoText = null;
	private View moneyFirstView = null;            // 土豪第一名
	private View moneySecondView = null;           // 土豪第二名
	private View moneyThirdView = null;            // 土豪第三名
	private View moneyMeView = null;               // 土豪个人
	private ImageView navMoreImage = null;
	
	/**
	 * Rows last given to the score section, at most four: the top three, plus the current user
	 * when found further down. setGroup redraws from this list.
	 */
	ArrayList<TGroupUserInfo4Chart> scoreMembers = new ArrayList<TGroupUserInfo4Chart>();
	/**
	 * Money-section counterpart of scoreMembers, filled the same way from the chart with id 3.
	 */
	ArrayList<TGroupUserInfo4Chart> moneyMembers = new ArrayList<TGroupUserInfo4Chart>();
	/**
	 * Holds one entry per distinct subChartId among charts with id 4 or 2. It is passed whole to
	 * sendGroupMessage when the more button is clicked.
	 */
	private ArrayList<GameModelBean> chartModels = new ArrayList<GameModelBean>();
	
	/**
	 * Sub-chart id of the last non-hidden score chart that had members; it stays -1 when there is
	 * no such chart.
	 */
	private int subChartId = -1;
	/**
	 * Taken from the last non-hidden chart seen, even one with no members, because the assignment
	 * comes before the empty check.
	 */
	private String gamePkgName = "";
	
	public GangRankPanel(BaseGanpanelInterface panelInterface, Context context, GangGroup group, Bundle bundle) {
		super(panelInterface, context, group, bundle);
	}
	
	/**
	 * Registered in createView and dropped in unregisterObserver. After that it stays null and is
	 * never re-created.
	 */
	private GangGroupDataObserver dataObserver = new GangRankObserver(this);
	
	/**
	 * Rebuilds both sections from list, which must not be null; null entries are skipped. A chart
	 * with id 4 or 2 goes to the score section and one with id 3 to the money section. A later
	 * chart of the same kind replaces the earlier one's rows. It writes to scoreText, so
	 * createView must already have run.
	 */
	void parseChartInfos(ArrayList<TGroupUserChartInfo> list){
		chartModels.clear();
		scoreMembers.clear();		
		moneyMembers.clear();
		
		for(TGroupUserChartInfo chartInfo : list){
			if(chartInfo != null){
				// chartModels is filled before the hidden-chart check, so hidden score charts
				// still reach the member chart. Entries are kept unique by subChartId.
				if(chartInfo.chartId == 4 || chartInfo.chartId == 2){
					boolean modelExist = false;
					for(GameModelBean model : chartModels){
						if(model.modeId == chartInfo.subChartId){
							modelExist = true;
							break;
						}						
					}
					
					if(!modelExist){
						chartModels.add(new GameModelBean(chartInfo.subChartId, chartInfo.chartSubName));
					}
				}
				
				// 隐藏的榜单不显示
				if(chartInfo.showFlag == 2){
					continue;
				}
				
				gamePkgName = chartInfo.gamePkgName;
				ArrayList list2 = chartInfo.groupUserInfos;
				if(list2 == null || list2.size() == 0){
					continue;
				}
				
				// 获取金点排名
				if(chartInfo.chartId == 4 || chartInfo.chartId == 2){
					
					subChartId = chartInfo.subChartId;
					scoreText.setText(chartInfo.chartSubName);
					// Three or fewer rows are shown as they come. For example, two members fill
					// the first and second slots and leave the own-row slot hidden.
					if(list2.size()<4){
						// 直接显示
						fillScoreRank(list2);
						scoreMembers.clear();
						scoreMembers.addAll(list2);
					} else {
						
						// With four or more rows, the top three are kept and the first later row
						// whose uid matches the current user is appended. For example, ten members
						// with the user at position 7 give rows 1, 2, 3 and 7. If the user is not
						// found, only three rows remain and no own row is shown.
						ArrayList<TGroupUserInfo4Chart> fourChartInfo = new ArrayList<TGroupUserInfo4Chart>();
						fourChartInfo.addAll(list2.subList(0, 3));
						for(int i = 3 ; i < list2.size() ; i++){
							TGroupUserInfo4Chart user = (TGroupUserInfo4Chart) list2.get(i);
							if(user.groupUserInfo != null && user.groupUserInfo.uid == PluginConstant.getUin()){
								fourChartInfo.add(user);
								break;
							}
						}
						scoreMembers.clear();
						scoreMembers.addAll(fourChartInfo);
						fillScoreRank(fourChartInfo);	
					}
					
				}else{
					
					if(chartInfo.chartId == 3){
						if(list2.size()<4){
							// 直接显示
							fillMoneyRank(list2);
							moneyMembers.addAll(list2);
						} else {
							
							ArrayList<TGroupUserInfo4Chart> fourChartInfo = new ArrayList<TGroupUserInfo4Chart>();
							fourChartInfo.addAll(list2.subList(0, 3));
							for(int i = 3 ; i < list2.size() ; i++){
								TGroupUserInfo4Chart user = (TGroupUserInfo4Chart) list2.get(i);
								if(user.groupUserInfo != null && user.groupUserInfo.uid == PluginConstant.getUin()){
									fourChartInfo.add(user);
									break;
								}
							}
							moneyMembers.clear();
							moneyMembers.addAll(fourChartInfo);
							fillMoneyRank(fourChartInfo);	
						}
						
					}
				}
			}
		}
		
		// Both final calls also hide score_money_divide. So the divider stays visible only when
		// both sections received rows.
		if(scoreMembers.size() == 0){
			fillScoreRank(null);
		}
		
		if(moneyMembers.size() == 0){
			fillMoneyRank(null);
		}
	}
	
	@Override
	public void unregisterObserver() {
		// A second call finds dataObserver null and skips DataModel.
		if (dataObserver != null) {
			DataModel.getInstance(context).unregisterObserver(dataObserver);
		}
		dataObserver = null;
	}

	/**
	 * With no usable cached rank data the whole panel is set GONE. If panelInterface is null
	 * nothing is parsed, and all slots stay INVISIBLE as initViews left them.
	 */
	@Override
	public View createView() {

		rootView = LayoutInflater.from(context).inflate(R.layout.chatplug_gang_rank_view, null);
		rootView.findViewById(R.id.showcase_nav_left_view).setBackgroundColor(0xff77c95e);
		
		TextView textView = (TextView) rootView.findViewById(R.id.showcase_nav_title);
		textView.setTextColor(0xff77c95e);
		textView.setText(R.string.chatplug_gang_rank);
		navMoreImage = (ImageView) rootView.findViewById(R.id.showcase_nav_more);
		moreButton = rootView.findViewById(R.id.chatplug_gang_rank_more);
		// Must follow the lookups of navMoreImage and moreButton, which it dereferences. initViews
		// must likewise come before parseChartInfos.
		updateMoreButton();
		initViews();
		// The observer is registered before the cached data is read.
		DataModel.getInstance(context).registerObserver(dataObserver);
		if(panelInterface != null){
			RankInGroupMain rankMain = DataModel.getInstance(context).getRankInGroup(panelInterface.getGroupId());
			if(rankMain != null && rankMain.list != null && rankMain.list.groupChartInfoList != null && rankMain.list.groupChartInfoList.size() > 0){
				parseChartInfos(rankMain.list.groupChartInfoList);
			}else{
				rootView.setVisibility(View.GONE);
			}
		}
		
		return rootView;
	}
	
	/**
	 * Only a group that contains the current user gets a clickable more button with its arrow
	 * shown. With no group the arrow is hidden and the listener cleared, but the clickable flag is
	 * left as it was.
	 */
	private void updateMoreButton(){
		if(group != null){
			if(group.isContainSelf()){
				moreButton.setClickable(true);
				moreButton.setOnClickListener(this);
				navMoreImage.setVisibility(View.VISIBLE);
			}else{
				moreButton.setOnClickListener(null);
				moreButton.setClickable(false);
				navMoreImage.setVisibility(View.GONE);
			}
		}else{
			navMoreImage.setVisibility(View.GONE);
			moreButton.setOnClickListener(null);
		}
	}
	
	/**
	 * Starts all eight slots INVISIBLE, so they keep their space until a fill method sets them
	 * VISIBLE or GONE. The rank text in the three top score slots and the rank image in the score
	 * own row are hidden here once. bindMemberItem sets them again for each row it binds.
	 */
	private void initViews() {
		rankNumText = (TextView) rootView.findViewById(R.id.chatplug_rank_num_tv);
		scoreText = (TextView) rootView.findViewById(R.id.chatplug_rank_jindian_tv);
		totalText = (TextView) rootView.findViewById(R.id.chatplug_rank_total_tv);
		
		scoreFirstView = rootView.findViewById(R.id.score_first);
		scoreFirstView.findViewById(R.id.rank).setVisibility(View.GONE);
		scoreSecondView = rootView.findViewById(R.id.score_second);
		scoreSecondView.findViewById(R.id.rank).setVisibility(View.GONE);
		scoreThirdView = rootView.findViewById(R.id.score_third);
		scoreThirdView.findViewById(R.id.rank).setVisibility(View.GONE);
		scoreMeView = rootView.findViewById(R.id.score_me);
		scoreMeView.findViewById(R.id.rank_iv).setVisibility(View.GONE);
		
		tuhaoText = (TextView) rootView.findViewById(R.id.chatplug_rank_tuhao_tv);
		moneyFirstView = rootView.findViewById(R.id.money_first);
		moneySecondView = rootView.findViewById(R.id.money_second);
		moneyThirdView = rootView.findViewById(R.id.money_third);
		moneyMeView = rootView.findViewById(R.id.money_me);
		
		scoreFirstView.setVisibility(View.INVISIBLE);
		scoreSecondView.setVisibility(View.INVISIBLE);
		scoreThirdView.setVisibility(View.INVISIBLE);
		scoreMeView.setVisibility(View.INVISIBLE);
		
		moneyFirstView.setVisibility(View.INVISIBLE);
		moneySecondView.setVisibility(View.INVISIBLE);
		moneyThirdView.setVisibility(View.INVISIBLE);
		moneyMeView.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * fillScoreRank calls this first, so any slot the chosen size branch does not set stays GONE.
	 */
	final void hideScoreViews(){
		scoreFirstView.setVisibility(View.GONE);
		scoreSecondView.setVisibility(View.GONE);
		scoreThirdView.setVisibility(View.GONE);
		scoreMeView.setVisibility(View.GONE);
	}
	
	final void hideMoneyViews(){
		moneyFirstView.setVisibility(View.GONE);
		moneySecondView.setVisibility(View.GONE);
		moneyThirdView.setVisibility(View.GONE);
		moneyMeView.setVisibility(View.GONE);
	}
	/*
	 * type 2 || 4 金点类型, 3 土豪类型
	 */
	private void bindMemberItem(int index, TGroupUserInfo4Chart item, View v, int type){
		//头像
		AvatarImageView avatarView = (AvatarImageView) v.findViewById(R.id.gang_rank_member_list_avatar);
        
		// index is used only by the GangRankClickListener on the avatar. The fill methods pass 0
		// to 3 for score slots and 4 to 7 for money slots. item.groupUserInfo is dereferenced
		// without a check.
		avatarView.setAsyncImageUrl(item.groupUserInfo.face);
		avatarView.setOnClickListener(new GangRankClickListener(this, item, index));
		
		//name
		TextView nameView = (TextView) v.findViewById(R.id.gang_rank_member_name);
		// The note nickname wins whenever it is non-empty; otherwise the plain nickname is shown.
		if(TextUtils.isEmpty(item.groupUserInfo.noteNickName)){
			nameView.setText(item.groupUserInfo.nickName);
		}else{
			nameView.setText(item.groupUserInfo.noteNickName);
		}
		
		
		//排名图片
		ImageView imageView = (ImageView) v.findViewById(R.id.rank_iv);
		TextView rankTextView = (TextView) v.findViewById(R.id.rank);
		
		// Orders 1 to 3 show a medal image and hide the number. Any other order, such as 7 on the
		// user's own row, shows the number as text instead.
		if(item.order == 1){
			imageView.setVisibility(View.VISIBLE);
			rankTextView.setVisibility(View.INVISIBLE);
			imageView.setImageResource(R.drawable.chatplug_gang_rank_first_pic);
		}else if(item.order == 2){
			imageView.setVisibility(View.VISIBLE);
			rankTextView.setVisibility(View.INVISIBLE);
			imageView.setImageResource(R.drawable.chatplug_gang_rank_second_pic);
		}else if(item.order == 3){
			imageView.setVisibility(View.VISIBLE);
			rankTextView.setVisibility(View.INVISIBLE);
			imageView.setImageResource(R.drawable.chatplug_gang_rank_third_pic);
		}else{
			imageView.setVisibility(View.INVISIBLE);
			rankTextView.setVisibility(View.VISIBLE);
			rankTextView.setText(item.order + "");
		}
		
		// 自己的标记
		if(item.groupUserInfo.uid == PluginConstant.getUin()){
			v.findViewById(R.id.sign).setVisibility(View.VISIBLE);
		}else{
			v.findViewById(R.id.sign).setVisibility(View.GONE);
		}
		
		// 填写金点信息
		if(type == 2
				|| type == 4){
			TextView jindianText = (TextView) v.findViewById(R.id.gang_rank_num_tv);
			jindianText.setVisibility(View.VISIBLE);
			jindianText.setText(UtilTool.formatCount(item.score));
			ImageView moneyImage = (ImageView) v.findViewById(R.id.chatplug_tuhao_pic);
			moneyImage.setVisibility(View.GONE);
		}else if(type == 3){
			ImageView tuhaoImage = (ImageView) v.findViewById(R.id.chatplug_tuhao_pic);
			tuhaoImage.setVisibility(View.VISIBLE);
			if(item.order == 1){
				tuhaoImage.setImageResource(R.drawable.chatplug_tuhao_money);
			}else if(item.order == 2){
				tuhaoImage.setImageResource(R.drawable.chatplug_tuhao_money_second);
			}else if(item.order == 3){
				tuhaoImage.setImageResource(R.drawable.chatplug_tuhao_money_third);
			}else{
				tuhaoImage.setVisibility(View.GONE);
			}
			
			TextView jindianText = (TextView) v.findViewById(R.id.gang_rank_num_tv);
			jindianText.setVisibility(View.GONE);
		}
		
	}
	
	/**
	 * The number of visible slots follows the list size, and rows past the fourth are ignored. The
	 * fourth row is shown only when a group exists and contains the current user. A null or empty
	 * list hides the money title and the shared divider.
	 */
	private void fillMoneyRank(List<TGroupUserInfo4Chart> dataList){
		hideMoneyViews();
		if(dataList == null || dataList.size() == 0){
			tuhaoText.setVisibility(View.GONE);
			rootView.findViewById(R.id.score_money_divide).setVisibility(View.GONE);
			return;
		}
		
		tuhaoText.setVisibility(View.VISIBLE);
		rootView.findViewById(R.id.score_money_divide).setVisibility(View.VISIBLE);
		
		if(dataList.size() == 1){
			moneyFirstView.setVisibility(View.VISIBLE);
			moneySecondView.setVisibility(View.GONE);
			moneyThirdView.setVisibility(View.GONE);
			moneyMeView.setVisibility(View.GONE);
			
			bindMemberItem(4, dataList.get(0), moneyFirstView, 3);

		}else if(dataList.size() == 2){
			moneyFirstView.setVisibility(View.VISIBLE);
			moneySecondView.setVisibility(View.VISIBLE);
			moneyThirdView.setVisibility(View.GONE);
			moneyMeView.setVisibility(View.GONE);
			
			bindMemberItem(4, dataList.get(0), moneyFirstView, 3);
			bindMemberItem(5, dataList.get(1), moneySecondView, 3);
		}else if(dataList.size() == 3){
			moneyFirstView.setVisibility(View.VISIBLE);
			moneySecondView.setVisibility(View.VISIBLE);
			moneyThirdView.setVisibility(View.VISIBLE);
			moneyMeView.setVisibility(View.GONE);
			
			bindMemberItem(4, dataList.get(0), moneyFirstView, 3);
			bindMemberItem(5, dataList.get(1), moneySecondView, 3);
			bindMemberItem(6, dataList.get(2), moneyThirdView, 3);
			
		}else if(dataList.size() >= 4){
			moneyFirstView.setVisibility(View.VISIBLE);
			moneySecondView.setVisibility(View.VISIBLE);
			moneyThirdView.setVisibility(View.VISIBLE);
			moneyMeView.setVisibility(View.GONE);
			
			// The own row is bound further down whether or not this check shows it.
			if(group != null){
				if(group.isContainSelf()){
					moneyMeView.setVisibility(View.VISIBLE);
				}else{
					moneyMeView.setVisibility(View.GONE);
				}
			}else{
				moneyMeView.setVisibility(View.GONE);
			}
			
			bindMemberItem(4, dataList.get(0), moneyFirstView, 3);
			bindMemberItem(5, dataList.get(1), moneySecondView, 3);
			bindMemberItem(6, dataList.get(2), moneyThirdView, 3);
			bindMemberItem(7, dataList.get(3), moneyMeView, 3);
		}
	}
	
	/**
	 * Score counterpart of fillMoneyRank, using slot indices 0 to 3 and type 4. Empty input hides
	 * the score_category block and the divider.
	 */
	private void fillScoreRank(List<TGroupUserInfo4Chart> dataList){
		hideScoreViews();
		if(dataList == null || dataList.size() == 0){
			rootView.findViewById(R.id.score_category).setVisibility(View.GONE);
			rootView.findViewById(R.id.score_money_divide).setVisibility(View.GONE);
			return;
		}
		
		rootView.findViewById(R.id.score_category).setVisibility(View.VISIBLE);
		rootView.findViewById(R.id.score_money_divide).setVisibility(View.VISIBLE);
		
		if(dataList.size() == 1){
			scoreFirstView.setVisibility(View.VISIBLE);
			scoreSecondView.setVisibility(View.GONE);
			scoreThirdView.setVisibility(View.GONE);
			scoreMeView.setVisibility(View.GONE);
			
			bindMemberItem(0, dataList.get(0), scoreFirstView, 4);
			
		}else if(dataList.size() == 2){
			scoreFirstView.setVisibility(View.VISIBLE);
			scoreSecondView.setVisibility(View.VISIBLE);
			scoreThirdView.setVisibility(View.GONE);
			scoreMeView.setVisibility(View.GONE);
			
			bindMemberItem(0, dataList.get(0), scoreFirstView, 4);
			bindMemberItem(1, dataList.get(1), scoreSecondView, 4);
			
		}else if(dataList.size() == 3){
			scoreFirstView.setVisibility(View.VISIBLE);
			scoreSecondView.setVisibility(View.VISIBLE);
			scoreThirdView.setVisibility(View.VISIBLE);
			scoreMeView.setVisibility(View.GONE);
			
			bindMemberItem(0, dataList.get(0), scoreFirstView, 4);
			bindMemberItem(1, dataList.get(1), scoreSecondView, 4);
			bindMemberItem(2, dataList.get(2), scoreThirdView, 4);
			
		}else if(dataList.size() >= 4){
			scoreFirstView.setVisibility(View.VISIBLE);
			scoreSecondView.setVisibility(View.VISIBLE);
			scoreThirdView.setVisibility(View.VISIBLE);
			scoreMeView.setVisibility(View.GONE);
			
			if(group != null){
				if(group.isContainSelf()){
					scoreMeView.setVisibility(View.VISIBLE);
				}else{
					scoreMeView.setVisibility(View.GONE);
				}
			}else{
				scoreMeView.setVisibility(View.GONE);
			}
			
			bindMemberItem(0, dataList.get(0), scoreFirstView, 4);
			bindMemberItem(1, dataList.get(1), scoreSecondView, 4);
			bindMemberItem(2, dataList.get(2), scoreThirdView, 4);
			bindMemberItem(3, dataList.get(3), scoreMeView, 4);
		}
	}
	
	/**
	 * After super.setGroup, both sections are redrawn from the saved rows. The own-row slots then
	 * follow group.isContainSelf() as it reads at that point. For example, a user who has joined
	 * now sees the fourth row, which was already bound but hidden.
	 */
	@Override
	public void setGroup(GangGroup group) {
		super.setGroup(group);
		
		// 更新
		boolean contained = false;
		for(TGroupUserInfo4Chart member : scoreMembers){
			if(member.groupUserInfo.uid == PluginConstant.getUin()){
				contained = true;
				break;
			}
		}
		
		fillScoreRank(scoreMembers);
		
		contained = false;
		for(TGroupUserInfo4Chart member : moneyMembers){
			if(member.groupUserInfo.uid == PluginConstant.getUin()){
				contained = true;
				break;
			}
		}
		fillMoneyRank(moneyMembers);
	}
	
	/**
	 * Asks DataModel to exit the group under panelInterface's current group id before switching to
	 * item. It then refreshes only the more button; the rank rows are not redrawn. panelInterface
	 * must be non-null.
	 */
	@Override
	public void bindGroup(GangGroup item) {
		
		DataModel.getInstance(context).exitGangGroup(panelInterface.getGroupId());
		group = item;
		updateMoreButton();
	}

	/**
	 * Only the more button acts here, and its listener is attached only while group is non-null. A
	 * click sends the group message with the last score subChartId, every chart model and
	 * gamePkgName, then reports the action.
	 */
	@Override
	public void onClick(View v) {
		if(v == moreButton){
			DataModel.getPlatformFactory().sendGroupMessage(context, group.gangGroupId, 4, subChartId, (ArrayList) chartModels, gamePkgName);
			ReportAgent.init(1150, PluginConstant.context);
			ReportAgent.reportNewDopAction(panelInterface.getReportPage(), panelInterface.getReportModule(), "12", 1, "200", "");
		}
	}
}
