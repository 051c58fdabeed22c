/*
 * Builds or recycles the ranking-card row of the gang feed. The card has a top section with up to
 * three member avatars and a bottom section with a chart name and an order number. createView
 * either reuses a RankViewHolder kept in the root view's tag or inflates a new row and fills a
 * holder, then binds a GangAllRankFeedItem to it. Each section shows only when its data list is
 * non-empty, and the divider between them stays visible only when both do. Sections and avatars
 * send clicks to the caller's listener, with their data stored in each view's tag.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup.main.builder;

import BelbeRa.TGroupUserInfo4Chart;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.gamejoy.ui.global.widget.AvatarImageView;
import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.ui.ganggroup.main.FeedBuilder;
import com.tencent.qqgame.chatgame.ui.ganggroup.main.GangFeedBaseItem;
import com.tencent.qqgame.chatgame.ui.ganggroup.main.item.GangAllRankFeedItem;

/**
 * 全榜列表Builder，最多显示三个成员头像
 */
public class GangAllRankFeedBuilder extends FeedBuilder {

	/**
	 * Caches the row's child views so that a recycled row is bound without repeated findViewById
	 * lookups; one instance sits in the root view's tag. Each of avatar slots 0 to 2 has a
	 * wrapping layout and an image, and the two are toggled together.
	 */
	class RankViewHolder {
		RelativeLayout topLayout = null;
		RelativeLayout bottomLayout = null;
		View dividerLine = null;

		TextView memberRankModel = null;
		RelativeLayout memberHeaderLayout0 = null;
		RelativeLayout memberHeaderLayout1 = null;
		RelativeLayout memberHeaderLayout2 = null;
		AvatarImageView memberHeader0 = null;
		AvatarImageView memberHeader1 = null;
		AvatarImageView memberHeader2 = null;

		TextView scoreRankModel = null;
		TextView scoreRank = null;
	}

	/**
	 * Reuses convertView only when its tag is a RankViewHolder, so a row made by another builder
	 * is replaced with a fresh inflate. A null item, or one of another type, returns the view
	 * unbound, and it keeps whatever it last showed.
	 */
	@Override
	public View createView(Context context, int index, View convertView, ViewGroup parent, GangFeedBaseItem item,
			OnClickListener listener, OnTouchListener touchListener, OnLongClickListener longClickListener) {
		boolean needCreate = false;
		RankViewHolder holder = null;

		if (convertView == null || convertView.getTag() == null) {
			needCreate = true;
		} else {
			needCreate = false;
			Object temp = convertView.getTag();
			if (temp instanceof RankViewHolder) {
				holder = (RankViewHolder) temp;
			} else {
				needCreate = true;
			}
		}

		View ret = null;
		if (needCreate) {
			ret = View.inflate(context, R.layout.chatplug_gang_all_rank_feed_ui, null);

			holder = new RankViewHolder();
			holder.topLayout = (RelativeLayout) ret.findViewById(R.id.rank_top_layout);
			holder.bottomLayout = (RelativeLayout) ret.findViewById(R.id.rank_bottom_layout);
			holder.dividerLine = (View) ret.findViewById(R.id.rank_view_line);
			holder.memberRankModel = (TextView) ret.findViewById(R.id.member_rank_model);
			holder.memberHeaderLayout0 = (RelativeLayout) ret.findViewById(R.id.rank_member_header_with_subscript_0);
			holder.memberHeaderLayout1 = (RelativeLayout) ret.findViewById(R.id.rank_member_header_with_subscript_1);
			holder.memberHeaderLayout2 = (RelativeLayout) ret.findViewById(R.id.rank_member_header_with_subscript_2);
			holder.memberHeader0 = (AvatarImageView) ret.findViewById(R.id.rank_member_header_0);
			holder.memberHeader1 = (AvatarImageView) ret.findViewById(R.id.rank_member_header_1);
			holder.memberHeader2 = (AvatarImageView) ret.findViewById(R.id.rank_member_header_2);
			holder.scoreRankModel = (TextView) ret.findViewById(R.id.score_rank_model);
			holder.scoreRank = (TextView) ret.findViewById(R.id.score_rank);

			// Listeners are attached only at inflate time because recycled rows keep them; the
			// touch and long-click listeners are not used by this row.
			holder.topLayout.setOnClickListener(listener);
			holder.memberHeader0.setOnClickListener(listener);
			holder.memberHeader1.setOnClickListener(listener);
			holder.memberHeader2.setOnClickListener(listener);
			holder.bottomLayout.setOnClickListener(listener);

			ret.setTag(holder);
		} else {
			ret = convertView;
		}

		if (item == null || !(item instanceof GangAllRankFeedItem)) {
			return ret;
		}

		GangAllRankFeedItem rankItem = (GangAllRankFeedItem) item;

		if (rankItem.userChartInfo != null && rankItem.userChartInfo.groupUserInfos != null
				&& rankItem.userChartInfo.groupUserInfos.size() != 0) {
			holder.topLayout.setVisibility(View.VISIBLE);
			holder.dividerLine.setVisibility(View.VISIBLE);
			// The top section is tagged with groupUserChartInfos, while the avatars below come
			// from userChartInfo.
			holder.topLayout.setTag(rankItem.groupUserChartInfos);
			holder.memberRankModel.setText(rankItem.userChartInfo.chartSubName);

			TGroupUserInfo4Chart chart = null;
			int size = rankItem.userChartInfo.groupUserInfos.size();

			// All three slots are hidden first so that a recycled row that showed three avatars
			// does not keep stale ones when the new item has fewer.
			holder.memberHeaderLayout0.setVisibility(View.GONE);
			holder.memberHeaderLayout1.setVisibility(View.GONE);
			holder.memberHeaderLayout2.setVisibility(View.GONE);
			holder.memberHeader0.setVisibility(View.GONE);
			holder.memberHeader1.setVisibility(View.GONE);
			holder.memberHeader2.setVisibility(View.GONE);
			// Slot i is filled from entry i. A null entry, or one without groupUserInfo, leaves
			// its slot hidden without shifting the rest: entries [A, null, C] show slots 0 and 2.
			// The loop stops after index 2, so at most three avatars show.
			for (int i = 0; i < size; i++) {
				chart = rankItem.userChartInfo.groupUserInfos.get(i);
				if (i == 0) {
					if (chart != null && chart.groupUserInfo != null) {
						holder.memberHeaderLayout0.setVisibility(View.VISIBLE);
						holder.memberHeader0.setVisibility(View.VISIBLE);
						// Each avatar is tagged with the member's groupUserInfo.
						holder.memberHeader0.setTag(rankItem.userChartInfo.groupUserInfos.get(i).groupUserInfo);
						holder.memberHeader0.setAsyncImageUrl(chart.groupUserInfo.face);
					}
				} else if (i == 1) {
					if (chart != null && chart.groupUserInfo != null) {
						holder.memberHeaderLayout1.setVisibility(View.VISIBLE);
						holder.memberHeader1.setVisibility(View.VISIBLE);
						holder.memberHeader1.setTag(rankItem.userChartInfo.groupUserInfos.get(i).groupUserInfo);
						holder.memberHeader1.setAsyncImageUrl(chart.groupUserInfo.face);
					}
				} else if (i == 2) {
					if (chart != null && chart.groupUserInfo != null) {
						holder.memberHeaderLayout2.setVisibility(View.VISIBLE);
						holder.memberHeader2.setVisibility(View.VISIBLE);
						holder.memberHeader2.setTag(rankItem.userChartInfo.groupUserInfos.get(i).groupUserInfo);
						holder.memberHeader2.setAsyncImageUrl(chart.groupUserInfo.face);
					}
					break;
				}
			}
		} else {
			holder.topLayout.setVisibility(View.GONE);
			holder.dividerLine.setVisibility(View.GONE);
		}

		// The divider is made visible only in the top branch above, so hiding it here means it
		// shows only when both sections have data.
		if (rankItem.topChartInfo != null && rankItem.topChartInfo.groupInfos != null
				&& rankItem.topChartInfo.groupInfos.size() != 0) {
			holder.bottomLayout.setVisibility(View.VISIBLE);
			holder.bottomLayout.setTag(rankItem.modelChartBeans);
			holder.scoreRankModel.setText(rankItem.topChartInfo.chartSubName);
			if (rankItem.topChartInfo.groupInfos != null && rankItem.topChartInfo.groupInfos.size() > 0) {
				// Wraps the first groupInfos entry's order in a fixed prefix and suffix, so an
				// order of 3 gives prefix + "3" + suffix.
				holder.scoreRank.setText("\u7b2c" + String.valueOf(rankItem.topChartInfo.groupInfos.get(0).order) + "\u540d");
			}
		} else {
			holder.bottomLayout.setVisibility(View.GONE);
			holder.dividerLine.setVisibility(View.GONE);
		}

		return ret;
	}
}
