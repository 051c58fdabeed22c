/*
 * Lists recommended users below a single header row. Position 0 is the header layout, and
 * positions 1 to n map to data items 0 to n-1. With null or empty data the count is zero, so the
 * header disappears too. Two view types keep the list from recycling a header view into an item
 * row or the reverse.
 */
package com.tencent.gamejoy.ui.friend;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.model.profile.RecommendUserInfo;
import com.tencent.gamejoy.model.profile.SimpleUserInfo;
import com.tencent.gamejoy.ui.global.widget.AvatarImageView;

public class FriendListExtraAdapter extends SafeAdapter {

	public static class Holder {
		public RecommendUserInfo item;
		public AvatarImageView avatar;
		public TextView name;
		public TextView reason;
	}

	@Override
	public int getCount() {
		// Example: three recommendations give a count of 4, the header plus three rows; none gives
		// 0.
		if (super.getDatas() == null || super.getDatas().size() == 0) {
			return 0;
		}
		return super.getCount() + 1;
	}

	@Override
	public RecommendUserInfo getItem(int position) {
		// The header row has no data behind it.
		if (position == 0) {
			return null;
		}
		// Shifts past the header: position 1 reads item 0.
		return (RecommendUserInfo) super.getItem(position - 1);
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Type 0 is the header and type 1 an item, matching the two types declared above.
		if (position == 0) {
			return 0;
		}
		return 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (position == 0) {
			// The header needs no binding, so a recycled header view is returned as it is.
			if (convertView == null) {
				convertView = LayoutInflater.from(DLApp.getAppContext()).inflate(R.layout.item_recommend_friend_list_header, null);
			}
		} else {
			if (convertView == null) {
				convertView = LayoutInflater.from(DLApp.getAppContext()).inflate(R.layout.item_recommend_friend_list, null);
				Holder h = new Holder();
				h.avatar = (AvatarImageView) convertView.findViewById(R.id.friend_list_avatar);
				h.avatar.setForeground(null);
				h.name = (TextView) convertView.findViewById(R.id.friend_list_friend_name);
				h.reason = (TextView) convertView.findViewById(R.id.friend_list_recommend_reason);
				convertView.setTag(h);
			}
			RecommendUserInfo item = getItem(position);
			Holder h = (Holder) convertView.getTag();
			// A missing item or one without user info hides the row rather than showing stale
			// content.
			if (item != null) {
				SimpleUserInfo info = item.getUserInfo();
				if (info != null) {
					convertView.setVisibility(View.VISIBLE);
					h.avatar.setAsyncImageUrl(info.getFaceUrl());
					h.name.setText(info.getNickName());
					h.reason.setText(item.getRecommendReason());
				} else {
					convertView.setVisibility(View.GONE);
				}
			} else {
				convertView.setVisibility(View.GONE);
			}
			// Updated on every bind, including to null, so the holder tracks what the row
			// currently shows.
			h.item = item;
		}
		return convertView;
	}
}
