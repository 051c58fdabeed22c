/*
 * Supplies game icons for a grid of recently played games. Each cell shows one game's icon fetched
 * asynchronously, and clicking the icon hands that game's info to a click listener built with this
 * adapter.
 */
package com.tencent.gamejoy.ui.circle.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.model.profile.RecentPlayGameInfo;
import com.tencent.gamejoy.ui.global.widget.ChannelIconImageView;

import java.util.ArrayList;
import java.util.List;

public class RecentPlayGridViewAdapter extends BaseAdapter {
	private static class RecentPlayGridViewHolder {
		ChannelIconImageView iconView;
	}

	Context context;
	private List<RecentPlayGameInfo> games = new ArrayList<RecentPlayGameInfo>();

	public RecentPlayGridViewAdapter(Context context,
			List<RecentPlayGameInfo> games) {
		if (games != null) {
			this.games = games;
		}
		this.context = context;
	}

	@Override
	public int getCount() {
		// games is never null here because the constructor keeps the empty default when given
		// null.
		return games.size();
	}

	@Override
	public Object getItem(int position) {
		return games.isEmpty() ? null : games.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		RecentPlayGridViewHolder holder;
		if (convertView == null) {
			holder = new RecentPlayGridViewHolder();
			convertView = View.inflate(context, R.layout.panel_recent_game_item, null);
			holder.iconView = (ChannelIconImageView) convertView
					.findViewById(R.id.game_icon);
			convertView.setTag(holder);
		} else {
			holder = (RecentPlayGridViewHolder) convertView.getTag();
		}
		// getItem returns null only for an empty list, and then getCount is 0 so this is not
		// reached.
		final RecentPlayGameInfo info = (RecentPlayGameInfo) getItem(position);
		holder.iconView.setAsyncImageUrl(info.getGameIcon());
		// The listener goes on the icon rather than the cell and is rebuilt per bind, so a
		// recycled cell always targets its current game.
		holder.iconView.setOnClickListener(new RecentGameIconClickListener(this,info));
		return convertView;
	}
}
