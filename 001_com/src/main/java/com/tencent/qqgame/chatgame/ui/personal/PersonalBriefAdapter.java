/*
 * Binds one row per game brief in a personal ranking list: the game name, an optional mode name
 * and up to three top users. Clicking a row's category area opens that game's full ranking.
 * updateData supplies the rows and a copy of a rank map keyed by package name. The click handler
 * reads the brief that getView stored as the category view's tag and, in mode 0 only, attaches the
 * rank list from that map before asking the platform factory to open the game page.
 */
package com.tencent.qqgame.chatgame.ui.personal;

import BelbeRa.TPersonalRankTotalGameBriefInfo;
import BelbeRa.TPersonalRankUserInfo;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.ui.groupchart.bean.GameModelBean;
import com.tencent.qqgame.chatgame.ui.personal.bean.PersonalGameBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Description: 排行榜简述列表数据绑定类
 */
public class PersonalBriefAdapter extends SafeAdapter implements View.OnClickListener
{
	private Context context;
	private int mode; // 数据显示模式，1 表示 只显示前三的 纯简述， 0 表示拥有二级排行榜的简述

	// 因为前三甲是和每个游戏的总榜一起拿到的， 所以当mode = 0 时有效。
	// 用pkgname 索引
	private HashMap pkgRankMap;
	private int highlightColor;

	private class ViewHolder
	{
		View categoryView;
		View leftView;
		TextView gameNameView;
		TextView gameModeView;
		PersonalTopItem[] topItems; // length expected to be 3, first, second and third
	}

	public PersonalBriefAdapter(Context context, int mode)
	{
		super();
		this.context = context;
		this.mode = mode;

		// The highlight color is resolved once here and applied only when a row view is first
		// inflated.
		this.highlightColor = context.getResources().getColor(R.color.chatplug_qqgroup_join_red);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder = null;
		if(convertView == null){
			convertView = View.inflate(context, R.layout.chatplug_item_personal_rank, null);

			holder = new ViewHolder();

			holder.categoryView = convertView.findViewById(R.id.category);
			holder.categoryView.setOnClickListener(this);

			holder.leftView = convertView.findViewById(R.id.nav_left_view);
			holder.gameNameView = (TextView) convertView.findViewById(R.id.nav_game);
			holder.gameModeView = (TextView) convertView.findViewById(R.id.nav_game_mode);

			holder.topItems = new PersonalTopItem[3];
			holder.topItems[0] = (PersonalTopItem) convertView.findViewById(R.id.first);
			holder.topItems[1] = (PersonalTopItem) convertView.findViewById(R.id.second);
			holder.topItems[2] = (PersonalTopItem) convertView.findViewById(R.id.third);

			convertView.setTag(holder);

			// Colors are set only on freshly inflated views; recycled views already carry them.
			holder.leftView.setBackgroundColor(highlightColor);
			holder.gameNameView.setTextColor(highlightColor);
			holder.gameModeView.setTextColor(highlightColor);

		}else{
			holder = (ViewHolder) convertView.getTag();
		}

		//bind data
		final TPersonalRankTotalGameBriefInfo gameInfo = (TPersonalRankTotalGameBriefInfo)getItem(position);
		holder.categoryView.setTag(gameInfo); // 存一份游戏信息方便点击时提取

		if(!TextUtils.isEmpty(gameInfo.gameName))
			holder.gameNameView.setText(gameInfo.gameName);
		else
			holder.gameNameView.setText("");

		// In mode 1 the mode text is never written, so it keeps whatever the layout or a recycled
		// row left there.
		if(!TextUtils.isEmpty(gameInfo.gameModeName) && mode != 1) // 包含模式名
			holder.gameModeView.setText(gameInfo.gameModeName);
		else if(mode != 1)
			holder.gameModeView.setText("");

		ArrayList rankList = gameInfo.personalRankGameBriefList;
		boolean noTops = rankList == null || rankList.isEmpty();
		// A slot is shown only if the brief's list has that many entries; e.g. two users fill
		// first and second and hide third. INVISIBLE rather than GONE keeps each slot's space.
		for(int i = 0; i < holder.topItems.length; i++)
		{
			if(noTops){
				holder.topItems[i].setVisibility(View.INVISIBLE);
			}else{
				if(i < rankList.size()){
					TPersonalRankUserInfo userInfo = (TPersonalRankUserInfo) rankList.get(i);
					// The adapter's mode is stored on the user record itself before binding, so
					// the change is visible to anything else holding that record.
					userInfo.scoreType = mode;
					holder.topItems[i].bind(userInfo);
					holder.topItems[i].setVisibility(View.VISIBLE);
				}else{
					holder.topItems[i].setVisibility(View.INVISIBLE);
				}
			}
		}

		return convertView;
	}

	public void updateData(List data, HashMap pkgRankMap) {
		super.setDatas(data);

		// clone
		if(pkgRankMap != null){
			// The copy constructor duplicates the mappings but not the lists they hold, so later
			// changes to the caller's map don't affect lookups, while the lists stay shared.
			this.pkgRankMap = new HashMap(pkgRankMap);
		}else{
			this.pkgRankMap = null;
		}
	}

	/**
	 * pkgRankMap is set through updateData. The result is null when the map is null or the package
	 * has no entry.
	 */
	private ArrayList getRankList(TPersonalRankTotalGameBriefInfo gameBrief){
		ArrayList list = null;

		if(pkgRankMap != null && pkgRankMap.containsKey(gameBrief.gamePkgName))
		{
			list = (ArrayList) pkgRankMap.get(gameBrief.gamePkgName);
		}

		return list;
	}

	// click categoryView, and open the rank list of that game
	@Override
	public void onClick(View v)
	{
		// Only views tagged by getView with a game brief are handled; any other tag is ignored.
		if(v.getTag() == null || !(v.getTag() instanceof TPersonalRankTotalGameBriefInfo))
			return;

		TPersonalRankTotalGameBriefInfo gameInfo = (TPersonalRankTotalGameBriefInfo) v.getTag();

		// The rank list is passed only in mode 0; other modes pass null.
		PersonalGameBean gameBean = new PersonalGameBean(gameInfo.gameName, gameInfo.gamePkgName,
				new GameModelBean(gameInfo.gameMode, gameInfo.gameModeName),
				mode == 0 ? getRankList(gameInfo) : null,
				mode);

		// getInstance is called with the view's context before the static getPlatformFactory is
		// used, and its result is discarded.
		DataModel.getInstance(v.getContext());
        DataModel.getPlatformFactory().openPersonalGame(v.getContext(), gameBean);
	}
}
