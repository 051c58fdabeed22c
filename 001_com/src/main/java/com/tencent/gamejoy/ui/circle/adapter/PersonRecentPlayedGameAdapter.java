/*
 * Lists a user's recently played games as rows of icon plus name. The data comes from a profile
 * object passed to setUserInfo. Row views keep a holder in their tag that also records the bound
 * game id. The same adapter serves as the list's item-click handler and opens the game detail
 * screen for that id.
 */
package com.tencent.gamejoy.ui.circle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;
import com.tencent.gamejoy.model.profile.RecentPlayGameInfo;
import com.tencent.gamejoy.ui.game.QQGameDetailActivity;
import com.tencent.gamejoy.ui.global.widget.IconImageView;

import java.util.ArrayList;

public class PersonRecentPlayedGameAdapter extends BaseAdapter implements
		AdapterView.OnItemClickListener {
	Context context;
	LayoutInflater inflater;
	/**
	 * Stays null until setUserInfo receives a non-null profile; until then getCount reports 0.
	 */
	ArrayList<RecentPlayGameInfo> gameInfos = null;

	public PersonRecentPlayedGameAdapter(Context context) {
		this.context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return gameInfos == null ? 0 : gameInfos.size();
	}

	@Override
	public Object getItem(int position) {
		if (gameInfos != null && gameInfos.size() >= position) {
			return gameInfos.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PersonRecentPlayedViewHolder holder;
		if (convertView == null) {
			holder = new PersonRecentPlayedViewHolder();
			convertView = inflater.inflate(
					R.layout.person_recent_play_list_item, null);
			holder.iconView = (IconImageView) convertView
					.findViewById(R.id.me_recent_play_gameicon);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.me_recent_play_gamename);
			convertView.setTag(holder);
		} else {
			holder = (PersonRecentPlayedViewHolder) convertView.getTag();
		}
		if (gameInfos != null && position <= gameInfos.size()) {
			RecentPlayGameInfo gameInfo = gameInfos.get(position);
			if (gameInfo != null) {
				holder.nameView.setText(gameInfo.getGameName());
				holder.iconView.setScaleType(ImageView.ScaleType.FIT_XY);
				holder.iconView.setAsyncImageUrl(gameInfo.getGameIcon());
				// The id is saved in the holder so onItemClick can recover the game from the
				// clicked view alone.
				holder.gameId = gameInfo.getGameId();
			}
		}
		return convertView;
	}

	/**
	 * A null profile keeps the previous list; the adapter does not refresh itself, so the caller
	 * must notify the list after changing data.
	 */
	public void setUserInfo(BusinessUserInfo userInfo) {
		if (userInfo != null) {
			gameInfos = userInfo.getRecentPlayGameInfos();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Depends on the clicked view having been built by getView, since its tag must be this
		// holder type.
		long gameId = ((PersonRecentPlayedViewHolder) view.getTag()).gameId;
		QQGameDetailActivity.start(context, gameId);
	}

	class PersonRecentPlayedViewHolder {
		IconImageView iconView;
		TextView nameView;
		long gameId;
	}

}
