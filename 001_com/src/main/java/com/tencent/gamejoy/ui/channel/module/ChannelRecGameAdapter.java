/*
 * Draws one row per game, each with a game header, up to five of its channels in fixed slots, and
 * a "more" entry that is shown only when the game has over five channels. getView binds the header
 * through bindGameHeader and each channel through bindChannelItem. These store the game info or a
 * TempData as view tags, so the click listener passed to the constructor, which is set on all of
 * these views, receives views that carry that data. The adapter is also the callback for follow
 * requests. onSuccess and onFailure set joinFlag on the matching channels and redraw. onSuccess
 * then broadcasts a join event on "ChannelInfo", and onFailure shows the error message.
 */
package com.tencent.gamejoy.ui.channel.module;

import PindaoProto.TGamePindoInfo;
import PindaoProto.TPindaoBriefInfo;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventSource;
import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.business.BaseModuleManager;
import com.tencent.gamejoy.model.channel.GameChannelInfo;
import com.tencent.gamejoy.protocol.business.FollowPindaoRequest;
import com.tencent.gamejoy.ui.global.widget.ChannelIconImageView;
import com.tencent.gamejoy.ui.global.widget.PreventFastDoubleClickListener;
import com.tencent.gamejoy.ui.global.widget.image.GameJoyAsyncImageView;

public class ChannelRecGameAdapter extends SafeAdapter<GameChannelInfo>
		implements BaseModuleManager.ManagerCallback {

	Activity activity;

	private PreventFastDoubleClickListener clickListener;

	public ChannelRecGameAdapter(Activity activity, PreventFastDoubleClickListener clickListener) {
		this.activity = activity;
		this.clickListener = clickListener;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Inflation and listener wiring happen once per row view; the holder kept in the tag saves
		// repeated view lookups on later binds.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.game_rec_channel, null);
			holder = new ViewHolder(convertView);

			holder.headView.setOnClickListener(clickListener);
			holder.moreView.setOnClickListener(clickListener);

			holder.firstItem.setOnClickListener(clickListener);
			holder.secondItem.setOnClickListener(clickListener);
			holder.thirdItem.setOnClickListener(clickListener);
			holder.fourthItem.setOnClickListener(clickListener);
			holder.fifthItem.setOnClickListener(clickListener);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		GameChannelInfo data = getItem(position);
		if (data != null && data.tGamePindoInfo != null) {
			bindGameHeader(holder.headView, data.tGamePindoInfo);
			if (data.tGamePindoInfo.pindaoInfoList != null) {

				int count = data.tGamePindoInfo.pindaoInfoList.size();
				int i = 0;

				// Only the first five channels get a slot. After the loop, i equals the number of
				// filled slots, min(count, 5), and the code below relies on that.
				for (; i < count; i++) {
					if (i >= 5) {
						break;
					}
					TPindaoBriefInfo pindaoInfo = data.tGamePindoInfo.pindaoInfoList
							.get(i);
					if (pindaoInfo != null) {
						switch (i) {
						case 0:
							bindChannelItem(data.tGamePindoInfo.gameId, i,
									count, holder.firstItem, pindaoInfo);
							break;
						case 1:
							bindChannelItem(data.tGamePindoInfo.gameId, i,
									count, holder.secondItem, pindaoInfo);
							break;
						case 2:
							bindChannelItem(data.tGamePindoInfo.gameId, i,
									count, holder.thirdItem, pindaoInfo);
							break;
						case 3:
							bindChannelItem(data.tGamePindoInfo.gameId, i,
									count, holder.fourthItem, pindaoInfo);
							break;
						case 4:
							bindChannelItem(data.tGamePindoInfo.gameId, i,
									count, holder.fifthItem, pindaoInfo);
							break;
						}

					}
				}

				// With more than five channels, the fifth slot's divider is hidden here after
				// bindChannelItem made it visible: for count 7, index 4 is not count - 1. The more
				// entry carries the game info as its tag.
				if (data.tGamePindoInfo.pindaoInfoList.size() > 5) {
					holder.moreView.findViewById(R.id.layout).setVisibility(
							View.VISIBLE);
					holder.moreView.setClickable(true);
					holder.moreView.setTag(data.tGamePindoInfo);
					holder.fifthItem.findViewById(R.id.line).setVisibility(
							View.GONE);
				} else {
					holder.moreView.findViewById(R.id.layout).setVisibility(
							View.GONE);
					holder.moreView.setClickable(false);
					// With exactly five channels the fifth slot is the last one shown, so it takes
					// the bottom background; fewer channels are handled by the loop below.
					if (i == 5) {
						holder.fifthItem
								.findViewById(R.id.item_layout)
								.setBackgroundResource(
										R.drawable.my_channel_bottom_bg);
					}
					// hide the unused slots and give the last shown one the bottom background
					for (; i < 5; i++) {

						// Example with 3 channels: i starts at 3, so the third slot gets the
						// bottom background and the fourth is hidden. Next the fourth gets it and
						// the fifth is hidden. With 0 channels every slot ends hidden.
						switch (i) {
						case 0:
							holder.firstItem.setVisibility(View.GONE);
							break;
						case 1:
							holder.firstItem
									.findViewById(R.id.item_layout)
									.setBackgroundResource(
											R.drawable.my_channel_bottom_bg);
							holder.secondItem.setVisibility(View.GONE);
							break;
						case 2:
							holder.secondItem
									.findViewById(R.id.item_layout)
									.setBackgroundResource(
											R.drawable.my_channel_bottom_bg);
							holder.thirdItem.setVisibility(View.GONE);
							break;
						case 3:
							holder.thirdItem
									.findViewById(R.id.item_layout)
									.setBackgroundResource(
											R.drawable.my_channel_bottom_bg);
							holder.fourthItem.setVisibility(View.GONE);
							break;
						case 4:
							holder.fourthItem
									.findViewById(R.id.item_layout)
									.setBackgroundResource(
											R.drawable.my_channel_bottom_bg);
							holder.fifthItem.setVisibility(View.GONE);
							break;
						}

					}

				}

			}

		}

		return convertView;
	}

	private void bindChannelItem(long gameId, int position, int count,
			View parent, TPindaoBriefInfo pindaoInfo) {
		// Every call resets the slot's background, visibility and divider. A recycled row may
		// still carry the bottom background or the hidden state that getView set for a shorter
		// channel list.
		if (parent != null && pindaoInfo != null) {

			parent.findViewById(R.id.item_layout).setBackgroundResource(
					R.drawable.my_channel_normal_bg);

			((ChannelIconImageView) parent.findViewById(R.id.channel_avatar))
					.setAsyncImageUrl(pindaoInfo.pindaoICon);

			((ChannelIconImageView) parent.findViewById(R.id.channel_avatar))
					.setChannelType(pindaoInfo.iContentType);

			((TextView) parent.findViewById(R.id.channel_name))
					.setText(pindaoInfo.pindaoName);
			((TextView) parent.findViewById(R.id.channel_desc))
					.setText(pindaoInfo.recommendStatement);
			((TextView) parent.findViewById(R.id.channel_lable))
					.setText(pindaoInfo.pindaoLable);

			// An empty or missing label is made invisible rather than gone, so it still takes up
			// its space in the layout.
			if (pindaoInfo.pindaoLable == null
					|| pindaoInfo.pindaoLable.length() == 0) {
				parent.findViewById(R.id.channel_lable).setVisibility(
						View.INVISIBLE);

			} else {
				parent.findViewById(R.id.channel_lable).setVisibility(
						View.VISIBLE);
			}

			// TempData keeps a 1-based slot number, so the first slot stores 1, along with the
			// game id and the channel info.
			TempData temp = new TempData(position + 1, gameId, pindaoInfo);

			parent.findViewById(R.id.frame).setTag(temp);
			parent.findViewById(R.id.frame).setClickable(true);

			// joinFlag 0 shows the join button and leaves the frame clickable; any other value
			// shows the joined mark and disables the frame.
			if (pindaoInfo.joinFlag == 0) {
				parent.findViewById(R.id.join_channel).setVisibility(
						View.VISIBLE);
				parent.findViewById(R.id.joined_channel).setVisibility(
						View.GONE);
				parent.findViewById(R.id.frame).setClickable(true);
			} else {
				parent.findViewById(R.id.join_channel).setVisibility(View.GONE);
				parent.findViewById(R.id.joined_channel).setVisibility(
						View.VISIBLE);
				parent.findViewById(R.id.frame).setClickable(false);
			}

			parent.findViewById(R.id.frame).setOnClickListener(
					new PreventFastDoubleClickListener(300) {
						@Override
						public void onSingleClick(View v) {
						}
					});
			parent.findViewById(R.id.frame).setClickable(pindaoInfo.joinFlag == 0);

			parent.setVisibility(View.VISIBLE);
			parent.setTag(temp);

			// Only the slot at index count - 1 hides its divider; for count 3 that is index 2.
			if (count - 1 == position) {
				parent.findViewById(R.id.line).setVisibility(View.GONE);
			} else {
				parent.findViewById(R.id.line).setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * The header tag holds the same game info that getView puts on the more entry when the game
	 * has over five channels.
	 */
	private void bindGameHeader(View head, TGamePindoInfo gamePindoInfo) {

		if (head != null && gamePindoInfo != null) {
			((TextView) head.findViewById(R.id.icon_txt))
					.setText(gamePindoInfo.gameName);

			((GameJoyAsyncImageView) head.findViewById(R.id.icon_image))
					.setAsyncImageUrl(gamePindoInfo.gameIcon);

			((GameJoyAsyncImageView) head.findViewById(R.id.icon_image))
					.setForeground(null);

			head.setTag(gamePindoInfo);
		}

	}

	/**
	 * Tag object for a channel slot and its frame, carrying the channel, its 1-based slot number
	 * and the game id.
	 */
	public class TempData {

		public TempData(int position, long gid, TPindaoBriefInfo info) {
			this.info = info;
			this.position = position;
			gameId = gid;
		}

		public TPindaoBriefInfo info;
		public int position;
		public long gameId;
	}

	/**
	 * Caches the header, the five channel slots and the more entry of one inflated row.
	 */
	public class ViewHolder {

		public ViewHolder(View view) {

			headView = view.findViewById(R.id.head);

			firstItem = view.findViewById(R.id.item1);
			secondItem = view.findViewById(R.id.item2);
			thirdItem = view.findViewById(R.id.item3);
			fourthItem = view.findViewById(R.id.item4);

			fifthItem = view.findViewById(R.id.item5);

			moreView = (RelativeLayout) view.findViewById(R.id.more);

			rootView = view;

		}

		final public View headView;
		final public View firstItem;
		final public View secondItem;
		final public View thirdItem;
		final public View fourthItem;
		final public View fifthItem;
		final public RelativeLayout moreView;

		final public View rootView;

	}

	@Override
	public void onStart3() {

	}

	/**
	 * Assumes datas.request is a FollowPindaoRequest; the cast fails for any other request type.
	 * The scan stops at five channels per game, matching the slots getView fills, and every
	 * matching channel in every game is marked joined.
	 */
	@Override
	public void onSuccess(int type, Object response, BaseModuleManager.Datas datas) {
		if (getCount() > 0) {
			if (datas != null && datas.request != null) {
				FollowPindaoRequest followRequest = (FollowPindaoRequest) datas.request;
				for (int i = 0; i < getCount(); i++) {
					GameChannelInfo data = getItem(i);
					if (data.tGamePindoInfo != null
							&& data.tGamePindoInfo.pindaoInfoList != null) {
						for (int j = 0; j < data.tGamePindoInfo.pindaoInfoList
								.size()
								&& j < 5; j++) {
							TPindaoBriefInfo pindaoInfo = data.tGamePindoInfo.pindaoInfoList
									.get(j);
							if (pindaoInfo.pindaoId == followRequest.pindaoId) {
								pindaoInfo.joinFlag = 1;
							}
						}
					}
				}
				notifyDataSetChanged();
				// The join event (13) on "ChannelInfo" carries the channel id, so the
				// recommendation modules can mark the same channel in their own lists.
				EventCenter.getInstance().notify(
						new EventSource("ChannelInfo"),
						13, Event.EventRank.NORMAL,
						Long.valueOf(followRequest.pindaoId));
			}

		}
	}

	/**
	 * Sets matching channels back to joinFlag 0 within the same five-slot range, so after the
	 * redraw their join button shows and their frame is clickable again. It then shows the error
	 * message and sends no event.
	 */
	@Override
	public void onFailure(int type, int errorCode, String message, BaseModuleManager.Datas datas) {
		if (getCount() > 0) {
			if (datas != null && datas.request != null) {
				FollowPindaoRequest followRequest = (FollowPindaoRequest) datas.request;
				for (int i = 0; i < getCount(); i++) {
					GameChannelInfo data = getItem(i);
					if (data.tGamePindoInfo != null
							&& data.tGamePindoInfo.pindaoInfoList != null) {
						for (int j = 0; j < data.tGamePindoInfo.pindaoInfoList
								.size()
								&& j < 5; j++) {
							TPindaoBriefInfo pindaoInfo = data.tGamePindoInfo.pindaoInfoList
									.get(j);
							if (pindaoInfo.pindaoId == followRequest.pindaoId) {
								pindaoInfo.joinFlag = 0;
							}
						}
					}
				}
				notifyDataSetChanged();
				Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
			}

		}

	}

}
