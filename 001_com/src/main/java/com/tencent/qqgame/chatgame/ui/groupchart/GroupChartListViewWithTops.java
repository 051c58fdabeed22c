/*
 * Shows a chart as one podium row with the first three groups, followed by plain rows for the
 * rest, by joining TopsAdapter and NormalListAdapter in one MergeAdapter. setData splits the
 * incoming list between the two adapters. getDataCount counts the podium as a single row. A tap on
 * a plain row's level icon comes back to onClick, which opens that group's level page. The
 * listener set by setClickAvatarListener goes to the podium items.
 */
package com.tencent.qqgame.chatgame.ui.groupchart;

import BelbeRa.TGroupInfo4Chart;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.MergeAdapter;
import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.constant.UtilTool;
import com.tencent.qqgame.chatgame.ui.widget.AvatarImageView;

import java.util.ArrayList;
import java.util.List;

public class GroupChartListViewWithTops extends GroupChartListView implements View.OnClickListener{
	GroupChartBriefAdapter.onClickAvatarListener clickAvatarListener;
	
	/**
	 * initView adds topsAdapter before normalAdapter, which keeps the podium above the plain rows.
	 */
	private MergeAdapter mergeAdapter = new MergeAdapter();
	private TopsAdapter topsAdapter = new TopsAdapter();
	private NormalListAdapter normalAdapter = new NormalListAdapter();
	/**
	 * Copied into each podium item's reportPosition when it is bound; it stays -1 until
	 * setClickItemStaticsId is called.
	 */
	int clickItemStaticsId = -1;

	public GroupChartListViewWithTops(Context context) {
		super(context);
		// The superclass's private initView has already run; this class's private initView runs as
		// well, since private methods are not overridden.
		initView();
	}

	public GroupChartListViewWithTops(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public void setClickItemStaticsId(int clickItemStaticsId) {
		this.clickItemStaticsId = clickItemStaticsId;
	}

	private void initView() {
		// Replaces any adapter on the list with the merge adapter, then adds the two parts in
		// display order.
		getRefreshableView().setAdapter(mergeAdapter);
		getRefreshableView().setOnItemClickListener(new GroupChartItemClickListener(this));
		mergeAdapter.add(topsAdapter);
		mergeAdapter.add(normalAdapter);
	}

	/**
	 * Read only when TopsAdapter binds a row, so a change shows once rows are rebound.
	 */
	private boolean gameNameVisible = true;
	public void setGameNameVisible(boolean visible){
		gameNameVisible = visible;
	}
	/**
	 * Null or empty input clears both adapters. Otherwise the first up to three entries go into
	 * one podium card and the rest become plain rows. For example, 5 groups give a card of 3 and 2
	 * plain rows, and 2 groups give a card of 2 and no plain rows.
	 */
	public void setData(List data) {
		if (data != null && data.size() > 0) {
			// Works on a copy so the removals below leave the caller's list unchanged.
			List topFirst = new ArrayList(data);// GroupInfo

			List tops = new ArrayList(1);
			ArrayList card = new ArrayList(3); // tops number
			tops.add(card);
			// The bound is fixed before the loop, so removing from index 0 moves the first min(3,
			// size) entries into the card in order.
			for (int i = 0, c = topFirst.size() > 3 ? 3 : topFirst.size(); i < c; i++)
				card.add(topFirst.remove(0));

			topsAdapter.setDatas(tops);

			normalAdapter.setDatas(topFirst);
		} else {
			topsAdapter.setDatas(null);

			normalAdapter.setDatas(null);
		}
	}

	public void setClickAvatarListener(GroupChartBriefAdapter.onClickAvatarListener listener) {
		clickAvatarListener = listener;
	}

	/**
	 * Has at most one item: the card list of 1 to 3 groups built by setData.
	 */
	public class TopsAdapter extends SafeAdapter {
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TopsViewHolder holder;
			// A recycled view is inflated again when its tag is not a TopsViewHolder.
			if (convertView == null || !(convertView.getTag() instanceof TopsViewHolder)) {
				holder = new TopsViewHolder();
				convertView = View.inflate(getContext(),
						R.layout.chatplug_groupchart_tops, null);
				holder.second = (GroupChartTopItem) convertView.findViewById(R.id.second);
				holder.first = (GroupChartTopItem) convertView.findViewById(R.id.first);
				holder.third = (GroupChartTopItem) convertView.findViewById(R.id.third);
				convertView.setTag(holder);
			}
			holder = (TopsViewHolder)convertView.getTag();
			ArrayList tops = (ArrayList) getItem(position);
			holder.first.reportPosition = clickItemStaticsId;
			holder.second.reportPosition = clickItemStaticsId;
			holder.third.reportPosition = clickItemStaticsId;
			
			holder.first.setGameNameVisible(gameNameVisible);
			holder.second.setGameNameVisible(gameNameVisible);
			holder.third.setGameNameVisible(gameNameVisible);
			
			holder.first.setClickAvatarListener(clickAvatarListener);
			holder.second.setClickAvatarListener(clickAvatarListener);
			holder.third.setClickAvatarListener(clickAvatarListener);
			
			holder.first.setVisibility(View.VISIBLE);
			// The first slot is always filled. Slots past the card size are made INVISIBLE rather
			// than GONE, which keeps the podium spacing.
			if (tops.size() == 1) {
				holder.second.setVisibility(View.INVISIBLE);
				holder.third.setVisibility(View.INVISIBLE);
				holder.first.bindChart((TGroupInfo4Chart) tops.get(0));

			} else if (tops.size() == 2) {
				holder.first.bindChart((TGroupInfo4Chart) tops.get(0));

				holder.second.setVisibility(View.VISIBLE);
				holder.second.bindChart((TGroupInfo4Chart) tops.get(1));

				holder.third.setVisibility(View.INVISIBLE);
			}
			else {
				holder.first.bindChart((TGroupInfo4Chart) tops.get(0));

				holder.second.setVisibility(View.VISIBLE);
				holder.second.bindChart((TGroupInfo4Chart) tops.get(1));
				
				holder.third.setVisibility(View.VISIBLE);
				holder.third.bindChart((TGroupInfo4Chart) tops.get(2));
			}

			return convertView;
		}
	}

	public class TopsViewHolder {
		GroupChartTopItem second, first, third;
	}

	public class NormalListAdapter extends SafeAdapter {
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			NormalItemViewHolder holder;
			if (convertView == null || !(convertView.getTag() instanceof NormalItemViewHolder)) {
				holder = new NormalItemViewHolder();
				convertView = View.inflate(getContext(),
						R.layout.chatplug_groupchart_list_item, null);
				holder.divideLine = convertView.findViewById(R.id.divide_line);
				holder.gameName = (TextView) convertView.findViewById(R.id.game);
				holder.groupAvatar = (AvatarImageView) convertView.findViewById(R.id.group_avatar);
				holder.memberInfo = (TextView) convertView.findViewById(R.id.member_info);
				holder.groupName = (TextView) convertView.findViewById(R.id.group_name);
				holder.groupOwner = (TextView) convertView.findViewById(R.id.group_owner);
				holder.order = (TextView) convertView.findViewById(R.id.order);
				holder.score = (TextView) convertView.findViewById(R.id.score);
				holder.subScore = (TextView) convertView.findViewById(R.id.sub_score);
				holder.groupLevel = (ImageView) convertView.findViewById(R.id.group_level);
				// Every level icon reports to the enclosing view's onClick, which finds the group
				// through the tag set in bindItem.
				holder.groupLevel.setOnClickListener(GroupChartListViewWithTops.this);
				convertView.setTag(holder);
			}
			TGroupInfo4Chart tmpData = (TGroupInfo4Chart)getItem(position);

			bindItem((NormalItemViewHolder) convertView.getTag(), tmpData);

			return convertView;
		}

		private void bindItem(NormalItemViewHolder holder, TGroupInfo4Chart tmpData) {
			// The tag is set again on each bind, so a recycled icon points to its current group.
			holder.groupLevel.setTag(tmpData);
			UtilTool.setGroupLevelIcon(holder.groupLevel, tmpData.groupBriefInfo.level);
			holder.order.setText(String.valueOf(tmpData.order));
			// The avatar URL is set only when face is non-empty.
			if (!TextUtils.isEmpty(tmpData.groupBriefInfo.face)) {
				holder.groupAvatar.setAsyncImageUrl(tmpData.groupBriefInfo.face);
			}
			// The game name and its divider show only for scoreType 1 with a non-empty game name.
			if (!TextUtils.isEmpty(tmpData.groupBriefInfo.relatedGame.gameName) && tmpData.scoreType == 1) {
				holder.divideLine.setVisibility(View.VISIBLE);
				holder.gameName.setVisibility(View.VISIBLE);
				holder.gameName.setText(tmpData.groupBriefInfo.relatedGame.gameName);
			} else {
				holder.divideLine.setVisibility(View.GONE);
				holder.gameName.setVisibility(View.GONE);
			}
			holder.groupName.setText(tmpData.groupBriefInfo.name);
			holder.memberInfo.setText(tmpData.groupBriefInfo.memberNum + "/"
					+ tmpData.groupBriefInfo.maxMemberNum);

			// Two colour spans split the text. If the prefix has length 3 and the nickname has 4
			// characters, the spans cover 0 to 3 and 3 to 7.
			String groupTitle1 = getContext().getString(R.string.chatplug_group_owner) + " ";
			Spannable groupOwnerSp = new SpannableString(groupTitle1
					+ tmpData.groupBriefInfo.owner.nickName);
			int titleLen = groupTitle1.length();
			groupOwnerSp.setSpan(new ForegroundColorSpan(getResources().getColor(
					R.color.chatplug_groupchart_list_gang_owner_title_color)),
					0, titleLen, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

			groupOwnerSp.setSpan(new ForegroundColorSpan(getResources().getColor(
					R.color.chatplug_groupchart_list_game_name_color)), titleLen, titleLen
					+ tmpData.groupBriefInfo.owner.nickName.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.groupOwner.setText(groupOwnerSp);
			String count = UtilTool.formatCount(tmpData.score);
			// The score is hidden when the formatted count is empty or when scoreType is 3;
			// INVISIBLE keeps its space.
			if (TextUtils.isEmpty(count) || tmpData.scoreType == 3)
				holder.score.setVisibility(View.INVISIBLE);
			else {
				holder.score.setVisibility(View.VISIBLE);
				if (tmpData.scoreType == 2) {// 历史总和积分
					// The one-character prefix is drawn at 80 percent size by the span over index
					// 0 to 1.
					Spannable str = new SpannableString("总" + count);
					RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.8f);
					str.setSpan(relativeSizeSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
					holder.score.setText(str);
				} else
					holder.score.setText(count);
			}

			// GroupChartLayout fills averageScore with a fixed label for ranks beyond the third,
			// so those rows show a sub-score.
			if (!TextUtils.isEmpty(tmpData.averageScore)) {
				holder.subScore.setVisibility(View.VISIBLE);
				holder.subScore.setText(tmpData.averageScore);
			} else
				holder.subScore.setVisibility(View.GONE);
		}

		private class NormalItemViewHolder {
			View divideLine;
			TextView gameName;
			AvatarImageView groupAvatar;
			TextView memberInfo;
			TextView groupName;
			TextView groupOwner;
			TextView order;
			TextView score;
			TextView subScore;
			ImageView groupLevel;
		}
	}
	
	/**
	 * @return 总的数据数
	 */
	@Override
	public int getDataCount(){
		// Counts the podium as one row. For example, 5 groups give 1 + 2 = 3, and no data gives 0.
		return topsAdapter.getCount() + normalAdapter.getCount();
	}

	@Override
	public void onClick(View v) {
		// Only level icons carry a TGroupInfo4Chart tag, so other views passed here are ignored.
		if( v.getTag() instanceof TGroupInfo4Chart){
			UtilTool.openGroupLevelPage(getContext(), ((TGroupInfo4Chart) (v.getTag())).groupBriefInfo.id);
		}
	}
}
