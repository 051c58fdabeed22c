/*
 * Shows player search results as rows with avatar, nickname, age, constellation, city and play
 * description. addUsers appends each fetched page, and clear empties the list before a new search.
 * Each row caches its views and the player's uin in a ViewHolder kept as the view tag. A tap reads
 * the uin back from that tag, opens PersonCenterActivity with it and reports statistics events
 * 1080 and 2005 with value 1.
 */
package com.tencent.gamejoy.ui.search;

import TelreZo.TSimpleUserInfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.circle.PersonCenterActivity;
import com.tencent.gamejoy.ui.global.widget.AvatarImageView;

import java.util.ArrayList;
import java.util.List;

public class SearchGameUserAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

	Context context;
	/**
	 * Stays null until the first addUsers, so getCount is 0 before any page arrives.
	 */
	List users = null;
	LayoutInflater inflater;

	public SearchGameUserAdapter(Context context) {
		this.context = context;
		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return users == null ? 0 : users.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null for positions past the end of the list.
		return users != null && users.size() > position ? users.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// A holder is built once per inflated row and then reused through the view tag.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = inflater.inflate(R.layout.search_game_user_list_item, null);
			viewHolder.avatarView = (AvatarImageView) convertView.findViewById(R.id.search_game_user_avatar);
			viewHolder.nicknameText = (TextView) convertView.findViewById(R.id.search_game_user_nickname);
			viewHolder.ageText = (TextView) convertView.findViewById(R.id.search_game_user_age);
			viewHolder.constellationText = (TextView) convertView.findViewById(R.id.search_game_user_xingzuo);
			viewHolder.cityText = (TextView) convertView.findViewById(R.id.search_game_user_city);
			viewHolder.playText = (TextView) convertView.findViewById(R.id.search_game_user_play);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// A position past the end of the list leaves the recycled row as it was.
		if (position < users.size()) {
			TSimpleUserInfo user = (TSimpleUserInfo) users.get(position);
			if (user != null) {
				viewHolder.avatarView.setAsyncImageUrl(user.face);
				viewHolder.avatarView.setVipMarker(user.blueVUser, user.redVUser);
				viewHolder.nicknameText.setText(user.qqNickName);
				// Kept on the holder so onItemClick gets the id from the tapped row view, not from
				// the list position.
				viewHolder.uin = user.uin;
				viewHolder.ageText.setText(user.age + "岁");
				// Only 0 and 1 style the age badge. Any other value clears the badge styling.
				if (user.gender == 0) {
					viewHolder.ageText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_age_bg_boy));
					viewHolder.ageText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.boyicon, 0, 0, 0);
				} else if (user.gender == 1) {
					viewHolder.ageText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_age_bg_girl));
					viewHolder.ageText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.grialicon, 0, 0, 0);
				} else {
					viewHolder.ageText.setBackgroundDrawable(null);
					viewHolder.ageText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				}
				viewHolder.constellationText.setText(user.constellation);
				viewHolder.cityText.setText(user.locationName);
				viewHolder.playText.setText(user.gamePlayDescription);
			}
		}
		return convertView;
	}

	/**
	 * Keeps the same list object and only removes its elements.
	 */
	public void clear() {
		if (users != null) {
			users.clear();
		}
	}

	/**
	 * Appends in order and keeps duplicates; if the same page arrives twice, its users appear
	 * twice.
	 */
	public void addUsers(List users1) {
		if (users == null) {
			users = new ArrayList();
		}
		users.addAll(users1);
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		ViewHolder tag = (ViewHolder) view.getTag();
		long uin = tag.uin;
		PersonCenterActivity.start(context, uin, 11, null);
		MainLogicCtrl.statics.reportEventWithValue(1080, 1);
		MainLogicCtrl.statics.reportEventWithValue(2005, 1);
	}

	/**
	 * Row views cached per row, plus the uin of the user the row was last bound to.
	 */
	class ViewHolder {
		AvatarImageView avatarView;
		TextView nicknameText;
		TextView ageText;
		TextView constellationText;
		TextView cityText;
		TextView playText;
		long uin;
	}
}
