/*
 * Adapter for a list of games in which each row shows a CheckGameInfo's name and icon and marks
 * the row whose package name equals the selected package. It keeps the list it is given and
 * refills that same list in updateGames, so the caller's list changes too.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.core.data.bean.CheckGameInfo;

import java.util.List;

public class MatchGameAdapter extends BaseAdapter {
	private Context context;
	/**
	 * The caller's list, used directly; updateGames clears and refills it in place.
	 */
	private List games;
	private String selectedPackage;

	public MatchGameAdapter(Context c, List checkInfos, String g) {
		context = c;
		games = checkInfos;
		selectedPackage = g;
	}

	public void updateGames(List checkInfos) {
		games.clear();
		// A null argument leaves the list empty instead of being stored.
		if (checkInfos != null) {
			games.addAll(checkInfos);
		}
		super.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return games.size();
	}

	@Override
	public Object getItem(int position) {
		return games.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v;
		if (convertView == null) {
			// Inflating with a null parent drops the layout's root layout parameters; later rows
			// reuse convertView.
			v = LayoutInflater.from(context).inflate(R.layout.chatplug_gang_match_game_item, null);
		} else {
			v = convertView;
		}
		CheckGameInfo info = (CheckGameInfo) getItem(position);
		TextView tv = (TextView) v.findViewById(R.id.match_game_item_name);
		tv.setText(info.name);
		AsyncImageView imageView = (AsyncImageView) v.findViewById(R.id.match_game_item_icon);
		// The default image is set on every bind, so a recycled row shows it instead of another
		// game's icon while the new url loads.
		imageView.setAsyncDefaultImage(R.drawable.chatplug_game_icon_default);
		imageView.setAsyncImageUrl(info.url);
		View selected = v.findViewById(R.id.match_game_item_selected);
		// packageName must not be null; when selectedPackage is null, no row is marked.
		if (info.packageName.equals(selectedPackage)) {
			selected.setVisibility(View.VISIBLE);
		} else {
			selected.setVisibility(View.GONE);
		}
		return v;
	}
}
