/*
 * Binds friends to plain list rows showing avatar, nickname and VIP markers on the avatar taken
 * from isBlueVip and isRedVip. Row views are reused through a Holder kept as the view's tag.
 * FriendListFragment uses it, chained with the recommendation adapter, when it has fewer than five
 * friends.
 */
package com.tencent.gamejoy.ui.friend;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.model.profile.BusinessFriendInfo;
import com.tencent.gamejoy.ui.global.widget.AvatarImageView;

public class FriendListAdapter extends SafeAdapter {
	public static class Holder {
		public BusinessFriendInfo item;
		public AvatarImageView avatar;
		public TextView name;
		public ImageView vipIcon;
	}

	
	/**
	 * Holds no state of its own; rows come from data passed later through setDatas.
	 */
	public FriendListAdapter() {	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(DLApp.getAppContext()).inflate(R.layout.item_friend_list, null);
			Holder h = new Holder();
			h.avatar = (AvatarImageView) convertView.findViewById(R.id.friend_list_avatar);
			h.avatar.setForeground(null);
			h.name = (TextView) convertView.findViewById(R.id.friend_list_friend_name);
			h.vipIcon = (ImageView) convertView.findViewById(R.id.friend_list_vip_icon);
			convertView.setTag(h);
		}
		BusinessFriendInfo item = (BusinessFriendInfo) getItem(position);
		Holder h = (Holder) convertView.getTag();
		if (item != null) {
			convertView.setVisibility(View.VISIBLE);
			h.avatar.setAsyncImageUrl(item.avatarUrl);
			// Both flags go to the avatar's marker on every bind, so a recycled row reflects the
			// current friend's VIP state.
			h.avatar.setVipMarker(item.isBlueVip, item.isRedVip);
			h.avatar.setMarkerPaddingOffset(0, 0);
			h.name.setText(item.nickName);
			// The separate VIP icon is always hidden; VIP state shows only through the avatar
			// marker.
			h.vipIcon.setVisibility(View.GONE);
		} else {
			// A null item hides the recycled row rather than showing stale content.
			convertView.setVisibility(View.GONE);
		}
		h.item = item;
		return convertView;
	}

}
