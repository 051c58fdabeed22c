/*
 * Panel listing icons of games a friend played recently, built once in createView from the
 * FriendInfo passed to the constructor. showRecentGames either shows a no-data row or inflates one
 * row of five icon slots and fills them through bindGameIcon in list order.
 */
package com.tencent.qqgame.chatgame.ui.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.core.data.bean.FriendInfo;
import com.tencent.qqgame.chatgame.core.data.bean.GameInfo;
import com.tencent.gamejoy.ui.global.widget.IconImageView;

import java.util.List;

/**
 * 玩过的游戏界面显示
 */
public class RecentPlayPanel extends BasePanel {

	/** 游戏图标列表 **/
	LinearLayout gameContainer = null;

	private FriendInfo friend;

	/** 图标资源Id **/
	private int iconIds[] = { R.id.me_recent_game_info_icon1,
			R.id.me_recent_game_info_icon2, R.id.me_recent_game_info_icon3,
			R.id.me_recent_game_info_icon4, R.id.me_recent_game_info_icon5 };

	public RecentPlayPanel(Context context, long uin, int type, FriendInfo friend) {
		super(context, uin, type);
		this.friend = friend;
	}

	@Override
	public View createView() {
		View view = getLayoutInflater().inflate(
				R.layout.chatplug_me_perinfo_game, null);
		gameContainer = (LinearLayout) view
				.findViewById(R.id.me_recent_game_linear);
		gameContainer.setVisibility(View.VISIBLE);
		showRecentGames(friend);
		return view;
	}

	/**
	 * 显示用户玩过的游戏
	 */
	private void showRecentGames(FriendInfo friend) {
		List<GameInfo> list = friend.getRecentGames();
		// Clears any earlier rows so repeated calls do not stack content.
		gameContainer.removeAllViews();
		// A null or empty list shows the no-data row; its text differs when the friend's uin
		// equals PluginConstant.getUin().
		if (list == null || (list != null && list.size() == 0)) {
			LayoutInflater in = LayoutInflater.from(getContext());
			View view = in.inflate(
					R.layout.chatplug_me_recent_nodata_item, null);
			TextView textView = (TextView) view
					.findViewById(R.id.me_nodata_text);
			if (this.friend.uin == PluginConstant.getUin()) {
				textView
						.setText(R.string.chatplug_me_no_playgame_default);
			} else {
				textView
						.setText(R.string.chatplug_me_no_playgame_friend_default);
			}
			gameContainer.addView(view);
		} else {
			LayoutInflater in = getLayoutInflater();
			View view = in.inflate(R.layout.chatplug_me_recent_play_item,
					null);
			gameContainer.addView(view);
			// Binds at most the first five games: with seven games only indices 0 to 4 are shown,
			// with three only 0 to 2 are filled.
			for (int i = 0; i < 5 && i < list.size(); i++) {
				bindGameIcon(view, list.get(i), i);
			}
		}
	}

	/**
	 * 显示用户玩过的单个游戏图标
	 * 
	 * @param position
	 */
	private void bindGameIcon(View view, GameInfo gameInfo, int position) {
		// Each bound slot gets a default icon while the game icon loads asynchronously, is
		// stretched to fill, made visible and tagged with its GameInfo.
		if (gameContainer != null) {
			IconImageView logo = (IconImageView) view
					.findViewById(iconIds[position]);
			logo.setDefaultIcon(R.drawable.chatplug_game_icon_default);
			logo.setAsyncImageUrl(gameInfo.gameIcon);
			logo.setScaleType(ImageView.ScaleType.FIT_XY);
			logo.setVisibility(View.VISIBLE);
			logo.setTag(gameInfo);
		}
	}

	/**
	 * The panel shows the FriendInfo it was built with; PersonCenterLayout builds new panels for
	 * new data, so nothing is rebound here.
	 */
	@Override
	public void bindData(long friendId, long update_content, FriendInfo info) {
	}

	@Override
	public void onStateChanged(int newState) {
		setState(newState);
	}
}
