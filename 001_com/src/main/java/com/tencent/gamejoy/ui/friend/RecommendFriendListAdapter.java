/*
 * Builds list rows for recommended users, each showing avatar, vip markers, nickname and
 * recommendation reason from the RecommendUserInfo at that position. Rows are recycled through a
 * Holder kept as the view tag. A null item, or one with no SimpleUserInfo, hides its row rather
 * than removing it, so that position still takes a row.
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

public class RecommendFriendListAdapter extends SafeAdapter{
	/**
	 * Caches a row's child views and the item last bound to it, so a recycled row needs no further
	 * findViewById calls.
	 */
	public static class Holder {
		public AvatarImageView avatar;
		public TextView nameView;
		public TextView reasonView;
		public RecommendUserInfo userInfo;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View itemView = convertView;
		Holder holder = null;
		if (itemView == null) {
			itemView = LayoutInflater.from(DLApp.getAppContext()).inflate(
					R.layout.item_recommend_friend_list, null);
			holder = new Holder();
			holder.avatar = (AvatarImageView) itemView.findViewById(R.id.friend_list_avatar);
			// setForeground(null) runs only when the row is inflated; recycled rows keep that
			// setting.
			holder.avatar.setForeground(null);
			holder.nameView = (TextView) itemView.findViewById(R.id.friend_list_friend_name);
			holder.reasonView = (TextView) itemView.findViewById(R.id.friend_list_recommend_reason);
			itemView.setTag(holder);
		}
		RecommendUserInfo userInfo = (RecommendUserInfo) getItem(position);
		// The holder is always read back from the tag, which covers both a freshly inflated row
		// and a recycled convertView.
		holder = (Holder) itemView.getTag();
		if(userInfo != null){
			SimpleUserInfo simpleUserInfo = userInfo.getUserInfo();
			if (simpleUserInfo != null) {
				// Set back to VISIBLE because a recycled row may have been hidden for an earlier
				// item with no data.
				itemView.setVisibility(View.VISIBLE);
				holder.avatar.setAsyncImageUrl(simpleUserInfo.getFaceUrl());
				// The vip flags are ints, and only a value of exactly 1 turns a marker on; for
				// example, getBlueVip() returning 2 shows no blue marker.
				holder.avatar.setVipMarker(simpleUserInfo.getBlueVip() == 1,
						simpleUserInfo.getRedVip() == 1);
				holder.nameView.setText(simpleUserInfo.getNickName());
				holder.reasonView.setText(userInfo.getRecommendReason());
			}else {
				itemView.setVisibility(View.GONE);
			}
		}else {
			itemView.setVisibility(View.GONE);
		}
		// Assigned even when null, so a recycled row never keeps the item it showed before.
		holder.userInfo = userInfo;
		return itemView;
	}

	

}
